/*
 * Declares a quick adapter over explore-list records whose convert writes nothing, so each row
 * shows its layout exactly as inflated.
 */
package com.jallatec.zbb.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.ui.main.model.ExploreListModel;

import java.util.List;

public class MineWarmAdapter extends BaseQuickAdapter<ExploreListModel.PageBean.RecordsBean,BaseViewHolder> {

    public MineWarmAdapter(int layoutResId, List<ExploreListModel.PageBean.RecordsBean> data) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreListModel.PageBean.RecordsBean item) {

    }
}
