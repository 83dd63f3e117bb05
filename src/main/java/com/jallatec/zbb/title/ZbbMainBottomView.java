/*
 * Builds a four-tab bottom bar (study, square, shopping, mine) whose TextViews forward taps to one
 * BottomOnClickListener set by the caller. Only the square tab updates the selected state itself,
 * making square the sole selected tab. For the other three, the caller sets selection through the
 * public setters. Square starts selected.
 */
package com.jallatec.zbb.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;

/**
 * 统一标题工具
 */
public class ZbbMainBottomView extends RelativeLayout {


    private TextView mainBttomViewStudy;
    private TextView mainBttomViewMine;
    private TextView mainBttomViewSquare;
    private TextView mainBttomViewShopping;
    /**
     * Null until setBottomIconOnClickListener is called; with no listener every tap is ignored,
     * including the square tab's selection change.
     */
    private BottomOnClickListener clickListener;

    public ZbbMainBottomView(Context context) {
        this(context, null);
    }

    public ZbbMainBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZbbMainBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from (context).inflate(R.layout.layout_main_bottom, this);
        mainBttomViewStudy = (TextView) inflate.findViewById(R.id.tv_main_bottom_view_study);
        mainBttomViewMine = (TextView) inflate.findViewById(R.id.tv_main_bottom_view_mine);
        mainBttomViewSquare = (TextView) inflate.findViewById(R.id.tv_main_bottom_view_square);
        mainBttomViewShopping = (TextView) inflate.findViewById(R.id.tv_main_bottom_view_shooping);
        // Forwards first, then selects square and clears the other three, so exactly one of the
        // four is selected after this tap.
        mainBttomViewSquare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.squareOnClick(v);
                    mainBttomViewSquare.setSelected(true);
                    mainBttomViewStudy.setSelected(false);
                    mainBttomViewShopping.setSelected(false);
                    mainBttomViewMine.setSelected(false);
                }
            }
        });
        // Study, shopping and mine only forward the tap; their selected state stays as it was
        // until the caller sets it.
        mainBttomViewStudy.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.studyOnClick(v);
            }

        });
        mainBttomViewShopping.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.shopping(v);
            }

        });
        mainBttomViewMine.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.mineOnClick(v);
            }
        });
        // Square is selected at startup; the other tabs keep whatever state the layout gives them.
        mainBttomViewSquare.setSelected(true);
    }


    /**
     * 广场按钮
     * @param isSelected
     */
    public void setSquareIconSelecte(boolean isSelected){
        // Each selection setter affects only its own tab, so switching tabs takes one call to
        // select the new tab plus calls clearing the rest.
        mainBttomViewSquare.setSelected(isSelected);
    }

    /**
     * 学习icon是否选中
     * @param isSelected
     */
    public void setStudyIconSelecte(boolean isSelected){
        mainBttomViewStudy.setSelected(isSelected);
    }

    /**
     * 购物icon是否选中
     * @param isSelected
     */
    public void setShoppingIconSelecte(boolean isSelected){
        mainBttomViewShopping.setSelected(isSelected);
    }

    /**
     * 我的icon是否选中
     * @param isSelected
     */
    public void setMineIconSelecte(boolean isSelected){
        mainBttomViewMine.setSelected(isSelected);
    }



    //各个switch button点击事件
    public void setBottomIconOnClickListener(BottomOnClickListener clickListener) {
        // Replaces any previous listener; this one listener receives taps from all four tabs.
        this.clickListener = clickListener;
    }

    //位置接口
    public interface BottomOnClickListener {

        //学习
        void  studyOnClick(View view);

        //广场
        void  squareOnClick(View view);

        //我的
        void  mineOnClick(View view);

        //购物车
        void shopping(View v);
    }

}
