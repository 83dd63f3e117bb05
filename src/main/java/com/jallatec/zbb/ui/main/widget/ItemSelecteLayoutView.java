/*
 * Presents a tappable row with a text label and an icon, acting as a selector whose value is shown
 * as text. Clicks on the inner RelativeLayout go to the single listener given through
 * setOnClickListener. The caller handles the choice, writes the result back with
 * setItemSelecteText and reads it with getSelectedText.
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

public class ItemSelecteLayoutView extends LinearLayout{

    private TextView tv_item_type_selecte;
    private ImageView iv_item_type_selecte;
    private RelativeLayout rl_item_type_selecte;
    private OnClickListener mListener;

    public ItemSelecteLayoutView(Context context) {
        this(context, null);
    }

    public ItemSelecteLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSelecteLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, final AttributeSet attrs, int defStyleAttr) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_item_selecte_layout, this);
        rl_item_type_selecte = view.findViewById(R.id.rl_item_type_selecte);
        tv_item_type_selecte = view.findViewById(R.id.tv_item_type_selecte);
        iv_item_type_selecte = view.findViewById(R.id.iv_item_type_selecte);

        rl_item_type_selecte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) mListener.onClick(view);
            }
        });
    }

    /**
     * Returns the trimmed label, so a label made only of spaces reads back as an empty string.
     */
    public String getSelectedText() {
        return tv_item_type_selecte.getText().toString().trim();
    }

    /**
     * Replaces the View behaviour: the listener is only held and called from the inner container,
     * so clicks elsewhere on this view are not reported.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setItemSelecteText(String selecte) {
        tv_item_type_selecte.setText(selecte);
    }

    public void setImageViewGone() {
        iv_item_type_selecte.setVisibility(GONE);
    }

    public void setHintText(String hint) {
        tv_item_type_selecte.setHint(hint);
    }

    /**
     * Exposes the label directly for changes the setters do not cover.
     */
    public TextView getTextView() {
        return tv_item_type_selecte;
    }

}
