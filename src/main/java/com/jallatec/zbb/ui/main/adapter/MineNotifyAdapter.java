/*
 * Binds notification records into list rows, each showing the push title, content and time plus an
 * unread dot driven by the record's read flag. The row container is registered for child clicks,
 * so taps reach the adapter's child-click listener. Binding runs inside a try block, so a failing
 * getter leaves that row partly filled instead of crashing the list.
 */
package com.jallatec.zbb.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.NewsListModel;

import java.util.List;

public class MineNotifyAdapter extends BaseQuickAdapter<NewsListModel.PageBean.RecordsBean,BaseViewHolder> {
    public MineNotifyAdapter(int layoutResId, List<NewsListModel.PageBean.RecordsBean> data) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListModel.PageBean.RecordsBean item) {
        try{
            // Only 1 hides the dot and only 0 shows it; any other value leaves the visibility the
            // recycled row already had.
            if (item.getIsRead() == 1) {
                helper.setVisible(R.id.iv_is_read_point,false);
            } else if (item.getIsRead() == 0) {
                helper.setVisible(R.id.iv_is_read_point,true);
            }
            helper.setText(R.id.tv_mine_notify_content,item.getPushTitle());
            helper.setText(R.id.tv_mine_notify_msg,item.getPushContent());
            helper.setText(R.id.tv_mine_notify_time,item.getPushTime());
            helper.addOnClickListener(R.id.rl_notify_item);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
