/*
 * Callback contract through which a product dialog receives its list of wall items.
 */
package com.jallatec.zbb.ui.production.view;

import com.jallatec.zbb.ui.main.model.ProductWallModel;

import java.util.List;

public interface IProductDialogView {

    void setWriteWallListData(List<ProductWallModel> data);

}
