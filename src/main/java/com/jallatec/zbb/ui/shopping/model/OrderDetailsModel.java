/*
 * Holds one order's detail response: a single orderDetail carrying payment, coupon, buyer,
 * consignee and express data, plus the list of course lines that PayOrderDetailAdapter renders.
 * Some getters replace null with "0" or an empty string, while the rest return fields unchanged.
 * Which getter a caller uses therefore decides whether it can see null.
 */
package com.jallatec.zbb.ui.shopping.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class OrderDetailsModel extends ZbbBaseModel {

    private OrderDetailBean orderDetail;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public static class OrderDetailBean extends ZbbBaseModel {

        /**
         * The Object-typed fields here (orderId, finishTime, accountId, payInfo, couponType,
         * discount, fullNum) keep whatever value the response gives, with no fixed type, so
         * callers must cast them or call toString; orderId is a String in OrderDetailsBean below.
         */
        private Object orderId;
        private String createTime;
        private Object finishTime;
        private String couponInfo;
        /**
         * A boxed Integer, so a missing state stays null and is distinct from 0; unboxing it into
         * an int throws a NullPointerException.
         */
        private Integer orderState;
        private Object accountId;
        private String price;
        private String actualPrice;
        private int payType;
        private String outTradeNo;
        private Object payInfo;
        private String accountName;
        private String mobile;
        private String username;
        private Object couponType;
        private Object discount;
        private Object fullNum;
        private String reduceNum;
        private String activityName;
        private String countPrice;
        private String consignee;
        private String consigneeMobile;
        private String detailedAddress;
        private String expressType;
        private String expressId;
        private List<OrderDetailsBean> orderDetails;

        public Object getOrderId() {
            return orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getFinishTime() {
            return finishTime;
        }

        public String getCouponInfo() {
            return couponInfo;
        }

        public Integer getOrderState() {
            return orderState;
        }

        public Object getAccountId() {
            return accountId;
        }

        /**
         * Null becomes "0" so the price text never reads "null", the same as in getReduceNum;
         * actualPrice and countPrice get no such default.
         */
        public String getPrice() {
            return price==null?"0":price;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public int getPayType() {
            return payType;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public Object getPayInfo() {
            return payInfo;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUsername() {
            return username;
        }

        public Object getCouponType() {
            return couponType;
        }

        public Object getDiscount() {
            return discount;
        }

        public Object getFullNum() {
            return fullNum;
        }

        public String getReduceNum() {
            return reduceNum == null ? "0" : reduceNum;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getCountPrice() {
            return countPrice;
        }

        /**
         * Consignee, consignee mobile, express type and express id fall back to an empty string,
         * so string work on them needs no null check; detailedAddress has no such fallback.
         */
        public String getConsignee() {
            return consignee == null ? "" : consignee;
        }

        public String getConsigneeMobile() {
            return consigneeMobile == null ? "" : consigneeMobile;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getExpressType() {
            return expressType == null ? "" : expressType;
        }

        public String getExpressId() {
            return expressId == null ? "" : expressId;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        /**
         * One course line of the order; PayOrderDetailAdapter reads courseName and price from it.
         */
        public static class OrderDetailsBean extends ZbbBaseModel {

            private String orderId;
            private Object accountId;
            private Object courseOrderId;
            private int courseId;
            private String courseName;
            private int courseType;
            private String price;

            public Object getCourseOrderId() {
                return courseOrderId;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getCourseId() {
                return courseId;
            }

            public int getCourseType() {
                return courseType;
            }

            public Object getAccountId() {
                return accountId;
            }

            public String getCourseName() {
                return courseName;
            }

            /**
             * Returned unchanged, so a null price makes the adapter show "null元".
             */
            public String getPrice() {
                return price;
            }
        }
    }
}
