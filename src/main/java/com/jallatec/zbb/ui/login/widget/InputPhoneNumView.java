/*
 * Builds the phone login form in code as a vertical stack: phone field, then a row with the code
 * field and the get-code text, then the main button. The getters return trimmed input. The
 * get-code TextView is handed out so a countdown such as VerifyCountDownTimer can disable it and
 * rewrite its text. Click and long-click listeners set on the form go to the main button alone, so
 * taps on the rest of the form do nothing.
 */
package com.jallatec.zbb.ui.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Phone login form: phone number, verification code with its "get code" button, and the main
 * button. setOnClickListener and setOnLongClickListener go to the main button.
 */
public class InputPhoneNumView extends LinearLayout {
    private EditText etPhone;
    private EditText etCode;
    private TextView tvVerify;
    private TextView tvButton;

    public InputPhoneNumView(Context context) {
        this(context, null);
    }

    public InputPhoneNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        etPhone = new EditText(context);
        etPhone.setHint("请输入手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // The filter cuts typed or pasted input to 11 characters.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        etPhone.setSingleLine();
        addView(etPhone, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout codeRow = new LinearLayout(context);
        codeRow.setOrientation(HORIZONTAL);
        codeRow.setGravity(Gravity.CENTER_VERTICAL);
        etCode = new EditText(context);
        etCode.setHint("请输入验证码");
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Four digits, the same length as PhoneCodeLayout's code boxes.
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        etCode.setSingleLine();
        // Width 0 with weight 1 gives the code field all the row width left after the get-code
        // text.
        codeRow.addView(etCode, new LayoutParams(0, dp(48), 1));
        tvVerify = new TextView(context);
        tvVerify.setText("获取验证码");
        tvVerify.setTextColor(Color.parseColor("#FFB22C"));
        tvVerify.setPadding(dp(12), 0, 0, 0);
        codeRow.addView(tvVerify, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(codeRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvButton = new TextView(context);
        tvButton.setText("登录");
        tvButton.setGravity(Gravity.CENTER);
        tvButton.setTextColor(Color.WHITE);
        tvButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvButton.setBackgroundColor(Color.parseColor("#FFB22C"));
        LayoutParams buttonParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(44));
        buttonParams.topMargin = dp(24);
        addView(tvButton, buttonParams);
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel; for example dp(12) at density 2.625 is
     * 31.5, plus 0.5 is 32.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setInputText(String phone) {
        etPhone.setText(phone);
        // Puts the cursor at the end, so further typing appends to the number.
        etPhone.setSelection(etPhone.getText().length());
    }

    public String getInputText() {
        // Trimmed, so surrounding spaces are dropped; an untouched field gives an empty string.
        return etPhone.getText().toString().trim();
    }

    public String getInputRegisterText() {
        return etCode.getText().toString().trim();
    }

    public void setButtonText(String text) {
        tvButton.setText(text);
    }

    public TextView getVerifyTextView() {
        return tvVerify;
    }

    public void setVerifyOnClickListener(OnClickListener listener) {
        tvVerify.setOnClickListener(listener);
    }

    /**
     * Sends the listener to the main button instead of the layout, so screens can treat the whole
     * form as the login button.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        tvButton.setOnClickListener(listener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        tvButton.setOnLongClickListener(listener);
    }
}
