/*
 * Callbacks for a wall list screen: list data with a count type, and count-up results by type.
 */
package com.jallatec.zbb.ui.production.view;

import com.jallatec.zbb.ui.main.model.ProductWallModel;

import java.util.List;

public interface IWriteWallView {

    //设置获取数据
    void setWriteWallListData(List<ProductWallModel> data, int coutType);

    void setCoutUpSuccess(Boolean data, int type);

}
