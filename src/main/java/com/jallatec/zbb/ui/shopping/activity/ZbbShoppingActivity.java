/*
 * Shows a titled screen with the stored lollipop count, read once when the view is set up.
 */
package com.jallatec.zbb.ui.shopping.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.shopping.presenter.ZbbShoppingPresenter;
import com.jallatec.zbb.ui.shopping.view.IShoppingView;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.ZbbSpUtil;

public class ZbbShoppingActivity extends BaseMvpCompatActivity<ZbbShoppingPresenter> implements IShoppingView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.tv_panpantan)
    TextView tvPanpantan;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zbb_shopping;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets the status bar style, the back icon and its click handler before the title text.
        StatusBarUtil.setStatusBar(this);
        ztbTitle.setBackIconResource(R.mipmap.title_back);

        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("棒棒糖");

        // Reads key lollipopNum with default 0 and shows it as text; the number is not refreshed
        // while the screen stays open.
        tvPanpantan.setText(ZbbSpUtil.getSaveIntData("lollipopNum", 0) + "");
    }

    @Override
    protected ZbbShoppingPresenter createPresenter() {
        // Keeps the presenter in the inherited field and returns it.
        presenter = new ZbbShoppingPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after super.onCreate finishes.
        ButterKnife.bind(ZbbShoppingActivity.this);
    }


}
