/*
 * Shows a male and female radio pair and keeps the chosen value as an int. Each option's container
 * forwards its click to its own listener, set through setMaleOnClickListener or
 * setFemaleOnClickListener. Clicks do not change the selection by themselves. A caller reacts by
 * calling setMaleSelected, which swaps the two check icons and stores the value that getGender
 * returns.
 */
package com.jallatec.zbb.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jallatec.zbb.R;

public class ItemSelecteGenderView extends LinearLayout {

    /**
     * Only MALE is compared in setMaleSelected, so every other value, FEMALE included, selects the
     * female icon.
     */
    public static final int MALE = 0;
    public static final int FEMALE = 1;
    private LinearLayout ll_item_gender_male,ll_item_gender_female;
    private ImageView iv_item_gender_check_male,iv_item_gender_check_female;
    private OnClickListener mLeftListener,mRightListener;
    /**
     * Reads 0, equal to MALE, until setMaleSelected is called, and no code sets either icon before
     * then.
     */
    private int mGender;


    public ItemSelecteGenderView(Context context) {
        this(context, null);
    }

    public ItemSelecteGenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSelecteGenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_item_selecte_gender, this);

        ll_item_gender_male = view.findViewById(R.id.ll_item_gender_male);
        iv_item_gender_check_male = view.findViewById(R.id.iv_item_gender_check_male);
        ll_item_gender_female = view.findViewById(R.id.ll_item_gender_female);
        iv_item_gender_check_female = view.findViewById(R.id.iv_item_gender_check_female);

        ll_item_gender_male.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftListener != null){mLeftListener.onClick(v);}
            }
        });

        ll_item_gender_female.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightListener != null){mRightListener.onClick(v);}
            }
        });
    }

    public void setMaleOnClickListener(OnClickListener listener) {
        mLeftListener = listener;
    }

    public void setFemaleOnClickListener(OnClickListener listener) {
        mRightListener = listener;
    }

    /**
     * Takes either constant despite its name, and the argument is stored unchanged. For example,
     * setMaleSelected(FEMALE) checks the female icon, clears the male one and makes getGender
     * return 1.
     */
    public void setMaleSelected(int gender) {
        mGender = gender;
        if (gender == MALE) {
            iv_item_gender_check_male.setImageResource(R.mipmap.icon_radiobutton_selected);
            iv_item_gender_check_female.setImageResource(R.mipmap.icon_radiobutton_normal);
        }else {
            iv_item_gender_check_male.setImageResource(R.mipmap.icon_radiobutton_normal);
            iv_item_gender_check_female.setImageResource(R.mipmap.icon_radiobutton_selected);
        }
    }

    public int getGender() {
        return mGender;
    }
}
