/*
 * Shows the screen that follows sent feedback: a white title bar with a back icon and a title, and
 * a finish button that closes the activity.
 */
package com.jallatec.zbb.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;

/**
 * 反馈结果页面
 */
public class FeedBackResultActivity extends BaseCompatActivity {
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.tv_feedback_finish)
    TextView tvFeedBackFinish;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feed_back_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        // The title bar background is set to white explicitly.
        ztbTitle.setBackgroudColor(Color.parseColor("#ffffff"));
        ztbTitle.setTitleText("意见反馈");
        tvFeedBackFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns to the screen below it in the task.
                finish();
            }
        });
    }
}
