/*
 * View callback through which a presenter hands over one order's detail bean for display.
 */
package com.jallatec.zbb.ui.shopping.view;

import com.jallatec.zbb.ui.shopping.model.OrderDetailsModel;

public interface IOrderDetailsView {
    void orderPayDetailData(OrderDetailsModel.OrderDetailBean orderDetailBean);
}
