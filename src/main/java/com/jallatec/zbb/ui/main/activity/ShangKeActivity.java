/*
 * Screen with a white title bar and a button that opens a mini program page through
 * ShareUtil.toWeChatProgrem. The page path carries the "source" value saved through ZbbSpUtil. A
 * BaoMingPresent is created as the presenter, but both view callbacks here are empty.
 */
package com.jallatec.zbb.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.BaoMingActivity.BaoMingBean;
import com.jallatec.zbb.ui.main.presenter.BaoMingPresent;
import com.jallatec.zbb.ui.main.view.IBaomingView;
import com.jallatec.zbb.ui.share.ShareUtil;
import com.jallatec.zbb.utils.ZbbSpUtil;

/**
 * @描述 如何上课
 */

public class ShangKeActivity extends BaseMvpCompatActivity<BaoMingPresent> implements IBaomingView {
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.go_baoming)
    Button goBaoming;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shang_ke;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected BaoMingPresent createPresenter() {
        // The presenter field is assigned here and also returned, so both the field and the base
        // class hold the same instance.
        presenter = new BaoMingPresent(this);
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setTitleText("如何上课");
        ztbTitle.setBackgroudColor(Color.WHITE);
        ztbTitle.setLeftIconCommonClickListener(this);

        goBaoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved source is read at click time and appended unencoded to the query
                // string.
                ShareUtil.toWeChatProgrem(ShangKeActivity.this,"/pages/bMing/index?source="+ZbbSpUtil.getSaveStringData("source"));
            }
        });
    }

    /**
     * Empty: calls from the presenter to these view methods have no effect on this screen.
     */
    @Override
    public void sourcePackage() {

    }

    @Override
    public void countdownTime(BaoMingBean bean) {

    }
}
