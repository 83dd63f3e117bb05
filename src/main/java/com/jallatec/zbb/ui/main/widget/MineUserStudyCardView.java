/*
 * Shows a study statistics card made of a title, a label, a value and an icon, each set by the
 * caller through its own setter. initView inflates the layout and keeps the four children. The
 * setters only forward to those children and hold no state of their own.
 */
package com.jallatec.zbb.ui.main.widget;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;

public class MineUserStudyCardView extends LinearLayout {

    /**
     * Despite the iv_ prefix, this field and the next are TextViews: the card's value and its
     * label.
     */
    private TextView iv_study_card_data;
    private TextView iv_study_card_content;
    private TextView tv_study_card_title;
    private ImageView iv_study_card_view;

    public MineUserStudyCardView(Context context) {
        this(context, null);
    }

    public MineUserStudyCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineUserStudyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflate = LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.layout_mine_user_study_card, this);
        tv_study_card_title = view.findViewById(R.id.tv_study_card_title);
        iv_study_card_content = view.findViewById(R.id.iv_study_card_content);
        iv_study_card_data = view.findViewById(R.id.iv_study_card_data);
        iv_study_card_view = view.findViewById(R.id.iv_study_card_view);
    }

    public void setStudyTitle(String title) {
        tv_study_card_title.setText(title);
    }

    public void setStudyDataName(String name) {
        iv_study_card_content.setText(name);
    }

    /**
     * The Spannable overload keeps styling such as coloured or resized spans in the value, while
     * the String overload shows plain text.
     */
    public void setStudyData(Spannable data) {
        iv_study_card_data.setText(data);
    }

    public void setStudyData(String data) {
        iv_study_card_data.setText(data);
    }

    /**
     * imgID must be a drawable resource id, because it is passed to setImageResource.
     */
    public void setStudyDataImg(int imgID) {
        iv_study_card_view.setImageResource(imgID);
    }
}
