/*
 * View callbacks for the shopping cart: one receives cart data, the other reacts to a deletion.
 */
package com.jallatec.zbb.ui.shopping.view;

import com.jallatec.zbb.ui.shopping.model.GetShopCarDataModel;

public interface IShoppingCarView {
    void payShopCarDetailData(GetShopCarDataModel orderData);
    void deleteCourseData();//删除
}
