/*
 * View callbacks for goods or courseware orders: updated order details, a failure notice when the
 * update fails, and the payment result.
 */
package com.jallatec.zbb.ui.shopping.view;

import com.jallatec.zbb.pay.model.PayForBackModel;
import com.jallatec.zbb.ui.shopping.model.OrderDetailModel;

public interface IUpdateOrderView {
    /*商品，课件订单详情接口*/
    void payShopCarDetailData(OrderDetailModel o);
    void queryError();//更新订单详情接口失败

    /*支付接口*/
    void payForResult(PayForBackModel payForBackModel);
}
