/*
 * Callbacks for goods and task lists, and for marking a task complete by type and list position.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.GoodsRecordsBean;
import com.jallatec.zbb.ui.main.model.TaskInfoListBean;

import java.util.List;

public interface IShoppingView {
    void getgoodsInfo(List<GoodsRecordsBean> data);

    void gettaskInfo(List<TaskInfoListBean> data);

    void setCompleteTask(int type, int position);
}
