/*
 * Adds the "other ways to log in" block: a grey title and a WeChat login text. A tap first checks
 * the shared agreement flag and shows a toast if it is unchecked. It then starts WeChat login
 * through LoginUtil, but only when SystemUIUtils.fastClick() returns true.
 */
package com.jallatec.zbb.ui.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.jallatec.zbb.ui.login.util.LoginUtil;
import com.jallatec.zbb.utils.SystemUIUtils;

/**
 * "Other ways to log in" under the phone form: WeChat login, allowed only once the agreement is
 * checked, as on the main login screen.
 */
public class ThridLoginMethod extends LinearLayout {

    public ThridLoginMethod(Context context) {
        this(context, null);
    }

    public ThridLoginMethod(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(context);
        title.setText("其他登录方式");
        title.setTextColor(Color.parseColor("#999999"));
        addView(title);
        TextView wechat = new TextView(context);
        wechat.setText("微信登录");
        wechat.setTextColor(Color.parseColor("#01DB86"));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        wechat.setPadding(padding, padding, padding, padding);
        wechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static flag, so no reference to the agreement view is needed;
                // whichever AgreementTextView was last toggled or gained window focus sets it.
                if (!AgreementTextView.ischeek) {
                    ToastUtils.show("登录前请阅读并勾选同意以下条款");
                    return;
                }
                if (SystemUIUtils.fastClick()) {
                    // The result reaches the login screens later as event 5001 or 5002, not as a
                    // return value.
                    LoginUtil.wxLogin();
                }
            }
        });
        addView(wechat);
    }
}
