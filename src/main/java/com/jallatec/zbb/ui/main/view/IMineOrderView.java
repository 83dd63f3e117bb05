/*
 * Single callback that delivers the order records of one query page.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.MineOrderListModel;

import java.util.List;

public interface IMineOrderView {
    void queryMineOrderResult(List<MineOrderListModel.OrderBean.RecordsBean> data);
}
