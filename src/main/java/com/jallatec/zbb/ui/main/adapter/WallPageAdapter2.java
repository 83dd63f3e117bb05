/*
 * Multi-type adapter for the recommended work wall. The constructor maps item type 1 to the top
 * layout and type 2 to the regular layout, and BaseMultiItemQuickAdapter picks each row's layout
 * from its item's type. convert binds the same fields for both types (work image, avatar, like
 * icon, name, counts and recommending teacher), and the types differ only in which container id
 * gets the click hook. The isScrolling flag, changed via setScrolling, makes each bind resume or
 * pause Glide requests for the view's context.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

/**
 * 推荐作品墙
 */
public class WallPageAdapter2 extends BaseMultiItemQuickAdapter<WeeklyRankingMultipleItem2, BaseViewHolder> {

    private boolean isScrolling = true;//首页是否在滚动

    public WallPageAdapter2(List<WeeklyRankingMultipleItem2> data) {
        super(data);
        // These numbers must match the type each item reports, and the switch in convert relies on
        // the same two numbers.
        addItemType(1, R.layout.item_work_wall_top);
        addItemType(2, R.layout.item_work_wall);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeeklyRankingMultipleItem2 item) {

        switch (helper.getItemViewType()) {
            case 1:
                ImageView imageView = helper.getView(R.id.iv_product_wall_img);
                ImageView headImageView = helper.getView(R.id.head_img);
                // The flag is read at bind time, so a change from setScrolling applies from the
                // next bound row onward. When the flag is false, requests are paused before this
                // row's own loads are started.
                if(isScrolling){
                    Glide.with(imageView.getContext()).resumeRequests();
                }else{
                    Glide.with(imageView.getContext()).pauseRequests();
                }
                // Paths ending in .mp4 get a fixed query suffix appended to the URL, while any
                // other path loads unchanged. getData() and its opus URL must be non-null.
                if(item.getData().getOpusUrl().endsWith(".mp4")){
                    GlideImageUtil.getInstance().showRoundImageView(imageView.getContext(),UrlContents.BASE_Upload_QiNiu_URL+item.getData().getOpusUrl()+"?vframe/jpg/offset/1", imageView,8);
                }else{
                    GlideImageUtil.getInstance().showRoundImageView(imageView.getContext(),UrlContents.BASE_Upload_QiNiu_URL+item.getData().getOpusUrl(), imageView,8);
                }
                // An account image that is null or "" falls back to getWxImg. getAccount() itself
                // must be non-null.
                if(TextUtils.isEmpty(item.getData().getAccount().getAccountImg())){
                    GlideImageUtil.getInstance().showCircleImageView(headImageView.getContext(), item.getData().getAccount().getWxImg(), headImageView);
                }else {
                    GlideImageUtil.getInstance().showCircleImageView(headImageView.getContext(), item.getData().getAccount().getAccountImg(), headImageView);
                }
                ImageView praise = helper.getView(R.id.iv_like);
                // An up value of 0 shows the empty heart; any other value shows the filled one.
                if(item.getData().getUp()==0){
                    praise.setImageResource(R.mipmap.icon_love_no);
                }else{
                    praise.setImageResource(R.mipmap.icon_love_yes);
                }
                helper.setText(R.id.tv_name, item.getData().getAccount().getAccountName());
                helper.setText(R.id.tv_daka_time, item.getData().getTotalNum()+"");
                helper.setText(R.id.tv_up_wall, item.getData().getAccount().getWallNum()+"");
                helper.setText(R.id.tv_teach_up_wall, item.getData().getTeacherName()+"推荐上墙");
                // Registering the top layout's container and iv_like routes both taps to the
                // item-child click listener, where the view id tells opening apart from liking.
                helper.addOnClickListener(R.id.item_first);
                helper.addOnClickListener(R.id.iv_like);//点赞
                break;
            case 2:
                ImageView imageView2 = helper.getView(R.id.iv_product_wall_img);
                ImageView headImageView2 = helper.getView(R.id.head_img);
                if(isScrolling){
                    Glide.with(imageView2.getContext()).resumeRequests();
                }else{
                    Glide.with(imageView2.getContext()).pauseRequests();
                }
                if(item.getData().getOpusUrl().endsWith(".mp4")){
                    GlideImageUtil.getInstance().showRoundImageView(imageView2.getContext(),UrlContents.BASE_Upload_QiNiu_URL+item.getData().getOpusUrl()+"?vframe/jpg/offset/1", imageView2,8);
                }else{
                    GlideImageUtil.getInstance().showRoundImageView(imageView2.getContext(),UrlContents.BASE_Upload_QiNiu_URL+item.getData().getOpusUrl(), imageView2,8);
                }
                if(TextUtils.isEmpty(item.getData().getAccount().getAccountImg())){
                    GlideImageUtil.getInstance().showCircleImageView(headImageView2.getContext(), item.getData().getAccount().getWxImg(), headImageView2);
                }else {
                    GlideImageUtil.getInstance().showCircleImageView(headImageView2.getContext(), item.getData().getAccount().getAccountImg(), headImageView2);
                }
                ImageView praise2 = helper.getView(R.id.iv_like);
                if(item.getData().getUp()==0){
                    praise2.setImageResource(R.mipmap.icon_love_no);
                }else{
                    praise2.setImageResource(R.mipmap.icon_love_yes);
                }
                helper.setText(R.id.tv_name, item.getData().getAccount().getAccountName());
                helper.setText(R.id.tv_daka_time, item.getData().getTotalNum()+"");
                helper.setText(R.id.tv_up_wall, item.getData().getAccount().getWallNum()+"");
                helper.setText(R.id.tv_teach_up_wall, item.getData().getTeacherName()+"推荐上墙");
                // Same binding as case 1, except the click target is item_first2, so the listener
                // can tell by id which layout was tapped.
                helper.addOnClickListener(R.id.item_first2);
                helper.addOnClickListener(R.id.iv_like);//点赞
                break;
        }
    }

    public void setScrolling(boolean scrolling){
        isScrolling = scrolling;
    }
}
