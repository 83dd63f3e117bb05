/*
 * Receives one page of copybook records; FontModelListCompatActivity implements it to fill its
 * list.
 */
package com.jallatec.zbb.ui.fontlibrary.view;

import com.jallatec.zbb.ui.fontmodel.model.FontModelModel;

import java.util.List;

public interface IFontModelView {

    void setFontModelListData(List<FontModelModel.PageBean.RecordsBean> fontModelListModel);

}
