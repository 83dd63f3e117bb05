/*
 * Callback the open-class presenter uses to hand one page of records to its screen.
 */
package com.jallatec.zbb.ui.openclass.view;

import com.jallatec.zbb.ui.openclass.model.OpenClassModel;

import java.util.List;

public interface IOpenClassView{

    void openClassDataResult(List<OpenClassModel.PageBean.RecordsBean> records);

}
