/*
 * Account cancellation screen: the button sends a request through CancellationPresenter, and
 * cancellationSuccess shows a toast and closes the screen. A five-second CountDownTimer started in
 * initView keeps the button disabled with a countdown label. When it finishes it enables the
 * button with its normal label and background, and onDestroy cancels the timer.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.setting.presenter.CancellationPresenter;
import com.jallatec.zbb.ui.setting.view.CancellationView;
import com.hjq.toast.ToastUtils;

public class CancellationActivity extends BaseMvpCompatActivity<CancellationPresenter> implements CancellationView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.cancellation)
    Button cancellation;
    /**
     * Set in createPresenter; the click handler calls it directly.
     */
    private CancellationPresenter cancellationPresenter;
    private CountDownTimer mTimer;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cancellation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setTitleText("关于字棒棒");
        ztbTitle.setLeftIconCommonClickListener(this);
        cancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancellationPresenter.queryCancellation();
            }
        });

        // Five seconds in total with a tick about every second; each tick disables the button,
        // shows the whole seconds left and applies the disabled background.
        mTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //设置禁止点击
                cancellation.setEnabled(false);
                cancellation.setClickable(false);
                // Integer division truncates, so 3200 ms left shows "3s 申请注销".
                cancellation.setText(millisUntilFinished / 1000 + "s" + " 申请注销");
                cancellation.setBackgroundResource(R.drawable.shape_bg_45000_8);
            }

            @Override
            public void onFinish() {
                //可以点击
                cancellation.setEnabled(true);
                cancellation.setClickable(true);
                cancellation.setText("申请注销");
                cancellation.setBackgroundResource(R.drawable.shape_bg_fa5099_8);
            }
        };
        mTimer.start();
    }

    @Override
    protected CancellationPresenter createPresenter() {
        cancellationPresenter = new CancellationPresenter(this);
        return cancellationPresenter;
    }

    @Override
    public void cancellationSuccess() {
        ToastUtils.show("申请已提交成功");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the button after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

}
