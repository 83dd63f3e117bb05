/*
 * Shows the result of a payment on one screen. The title, icon, texts, colours and bottom button
 * all follow a single boolean read from the launching Intent. The base activity has to call
 * initIntentData before initView, because initView reads payResult to choose the success or
 * failure branch. Every path that closes the screen goes through the overridden finish. On success
 * it also opens the main activity, so leaving after a successful payment lands on the home screen.
 * After a failure, closing simply returns to the previous page.
 */
package com.jallatec.zbb.pay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;

/**
 * 文件描述: 付款结果的Activity
 */
public class PaySuccessActivity extends BaseCompatActivity {
    //支付结果的Key
    public static final String STRING_EXTRA_PAY_RESULT = "PAY_RESULT";
    //支付结果
    private boolean payResult;

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.tv_pay_resulr_success)
    TextView tvPayResulrSuccess;
    @BindView(R.id.iv_pat_result_img)
    ImageView ivPatResultImg;
    @BindView(R.id.tv_pat_result_title)
    TextView tvPatResultTitle;
    @BindView(R.id.tv_pat_result_text1)
    TextView tvPatResultText1;
    @BindView(R.id.tv_pat_result_text2)
    TextView tvPatResultText2;

    @Override
    protected void initIntentData(Intent intent) {
        // A missing extra defaults to true. A launch without STRING_EXTRA_PAY_RESULT therefore
        // shows the success layout and opens the main activity on exit.
        payResult = intent.getBooleanExtra(STRING_EXTRA_PAY_RESULT, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView(Bundle bundle) {
        //设置标题的背景颜色和返回按钮的点击事件
        ztbTitle.setBackgroudColor(Color.WHITE);
        ztbTitle.setLeftIconCommonClickListener(this);
        if (payResult) {//支付成功
            //标题和左边icon的相关设置
            ztbTitle.setTitleText("付款成功");
            //上方图标
            ivPatResultImg.setImageResource(R.mipmap.icon_pay_success);
            //支付成功、失败的文字提示
            tvPatResultTitle.setText("您已完成付款");
            tvPatResultTitle.setTextColor(Color.parseColor("#ff01db86"));
            tvPatResultText1.setText("现在可以开始学写字啦！");
            tvPatResultText2.setText("加油，期待您练出一手好字！");
            //底部样式
            tvPayResulrSuccess.setText("完成");
            // Each branch pairs a title colour string with a bottom-button drawable whose name
            // carries the same hex value. Changing one colour means changing both.
            tvPayResulrSuccess.setBackgroundResource(R.drawable.shape_bg_01db86_6);


        } else {//支付失败
            //标题和左边icon的相关设置
            ztbTitle.setTitleText("付款失败");
            //上方图标
            ivPatResultImg.setImageResource(R.mipmap.icon_pay_failed);
            //支付成功、失败的文字提示
            tvPatResultTitle.setText("您还没有完成付款");
            tvPatResultTitle.setTextColor(Color.parseColor("#FC7070"));
            tvPatResultText1.setText("您的订单还没有完成付款");
            tvPatResultText2.setText("请点击“返回”按钮重新付款");
            //底部样式
            tvPayResulrSuccess.setText("返回");
            tvPayResulrSuccess.setBackgroundResource(R.drawable.shape_bg_fc7070_6);


        }
    }


    /**
     * 左边返回键返回与底部完成和返回按钮是一个行为。
     * 所以finish的时候，都要判断当前页面返回结果。
     * 如果是支付成功，跳转到首页。
     */
    @OnClick(R.id.tv_pay_resulr_success)
    public void onViewClicked() {
        // Delegating to finish keeps the home-screen jump in one place. The button and any other
        // caller of finish behave alike.
        finish();
    }

    @Override
    public void finish() {
        //调用父类的动作
        super.finish();
        //如果支付成功，退出后跳转到首页
        if (payResult) {
            // The main activity is started only when payResult is true. This runs after
            // super.finish, and it carries an int extra under the key "1001".
            Intent intent = new Intent(this, ZbbMainCompatActivity.class);
            intent.putExtra("1001", 1001);
            startActivity(intent);
        }
    }
}
