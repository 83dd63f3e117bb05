/*
 * Works like the collapsible popularity list, but over self-discipline entries and with a day
 * count instead of a like count. mOpen, set through setOpen, decides whether getItemCount returns
 * the full count or at most 3.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.SelfDisciplineModel;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

/**
 * 周榜类型Adapter
 */
public class WeekRankAdapter2 extends BaseQuickAdapter<SelfDisciplineModel.ListBean,BaseViewHolder> {

    private boolean mOpen = false;

    public WeekRankAdapter2(int layoutResId, @Nullable List<SelfDisciplineModel.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfDisciplineModel.ListBean item) {
        // Position 0 reads "4", position 1 reads "5", and so on.
        helper.setText(R.id.weekly_ranking_number,(helper.getPosition()+4)+"");
        helper.setText(R.id.account_name,item.getAccountName());
        helper.setText(R.id.up_time,item.getTotalNum()+"天");
        ImageView imageView = helper.getView(R.id.head_img);
        // A null or empty account image makes the avatar fall back to getWxImg.
        if(TextUtils.isEmpty(item.getAccountImg())){
            GlideImageUtil.getInstance().showCircleImageView(imageView.getContext(), item.getWxImg(), imageView);
        }else{
            GlideImageUtil.getInstance().showCircleImageView(imageView.getContext(), item.getAccountImg(), imageView);
        }
    }

    /**
     * 定义一个全局变量控制加载数量
     * @param isOpen
     */
    public void setOpen(boolean isOpen) {
        // Setting the flag alone does not redraw anything; the new count takes effect after the
        // caller notifies a change.
        mOpen = isOpen;
    }

    @Override
    public int getItemCount() {
        // 如果其他类型的Item的数量也要加上，最后加上判断变量，只修改这里
        if (mOpen) {
            return super.getItemCount();
        } else {
            // While collapsed, 5 entries give 3 rows, 3 entries give 3 rows, and a list of 1 gives
            // 1 row.
            if(super.getItemCount()>3){
                return 3;
            }else {
                return super.getItemCount();
            }
        }
    }
}
