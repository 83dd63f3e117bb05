/*
 * Builds a three-tab bottom bar (left, course, right) inside a RelativeLayout. Each tab's
 * LinearLayout container forwards its tap to one BottomOnClickListener registered by the caller.
 * The left and course taps also move the selected state between the text views, while the right
 * tap leaves selection to the caller through the public setters. The left tab starts selected.
 */
package com.jallatec.zbb.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;

/**
 * 统一标题工具(1,2,3的bottom布局)
 */
public class ZbbMainBottom4View extends RelativeLayout {


    private TextView mainBttomViewLeft;
    private TextView mainBttomViewCourse;
    private TextView mainBttomViewRight;
    private LinearLayout llMainBttomViewLeft;
    private LinearLayout llMainBttomViewCourse;
    private LinearLayout llMainBttomViewRight;
    /**
     * Null until setBottomIconOnClickListener is called; while null, taps do nothing at all,
     * including selection changes.
     */
    private BottomOnClickListener clickListener;

    public ZbbMainBottom4View(Context context) {
        this(context, null);
    }

    public ZbbMainBottom4View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZbbMainBottom4View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * Click targets are the LinearLayout containers, so the whole tab area responds, while
     * selection is set on the TextViews inside them.
     */
    private void initView(Context context) {
        View inflate = LayoutInflater.from (context).inflate(R.layout.layout_main_4_bottom, this);
        llMainBttomViewLeft = (LinearLayout) inflate.findViewById(R.id.ll_main_bottom_view_left);
        llMainBttomViewCourse = (LinearLayout) inflate.findViewById(R.id.ll_main_bottom_view_course);
        llMainBttomViewRight = (LinearLayout) inflate.findViewById(R.id.ll_main_bottom_view_right);
        mainBttomViewLeft = (TextView) inflate.findViewById(R.id.tv_main_bottom_view_left);
        mainBttomViewCourse = (TextView) inflate.findViewById(R.id.tv_main_bottom_view_course);
        mainBttomViewRight = (TextView) inflate.findViewById(R.id.tv_main_bottom_view_right);
        // The listener runs before the selected flags change, so a callback reading them still
        // sees the previous tab selected.
        llMainBttomViewLeft.setOnClickListener (v -> {
            if (clickListener != null) {
                clickListener.mainOnClick(v);
                mainBttomViewLeft.setSelected(true);
                mainBttomViewCourse.setSelected(false);
                mainBttomViewRight.setSelected(false);
            }
        });
        llMainBttomViewCourse.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.courseOnClick(v);
                mainBttomViewLeft.setSelected(false);
                mainBttomViewCourse.setSelected(true);
                mainBttomViewRight.setSelected(false);
            }
        });
        // Unlike the other two tabs, no selected flags change here; setRightIconSelecte and the
        // other setters must reflect this tab.
        llMainBttomViewRight.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.mineOnClick(v);
            }
        });
        // Marks the left tab selected at startup; the layout's own state decides the other two.
        mainBttomViewLeft.setSelected(true);
    }

    public void setMidIcon(String leftIcon){
    }

    /**
     *  左边按钮
     * @param isSelected
     */
    public void setLeftIconSelecte(boolean isSelected){
        // Sets only this tab's flag, so callers must clear the other tabs themselves to keep a
        // single selection.
        mainBttomViewLeft.setSelected(isSelected);
    }

    /**
     * 课程按钮
     * @param isSelected
     */
    public void setCourseIconSelecte(boolean isSelected){
        mainBttomViewCourse.setSelected(isSelected);
    }

    /**
     * 右边 我的按钮
     * @param isSelected
     */
    public void setRightIconSelecte(boolean isSelected){
        mainBttomViewRight.setSelected(isSelected);
    }



    /**
     * 各个switch button点击事件
     *
     * @param clickListener
     */
    public void setBottomIconOnClickListener(BottomOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    //位置接口
    public interface BottomOnClickListener {

        //课程按钮
        void courseOnClick(View view);

        //左边按钮
        void mainOnClick(View view);

        //右边 我的按钮
        void mineOnClick(View view);

    }

}
