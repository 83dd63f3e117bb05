/*
 * Compound address block for an order screen that switches between two states: a filled row
 * showing a name/phone line and an address line, or an add-address prompt. Callers pick the state
 * with setAddressData or setAddressDataNull. All three constructors funnel into the last one,
 * which inflates the layout and caches the child views those setters use.
 */
package com.jallatec.zbb.ui.shopping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;

public class OrderAdressView extends LinearLayout {

    private RelativeLayout rl_have_address;
    private TextView tv_user_name_phone;
    private TextView tv_user_address;
    private TextView tv_add_address;

    public OrderAdressView(Context context) {
        this(context, null);
    }

    public OrderAdressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderAdressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout inside this LinearLayout, so the child
        // lookups below search this view's own subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order_address, this);

        rl_have_address = (RelativeLayout) view.findViewById(R.id.rl_have_address);
        tv_user_name_phone = (TextView) view.findViewById(R.id.tv_user_name_phone);
        tv_user_address = (TextView) view.findViewById(R.id.tv_user_address);
        tv_add_address = (TextView) view.findViewById(R.id.tv_add_address);
    }

    public void setAddressData(String nameStr, String addressStr) {
        // The prompt and the filled row are set to opposite visibilities here and in
        // setAddressDataNull, so only one of them is shown at a time.
        tv_add_address.setVisibility(GONE);
        rl_have_address.setVisibility(VISIBLE);
        tv_user_name_phone.setText(nameStr);
        tv_user_address.setText(addressStr);
    }

    //添加地址可见
    public void setAddressDataNull() {
        tv_add_address.setVisibility(VISIBLE);
        rl_have_address.setVisibility(GONE);
    }

}
