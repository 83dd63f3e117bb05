/*
 * Lists people the user invited, with name, creation time, a status text, consumption details and
 * a circular avatar loaded through GlideImageUtil from the upload base URL plus the account image
 * path.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.main.model.GetSharePeopleModel;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

public class MineInvitedListAdapter extends BaseQuickAdapter<GetSharePeopleModel
        .GetSharePeopleBean.RecordsBean, BaseViewHolder> {
    public MineInvitedListAdapter(int layoutResId, @Nullable List<GetSharePeopleModel
            .GetSharePeopleBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GetSharePeopleModel.GetSharePeopleBean
            .RecordsBean item) {
        // Errors in binding, such as a view missing from the layout, are printed and leave the row
        // partly bound.
        try {
            viewHolder.setText(R.id.tv_invited_user_name, item.getAccountName());
            viewHolder.setText(R.id.tv_invited_user_time, item.getCreateTime());
            // Only invitationState 0 shows "已邀请"; every other value, unexpected ones included,
            // shows "已注册".
            if (item.getInvitationState() == 0) {
                viewHolder.setText(R.id.tv_invited_user_status, "已邀请");
            } else {
                viewHolder.setText(R.id.tv_invited_user_status, "已注册");
            }
            viewHolder.setText(R.id.tv_invited_user_incentive, item.getConsumptionDetails());
            ImageView iv_headImg = viewHolder.getView(R.id.iv_invited_user_head);
            // The avatar is cropped to a circle, where the other GlideImageUtil adapters here use
            // rounded corners.
            GlideImageUtil.getInstance().showCircleImageView(iv_headImg.getContext(), UrlContents.BASE_Upload_QiNiu_URL + item.getAccountImg(), iv_headImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
