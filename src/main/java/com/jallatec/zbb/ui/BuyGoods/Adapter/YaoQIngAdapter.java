/*
 * Shows YaoQingRecordsBean rows: a circular avatar loaded from wxImg, the name, the creation time
 * as given, and the lollipop count earned. A status line depends on introduceState and uses the
 * workReward amount passed at construction, so a single reward figure applies to all rows of one
 * adapter.
 */
package com.jallatec.zbb.ui.BuyGoods.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.BuyGoods.model.YaoQingRecordsBean;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

public class YaoQIngAdapter extends BaseQuickAdapter<YaoQingRecordsBean, BaseViewHolder> {
    /**
     * The number shown in the status line of rows whose introduceState is 1; it is fixed for the
     * adapter's lifetime.
     */
    private int workReward;
    public YaoQIngAdapter(int layoutResId, @Nullable List<YaoQingRecordsBean> data,int workReward) {
        super(layoutResId, data);
        this.workReward = workReward;
    }

    @Override
    protected void convert(BaseViewHolder helper, YaoQingRecordsBean item) {
        ImageView iv=  helper.getView(R.id.iv_heard);

        GlideImageUtil.getInstance().showCircleImageView(iv.getContext(),item.getWxImg(),iv);

        helper.setText(R.id.tv_name,item.getWxName());
        helper.setText(R.id.tv_time,item.getCreateTime());
        helper.setText(R.id.tv_bang_num,"+"+item.getLollipopNum()+"个棒棒糖");
        // State 1 prompts for a homework submission worth workReward more, so a reward of 10 gives
        // "提交作业再得10个棒棒糖"; any other state shows the already-submitted text.
        if (item.getIntroduceState()==1){
            helper.setText(R.id.tv_type,"提交作业再得"+workReward+"个棒棒糖");
        }else{
            helper.setText(R.id.tv_type,"已经提交作业");
        }
    }
}
