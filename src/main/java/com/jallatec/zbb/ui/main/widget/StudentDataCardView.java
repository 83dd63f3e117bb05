/*
 * Shows a student's profile card built from layout_mine_student_card, with avatar, nickname, VIP
 * badge background, VIP level and star, medal and lollipop counts. Clicks on the card area and on
 * the three count views all go to one StudentCardClickListener. The handlers read that listener
 * only when a click happens, so it can be set or replaced at any time after construction, and
 * clicks are ignored while it is null. The counts live only as the text of their TextViews, and
 * the getters read that text back.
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

public class StudentDataCardView extends LinearLayout {

    private RelativeLayout mRlStudentCard;
    private ImageView mIvMineHeadImg;
    private TextView mTvMineName;
    private TextView mTvMineVip;
    private TextView mTvUserVipLevel;
    private TextView mTvMineStar;
    private TextView mTvMineMedal;
    private TextView mTvMineLollipop;

    /**
     * Null until setItemOnClickListener is called; each of the four click handlers checks it
     * before calling.
     */
    private StudentCardClickListener cardClickListener;

    /**
     * One callback per clickable region; each receives the child view whose own listener fired,
     * not this card.
     */
    public interface StudentCardClickListener {
        void cardOnClick(View view);

        void starOnClick(View view);

        void medalOnClick(View view);

        void lollipopOnClick(View view);
    }

    public StudentDataCardView(Context context) {
        this(context, null);
    }

    public StudentDataCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors forward here, so the layout is inflated exactly once however the
     * view is created.
     */
    public StudentDataCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // With a non-null root, inflate attaches the layout's children to this LinearLayout and
        // returns this view itself, so the lookups below search this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mine_student_card, this);

        // Every id must exist in the layout; a missing one leaves the field null and the
        // setOnClickListener calls below would throw.
        mRlStudentCard = (RelativeLayout)view.findViewById(R.id.rl_student_card);
        mIvMineHeadImg = (ImageView)view.findViewById(R.id.iv_mine_head_img);
        mTvMineName = (TextView)view.findViewById(R.id.tv_mine_name);
        mTvMineVip = (TextView)view.findViewById(R.id.tv_mine_vip);
        mTvUserVipLevel = (TextView)view.findViewById(R.id.tv_user_vip_level);
        mTvMineStar = (TextView)view.findViewById(R.id.tv_mine_star);
        mTvMineMedal = (TextView)view.findViewById(R.id.tv_mine_medal);
        mTvMineLollipop = (TextView)view.findViewById(R.id.tv_mine_lollipop);

        // The anonymous handlers capture this instance, not the listener value, so a later
        // setItemOnClickListener call takes effect on the next click.
        mRlStudentCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardClickListener!=null)
                    cardClickListener.cardOnClick(v);
            }
        });

        mTvMineStar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardClickListener!=null)
                    cardClickListener.starOnClick(v);
            }
        });

        mTvMineMedal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardClickListener!=null)
                    cardClickListener.medalOnClick(v);
            }
        });

        mTvMineLollipop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardClickListener!=null)
                    cardClickListener.lollipopOnClick(v);
            }
        });
    }

    /**
     * Passing null silences all four callbacks at once.
     */
    public void setItemOnClickListener(StudentCardClickListener cardClickListener){
        this.cardClickListener = cardClickListener;
    }
    /**
     * 设置头像
     * @param img
     */
    public void setUserHeadImg(String img){
        // Hands the image string, this view's context and the avatar ImageView to GlideImageUtil,
        // which does the loading.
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
        // Takes a drawable resource id and sets it as the badge's background; the badge text is
        // left unchanged.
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
        // The int is shown as decimal text, e.g. 12 becomes "12" and -3 becomes "-3".
        mTvMineStar.setText(String.valueOf(count));
    }

    /**
     * 获取星星数量
     * @return
     */
    public String getStarCount(){
        // Returns the displayed text rather than a stored number, so callers must parse it; before
        // any setStarCount it is whatever text the layout supplies.
        return mTvMineStar.getText().toString();
    }

    /**
     * 设置奖牌数量
     * @param count
     */
    public void setMedalCount(int count){
        // Same conversion as setStarCount; there is no medal getter.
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
        // Like getStarCount, this returns the text currently shown, e.g. "7" after
        // setLollipopCount(7).
        return mTvMineLollipop.getText().toString();
    }
}
