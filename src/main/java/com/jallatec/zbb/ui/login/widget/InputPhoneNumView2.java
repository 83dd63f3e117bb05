package com.jallatec.zbb.ui.login.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The phone form of the bind-phone screen: the same form as InputPhoneNumView.
 */
public class InputPhoneNumView2 extends InputPhoneNumView {

    public InputPhoneNumView2(Context context) {
        super(context);
    }

    public InputPhoneNumView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setbutton(String text) {
        setButtonText(text);
    }
}
