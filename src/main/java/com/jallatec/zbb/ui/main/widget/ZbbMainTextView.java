/*
 * Shows a menu item with an icon and a label, inflated from layout_main_textview into this
 * RelativeLayout. A click on the inner rl_main_item container is passed to the
 * View.OnClickListener set through setItemOnclickListener, and ignored while that listener is
 * null.
 */
package com.jallatec.zbb.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;

public class ZbbMainTextView extends RelativeLayout {

    /**
     * Read when a click happens, so setting it after construction is enough.
     */
    private View.OnClickListener clickListener;

    private LinearLayout mItem;
    private ImageView mItemIcon;
    private TextView mItemText;

    public ZbbMainTextView(Context context) {
        this(context, null);
    }

    public ZbbMainTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZbbMainTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){

        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_textview, this);

        // The rl_main_item view must be a LinearLayout in the layout; any other type makes this
        // cast throw when the view is built.
        mItem = (LinearLayout)view.findViewById(R.id.rl_main_item);
        mItemIcon = (ImageView)view.findViewById(R.id.iv_item_icon);
        mItemText = (TextView)view.findViewById(R.id.tv_item_text);

        mItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forwarded view is the inner container that was clicked.
                if (clickListener!=null)
                    clickListener.onClick(v);
            }
        });
    }

    public void setItemOnclickListener(OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * 设置item icon
     * @param iconId
     */
    public void setItemIcon(int iconId){
        // Expects a drawable resource id for the icon.
        mItemIcon.setImageResource(iconId);
    }

    /**
     * 设置item text
     * @param itemText String
     */
    public void setItemText(String itemText){
        mItemText.setText(itemText);
    }
}
