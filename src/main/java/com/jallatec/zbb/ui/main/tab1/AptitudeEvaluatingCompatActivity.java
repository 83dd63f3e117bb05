/*
 * Sets up a screen with a collapsing toolbar that carries a fixed title and is installed as the
 * support action bar, using the layout activity_aptitude_evaluating.
 */
package com.jallatec.zbb.ui.main.tab1;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseCompatActivity;

public class AptitudeEvaluatingCompatActivity extends BaseCompatActivity {

    Toolbar toolbar;
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @Override
    public void initView(Bundle savedInstanceState) {

        //顶部工具栏
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("历史记录");
        // Installing the toolbar as the action bar lets the activity's action-bar calls act on it.
        setSupportActionBar(toolbar);

        mCollapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        // 0xFFFFFFFF is fully opaque white in ARGB.
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(0xFFFFFFFF);  // 设置收缩后Toolbar上字体的颜色、
        // Same colour as the collapsed state, so the title does not change colour while the
        // toolbar collapses.
        mCollapsingToolbarLayout.setExpandedTitleColor(0xFFFFFFFF);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_aptitude_evaluating;
    }
}
