/*
 * Shows one home-screen menu item, an icon and a label from layout_main_text_layout, inside a
 * LinearLayout. Clicks on the inner ll_main_item_layout container are passed to one
 * View.OnClickListener set through setItemOnclickListener. The handler reads that listener at
 * click time and does nothing while it is null.
 */
package com.jallatec.zbb.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;

public class ZbbMainTextLayout extends LinearLayout {

    /**
     * Null until setItemOnclickListener; read at click time, so it can be replaced later.
     */
    private View.OnClickListener clickListener;

    private LinearLayout llMainItemLayout;
    private ImageView ivLayoutIcon;
    private TextView tvLayoutText;

    public ZbbMainTextLayout(Context context) {
        this(context, null);
    }

    public ZbbMainTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZbbMainTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates into this view, then attaches the click handler to the inner container, not to this
     * outer layout, so only touches on that container reach the listener.
     */
    private void initView(Context context) {

        LayoutInflater inflate = LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.layout_main_text_layout, this);
        llMainItemLayout = (LinearLayout) view.findViewById(R.id.ll_main_item_layout);
        ivLayoutIcon = (ImageView) view.findViewById(R.id.iv_layout_icon);
        tvLayoutText = (TextView) view.findViewById(R.id.tv_layout_text);

        llMainItemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives the inner container as its view, not this
                // ZbbMainTextLayout.
                if (clickListener != null)
                    clickListener.onClick(view);
            }
        });
    }

    public void setItemOnclickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * 设置item icon
     *
     * @param iconId
     */
    public void setItemIcon(int iconId) {
        // Takes a drawable resource id and sets it on the icon view.
        ivLayoutIcon.setImageResource(iconId);
    }

    /**
     * 设置item text
     *
     * @param itemText String
     */
    public void setItemText(String itemText) {
        tvLayoutText.setText(itemText);
    }
}
