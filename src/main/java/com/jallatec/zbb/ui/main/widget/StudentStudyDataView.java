/*
 * Shows the same student profile card as StudentDataCardView: it inflates layout_mine_student_card
 * and offers the same setters for avatar, nickname, VIP badge, VIP level and counts. Its nested
 * StudentCardClickListener is a separate type from the one in StudentDataCardView, so a listener
 * written for one view cannot be passed to the other. The counts are kept only as TextView text,
 * and the two getters return that text.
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
import com.jallatec.zbb.utils.glide.GlideImageUtil;

public class StudentStudyDataView extends LinearLayout {

    private RelativeLayout mRlStudentCard;
    private ImageView mIvMineHeadImg;
    private TextView mTvMineName;
    private TextView mTvMineVip;
    private TextView mTvUserVipLevel;
    private TextView mTvMineStar;
    private TextView mTvMineMedal;
    private TextView mTvMineLollipop;

    private StudentCardClickListener cardClickListener;

    /**
     * Declared inside this class, so implementations must name
     * StudentStudyDataView.StudentCardClickListener.
     */
    public interface StudentCardClickListener {
        void cardOnClick(View view);

        void starOnClick(View view);

        void medalOnClick(View view);

        void lollipopOnClick(View view);
    }

    public StudentStudyDataView(Context context) {
        this(context, null);
    }

    public StudentStudyDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so inflation runs once per instance.
     */
    public StudentStudyDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // Inflates the layout's children under this view and looks them up. No click handler is
        // set.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mine_student_card, this);

        // Each id must be present in the inflated layout; a missing one leaves its field null and
        // the setter that uses it would throw.
        mRlStudentCard = (RelativeLayout)view.findViewById(R.id.rl_student_card);
        mIvMineHeadImg = (ImageView)view.findViewById(R.id.iv_mine_head_img);
        mTvMineName = (TextView)view.findViewById(R.id.tv_mine_name);
        mTvMineVip = (TextView)view.findViewById(R.id.tv_mine_vip);
        mTvUserVipLevel = (TextView)view.findViewById(R.id.tv_user_vip_level);
        mTvMineStar = (TextView)view.findViewById(R.id.tv_mine_star);
        mTvMineMedal = (TextView)view.findViewById(R.id.tv_mine_medal);
        mTvMineLollipop = (TextView)view.findViewById(R.id.tv_mine_lollipop);
    }

    public void setItemOnClickListener(StudentCardClickListener cardClickListener){
        this.cardClickListener = cardClickListener;
    }
    /**
     * 设置头像
     * @param img
     */
    public void setUserHeadImg(String img){
        // Delegates loading of the image string into the avatar view to GlideImageUtil, using this
        // view's context.
        GlideImageUtil.getInstance().showCircleImageView(getContext(), img, mIvMineHeadImg);
    }


    /**
     * 设置用户昵称
     * @param name
     */
    public void setUserNickName(String name){
        mTvMineName.setText(name);
    }

    /**
     * 设置VIP背景
     * @param vipBackground
     */
    public void setVipBackground(int vipBackground){
        // Expects a drawable resource id; only the badge background changes.
        mTvMineVip.setBackgroundResource(vipBackground);
    }

    /**
     * 设置VIP等级
     * @param vip
     */
    public void setVIPLevel(String vip){
        mTvUserVipLevel.setText(vip);
    }

    /**
     * 设置星星数量
     * @param count
     */
    public void setStarCount(int count){
        // Converts the count to decimal text, e.g. 0 becomes "0".
        mTvMineStar.setText(String.valueOf(count));
    }

    /**
     * 获取星星数量
     * @return
     */
    public String getStarCount(){
        // Reads back the displayed text, so it returns a String and reflects the last setStarCount
        // or the layout's initial text.
        return mTvMineStar.getText().toString();
    }

    /**
     * 设置奖牌数量
     * @param count
     */
    public void setMedalCount(int count){
        // Medal count is write-only here; no matching getter exists.
        mTvMineMedal.setText(String.valueOf(count));
    }

    /**
     * 设置棒棒糖数量
     * @param count
     */
    public void setLollipopCount(int count){
        mTvMineLollipop.setText(String.valueOf(count));
    }

    /**
     * 获取棒棒糖数量
     * @return
     */
    public String getLollipopCount(){
        // Returns the lollipop view's current text, e.g. "4" after setLollipopCount(4).
        return mTvMineLollipop.getText().toString();
    }
}
