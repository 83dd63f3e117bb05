/*
 * View callbacks for a single-course order: updated order details, a failure notice when the
 * update fails, and the payment result.
 */
package com.jallatec.zbb.ui.shopping.view;

import com.jallatec.zbb.pay.model.PayForBackModel;
import com.jallatec.zbb.ui.course.model.PayCourseModel;

public interface IUpdateOrderOnlyView {
    /*课程订单详情接口*/
    void payDetailData(PayCourseModel payCourseModel);//更新单课订单支付方式
    void queryError();//更新单课订单支付方式失败，访问网络失败

    /*支付接口*/
    void payForResult(PayForBackModel payForBackModel);
}
