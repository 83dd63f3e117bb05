/*
 * Shows a two-choice radio row, a normal option and a learned option, and keeps the chosen option
 * as an int. A click on the normal container goes to the listener's leftOnClick and a click on the
 * learned container goes to rightOnClick. Neither click changes the selection. The listener or
 * another caller must call setCalligraphySelected, which swaps the radio icons and text colours
 * and stores the value that getLearnState returns.
 */
package com.jallatec.zbb.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;

public class ItemSelecteCalligraphyView extends LinearLayout {

    /**
     * These are the values for setCalligraphySelected and getLearnState. Only LEARNED is tested,
     * so any other int shows the normal option as chosen.
     */
    public static final int NORMAL = 0;
    public static final int LEARNED = 1;

    private LinearLayout ll_item_calligraphy_normal,ll_item_calligraphy_learned;
    private ImageView iv_item_calligraphy_normal,iv_item_calligraphy_learned;
    private TextView tv_item_calligraphy_normal,tv_item_calligraphy_learned;

    private CalligraphyOnClickListener mListener;
    /**
     * Starts at 0, equal to NORMAL, before any call, although no code sets the icons for either
     * state until setCalligraphySelected runs.
     */
    private int mIsLearned;

    public ItemSelecteCalligraphyView(Context context) {
        this(context, null);
    }

    public ItemSelecteCalligraphyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSelecteCalligraphyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_item_selecte_calligraphy, this);

        ll_item_calligraphy_normal = view.findViewById(R.id.ll_item_calligraphy_normal);
        iv_item_calligraphy_normal = view.findViewById(R.id.iv_item_calligraphy_normal);
        tv_item_calligraphy_normal = view.findViewById(R.id.tv_item_calligraphy_normal);

        ll_item_calligraphy_learned = view.findViewById(R.id.ll_item_calligraphy_learned);
        iv_item_calligraphy_learned = view.findViewById(R.id.iv_item_calligraphy_learned);
        tv_item_calligraphy_learned = view.findViewById(R.id.tv_item_calligraphy_learned);

        ll_item_calligraphy_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){mListener.leftOnClick(v);}
            }
        });

        ll_item_calligraphy_learned.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){mListener.rightOnClick(v);}
            }
        });
    }

    public void setCalligraphyOnClickListener(CalligraphyOnClickListener listener) {
        mListener = listener;
    }

    /**
     * The raw argument is stored, so getLearnState returns 5 after setCalligraphySelected(5) even
     * though the display shows NORMAL. Each branch sets all four icon and text views, so the
     * previous state never lingers.
     */
    public void setCalligraphySelected(int isLearned) {
        mIsLearned = isLearned;
        if (isLearned == LEARNED) {
            iv_item_calligraphy_learned.setImageResource(R.mipmap.icon_radiobutton_selected);
            tv_item_calligraphy_learned.setTextColor(Color.parseColor("#F0B437"));
            iv_item_calligraphy_normal.setImageResource(R.mipmap.icon_radiobutton_normal);
            tv_item_calligraphy_normal.setTextColor(Color.parseColor("#C9C9C9"));
        }else {
            iv_item_calligraphy_learned.setImageResource(R.mipmap.icon_radiobutton_normal);
            tv_item_calligraphy_learned.setTextColor(Color.parseColor("#C9C9C9"));
            iv_item_calligraphy_normal.setImageResource(R.mipmap.icon_radiobutton_selected);
            tv_item_calligraphy_normal.setTextColor(Color.parseColor("#F0B437"));
        }
    }

    public int getLearnState() {
        return mIsLearned;
    }

    /**
     * Both callbacks receive the container view that was clicked.
     */
    public interface CalligraphyOnClickListener {
        void leftOnClick(View view);

        void rightOnClick(View view);
    }
}
