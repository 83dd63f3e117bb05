package com.jallatec.zbb.ui.login.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * The "I have read and agree" line under the login buttons, with a check box on its left that a
 * tap turns on and off. Login is allowed only while it is checked.
 */
public class AgreementTextView extends AppCompatTextView {
    /**
     * The state of the box on the login screen last in front; screens without the view at hand
     * read it here.
     */
    public static boolean ischeek;

    private boolean mChecked;

    public AgreementTextView(Context context) {
        this(context, null);
    }

    public AgreementTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("我已阅读并同意《用户协议》和《隐私政策》");
        }
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding((int) (6 * getResources().getDisplayMetrics().density));
        // Every login screen starts unchecked.
        setChecked(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked);
            }
        });
    }

    private void setChecked(boolean checked) {
        mChecked = checked;
        ischeek = checked;
        setCompoundDrawablesWithIntrinsicBounds(checked ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background, 0, 0, 0);
    }

    public boolean ischeekd() {
        return mChecked;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            ischeek = mChecked;
        }
    }
}
