package com.jallatec.zbb.ui.login.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" text after a code was sent: the text can't be tapped and shows
 * the seconds left, then offers to send again.
 */
public class VerifyCountDownTimer extends CountDownTimer {
    private final TextView textView;

    public VerifyCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setEnabled(false);
        // Rounded up, so a 60 s count starts at 60 s.
        textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setClickable(true);
        textView.setText("重新获取验证码");
    }
}
