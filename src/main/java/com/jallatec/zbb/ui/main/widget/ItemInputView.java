/*
 * Wraps an editable text row whose surrounding container, not the text field, reports clicks to
 * one listener the caller supplies. initView inflates the layout and forwards clicks from the
 * inner RelativeLayout to mListener, while the text methods read and write the EditText.
 */
package com.jallatec.zbb.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jallatec.zbb.R;

public class ItemInputView extends LinearLayout{

    private EditText et_item_type_selecte;
    private RelativeLayout rl_item_type_selecte;
    private OnClickListener mListener;

    public ItemInputView(Context context) {
        this(context, null);
    }

    public ItemInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, final AttributeSet attrs, int defStyleAttr) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_item_selecte, this);
        et_item_type_selecte = view.findViewById(R.id.et_item_type_selecte);
        rl_item_type_selecte = view.findViewById(R.id.rl_item_type_selecte);

        rl_item_type_selecte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) mListener.onClick(view);
            }
        });
    }

    public String getItemText() {
        return et_item_type_selecte.getText().toString().trim();
    }

    /**
     * Overrides the View method so the listener is only stored and then called from the inner
     * container's click handler. This view itself is never registered with super, and passing null
     * silences clicks.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * text must not be null because its length is read. The cursor goes after the last character,
     * e.g. "abc" puts it at index 3.
     */
    public void setItemText(String text) {
        et_item_type_selecte.setText(text);
        et_item_type_selecte.setSelection(text.length());
    }

    /**
     * Turns editing off; no method here turns it back on.
     */
    public void setEditTextEnable() {
        et_item_type_selecte.setEnabled(false);
    }

    public void setHintText(String hint) {
        et_item_type_selecte.setHint(hint);
    }

}
