/*
 * Maps one page of orders as nested beans: the order bean wraps a records list, each record
 * holding a trade number, title, price text, state code and creation time. Only getters exist, so
 * unfilled fields read as null, or 0 for orderState.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * 我的订单: one page of the user's orders.
 */
public class MineOrderListModel extends ZbbBaseModel {

    /**
     * Null until filled, so check it before reading records.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean extends ZbbBaseModel {

        /**
         * Returned as the list itself, in the order received; it may be null or empty.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends ZbbBaseModel {

            private String outTradeNo;
            private String payTitle;
            /**
             * Amount paid, as text such as "12.50".
             */
            private String actualPrice;
            /**
             * 0 待付款, 1 已付款, 2 订单完成, 3 超时关闭, 4 待退款, 5 已退款, 6 待发货, 7 已发货.
             */
            private int orderState;
            private String createTime;

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public String getPayTitle() {
                return payTitle;
            }

            public String getActualPrice() {
                return actualPrice;
            }

            public int getOrderState() {
                return orderState;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
