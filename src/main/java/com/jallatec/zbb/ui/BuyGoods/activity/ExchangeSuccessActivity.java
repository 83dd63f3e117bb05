/*
 * Confirms a finished exchange and offers two exits: the sure button just closes the screen, and
 * go_main routes to the main page. A flag records which exit was taken, and onDestroy reads it to
 * decide whether to post a ShoppingEventMessage. The message is therefore posted whenever the
 * screen closes other than through go_main, including the back icon and the sure button.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseCompatActivity;
import com.jallatec.zbb.eventbus.ShoppingEventMessage;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.urlrouter.business.ZBBRouterJump;
import com.jallatec.zbb.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 兑换成功界面
 */
public class ExchangeSuccessActivity extends BaseCompatActivity {

    @BindView(R.id.ztb_dettail_itle)
    ZbbTitleBar ztbDettailItle;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.go_main)
    TextView goMain;
    //为1时表示已跳转到主界面
    private int type=0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_exchange_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        ztbDettailItle.setLeftIconCommonClickListener(this);
        ztbDettailItle.setTitleText("兑换成功");


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sure, R.id.go_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.sure:
                finish();
                break;
            case R.id.go_main:
                // This must be set before onDestroy runs, so that leaving through the main page
                // suppresses the event.
                type=1;
                ZBBRouterJump.toMainPage(this);
                //回到主界面
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(type!=1){//未跳转到主界面时才发送消息
            // Every EventBus subscriber to ShoppingEventMessage receives this with payload 0.
            EventBus.getDefault().post(new ShoppingEventMessage<>(0));
        }
    }
}
