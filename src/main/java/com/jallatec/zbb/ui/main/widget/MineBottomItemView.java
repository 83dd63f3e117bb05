/*
 * Shows the grid of personal-area entries and opens a screen for whichever entry is tapped.
 * initView inflates the layout, looks up ten RelativeLayout entries and registers this view as the
 * click listener of each one. onClick then switches on the clicked view's id and starts the
 * matching activity with an explicit Intent built from getContext(). All entries share this one
 * dispatch method, so adding an entry needs a lookup with setOnClickListener and a new case.
 */
package com.jallatec.zbb.ui.main.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.coupon.CouponActivity;
import com.jallatec.zbb.ui.course.activity.MineCourseActivity2;
import com.jallatec.zbb.ui.main.activity.FeedbackActivity;
import com.jallatec.zbb.ui.main.activity.MineCollectActivity;
import com.jallatec.zbb.ui.main.activity.MineFootPrintActivity;
import com.jallatec.zbb.ui.main.activity.MineInvitedActivity;
import com.jallatec.zbb.ui.main.activity.MineNewsCompatActivity;
import com.jallatec.zbb.ui.main.activity.MineOrderActivity;
import com.jallatec.zbb.ui.production.activity.MineWriteWallCompatActivity;

public class MineBottomItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Some field names differ from the ids they hold: tv_mine_test holds tv_mine_footprint and
     * tv_mine_express holds tv_mine_msg. Check the id, not the field name, when changing a
     * binding.
     */
    private RelativeLayout tv_mine_calss, tv_mine_collect, tv_mine_order, tv_mine_plan, tv_mine_test, tv_mine_product;
    private RelativeLayout tv_mine_express, tv_mine_invite, tv_mine_feedback, tv_mine_coupon;

    public MineBottomItemView(Context context) {
        this(context, null);
    }

    public MineBottomItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineBottomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflate = LayoutInflater.from(context);
        View root = inflate.inflate(R.layout.layout_mine_bottom, this);

        tv_mine_calss = root.findViewById(R.id.tv_mine_calss);
        tv_mine_collect = root.findViewById(R.id.tv_mine_collect);
        tv_mine_order = root.findViewById(R.id.tv_mine_order);
        tv_mine_plan = root.findViewById(R.id.tv_mine_plan);
        tv_mine_test = root.findViewById(R.id.tv_mine_footprint);
        tv_mine_product = root.findViewById(R.id.tv_mine_product);
        tv_mine_express = root.findViewById(R.id.tv_mine_msg);
        tv_mine_invite = root.findViewById(R.id.tv_mine_invite);
        tv_mine_feedback = root.findViewById(R.id.tv_mine_feedback);
        tv_mine_coupon = root.findViewById(R.id.tv_mine_coupon);

        // An entry must be registered here to reach onClick. An entry that is looked up but not
        // registered takes no action when tapped.
        tv_mine_calss.setOnClickListener(this);
        tv_mine_collect.setOnClickListener(this);
        tv_mine_order.setOnClickListener(this);
        tv_mine_plan.setOnClickListener(this);
        tv_mine_test.setOnClickListener(this);
        tv_mine_product.setOnClickListener(this);
        tv_mine_express.setOnClickListener(this);
        tv_mine_invite.setOnClickListener(this);
        tv_mine_feedback.setOnClickListener(this);
        tv_mine_coupon.setOnClickListener(this);
    }

    /**
     * Cases are keyed by layout id, not by field name. An id with no case leaves the switch
     * without starting anything. Each case builds a fresh Intent for one target class and breaks,
     * so only one activity starts per tap.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_calss:
                //跳转到课程
                getContext().startActivity(new Intent(getContext(), MineCourseActivity2.class));
                break;
            case R.id.tv_mine_collect:
                //跳转到收藏
                getContext().startActivity(new Intent(getContext(), MineCollectActivity.class));
                break;
            case R.id.tv_mine_order:
                //跳转到订单
                getContext().startActivity(new Intent(getContext(), MineOrderActivity.class));
                break;
            // tv_mine_footprint is the id held by the field tv_mine_test.
            case R.id.tv_mine_footprint:
                //跳转到足迹
                getContext().startActivity(new Intent(getContext(), MineFootPrintActivity.class));
                break;
            case R.id.tv_mine_product:
                //跳转我的作品
                getContext().startActivity(new Intent(getContext(), MineWriteWallCompatActivity.class));
                break;
            // tv_mine_msg is the id held by the field tv_mine_express.
            case R.id.tv_mine_msg:
                //跳转消息中心
                getContext().startActivity(new Intent(getContext(), MineNewsCompatActivity.class));
                break;
            case R.id.tv_mine_invite:
                //跳转到邀请
                getContext().startActivity(new Intent(getContext(), MineInvitedActivity.class));
                break;
            case R.id.tv_mine_feedback:
                //跳转到反馈
                getContext().startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.tv_mine_coupon:
                //跳转到优惠券
                getContext().startActivity(new Intent(getContext(), CouponActivity.class));
                break;
        }
    }
}
