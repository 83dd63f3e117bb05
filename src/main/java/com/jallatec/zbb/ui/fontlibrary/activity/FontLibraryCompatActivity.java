/*
 * Screen with a title bar and a tappable search area that opens SearchFontCompatActivity. It fills
 * the hooks of BaseMvpCompatActivity: createPresenter builds a FontLibraryPresenter with this
 * activity as its view, getLayoutResId names activity_font_library, and initView wires the title
 * and the search click. initView uses the @BindView fields, so they must be bound to that layout's
 * views before it runs.
 */
package com.jallatec.zbb.ui.fontlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.fontlibrary.model.FontLibListModel;
import com.jallatec.zbb.ui.fontlibrary.presenter.FontLibraryPresenter;
import com.jallatec.zbb.ui.fontlibrary.view.IFontLibraryView;

import java.util.ArrayList;
import java.util.List;

public class FontLibraryCompatActivity extends BaseMvpCompatActivity<FontLibraryPresenter> implements IFontLibraryView {


    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rl_search_input)
    RelativeLayout rlSearchInput;
    @BindView(R.id.tv_font_lib_count)
    TextView tvFontLibCount;
    @BindView(R.id.rv_font_lib_count)
    RecyclerView rvFontLibCount;
    /**
     * Holds the same instance that createPresenter hands to the base class.
     */
    private FontLibraryPresenter presenter;
    private List<FontLibListModel.RecordsBean> fontLibList=new ArrayList<>();


    @Override
    protected FontLibraryPresenter createPresenter() {
        // The presenter gets this activity as its view, which works because the class implements
        // IFontLibraryView.
        presenter=new FontLibraryPresenter(this);
        return presenter;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_font_library;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("搜字库");
        // Any tap in the search area starts the search screen. No text is read or passed along
        // here.
        rlSearchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FontLibraryCompatActivity.this, SearchFontCompatActivity.class));
            }
        });
    }

    @Override
    public void setFontLibListData(FontLibListModel fontLibListModel) {

    }
}
