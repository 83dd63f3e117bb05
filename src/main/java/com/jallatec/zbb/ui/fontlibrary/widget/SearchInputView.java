/*
 * Compound search bar that inflates its own layout into itself and wires up its controls. Text
 * typed into the edit field toggles the clear icon through the TextWatcher callbacks. The clear
 * icon empties the field and then calls the right listener, the search label calls the search
 * listener, and the back icon finishes whichever activity was passed in. Listeners are kept in
 * fields that are read at click time, so they can be set at any point after construction.
 */
package com.jallatec.zbb.ui.fontlibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;

public class SearchInputView extends LinearLayout implements TextWatcher {
    private RelativeLayout rl_search_input;
    private ImageView iv_zbb_back;
    private TextView tv_to_search_word;
    private EditText et_sarch_font_lib;
    private ImageView iv_clear_input_text;
    private OnClickListener mListener;
    private OnClickListener mRightListener;

    public SearchInputView(Context context) {
        this(context, null);
    }

    public SearchInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains to this one, so the layout is inflated exactly once per instance.
     */
    public SearchInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_search,this);

        iv_zbb_back = (ImageView)view.findViewById(R.id.iv_zbb_back);
        tv_to_search_word = view.findViewById(R.id.tv_to_search_word);
        tv_to_search_word.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onClick(v);
                }
            }
        });
        et_sarch_font_lib = view.findViewById(R.id.et_sarch_font_lib);
        et_sarch_font_lib.addTextChangedListener(this);
        iv_clear_input_text = view.findViewById(R.id.iv_clear_input_text);
        iv_clear_input_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText runs afterTextChanged synchronously, so the clear icon is already hidden
                // when the right listener runs.
                et_sarch_font_lib.setText("");
                if (mRightListener!=null){
                    mRightListener.onClick(v);
                }
            }
        });
    }

    /**
     * The text is trimmed, so "  ab " gives "ab" and input made only of spaces gives an empty
     * string.
     */
    public String getInputText(){
        return et_sarch_font_lib.getText().toString().trim();
    }

    /**
     * text must not be null, because its length is read to place the cursor after the last
     * character.
     */
    public void setInputText(String text){
        et_sarch_font_lib.setText(text);
        et_sarch_font_lib.setSelection(text.length());//修改光标位置
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This tests the untrimmed length, so "  " shows the clear icon even though getInputText
        // returns "".
        if (s.toString().length()>0){
            iv_clear_input_text.setVisibility(VISIBLE);
        }else{
            iv_clear_input_text.setVisibility(GONE);
        }
    }

    public void setSearchOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces any earlier listener on the back icon, and the listener keeps a reference to the
     * given activity.
     */
    public void setLeftIconClickListener(Activity activity) {
        iv_zbb_back.setOnClickListener(v -> {
            activity.finish();
        });
    }

    public void setRightIconClickListener(OnClickListener listener) {
        this.mRightListener = listener;
    }
}
