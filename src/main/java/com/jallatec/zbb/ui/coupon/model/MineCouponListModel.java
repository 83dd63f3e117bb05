/*
 * Models one page of the user's own coupons, as returned by the my-coupon request. The outer model
 * wraps a paging object: its number fields describe the page and its records list holds the coupon
 * entries. CouponPresenter reads only the records and hands them to ICouponView, leaving the
 * paging fields unread. All fields have only getters.
 */
package com.jallatec.zbb.ui.coupon.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class MineCouponListModel extends ZbbBaseModel {

    private MyCouponActivityListBean MyCouponActivityList;

    public MyCouponActivityListBean getMyCouponActivityList() {
        return MyCouponActivityList;
    }

    public static class MyCouponActivityListBean extends ZbbBaseModel {

        /**
         * total, size, current and pages describe the paged result set. Nothing in the coupon
         * presenter reads them, so any paging decision is up to whoever holds this object.
         */
        private int total;
        private int size;
        private int current;
        private boolean searchCount;
        private int pages;
        /**
         * The element type is a wildcard, so its entries can only be read as Object.
         */
        private List<?> orders;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public List<?> getOrders() {
            return orders;
        }

        /**
         * One coupon owned by the user. Unlike the activity entry it carries state. Its fullNum is
         * a boxed Integer, so it is null when never filled, and unboxing it to int would then
         * throw.
         */
        public static class RecordsBean extends ZbbBaseModel {

            private int couponId;
            private String activityName;
            private String useTime;
            private String endTime;
            private int allowObject;
            private String couponType;
            private int discount;
            private Integer fullNum;
            private int reduceNum;
            private int accountId;
            private int state;
            private String courseName;

            public int getCouponId() {
                return couponId;
            }

            public String getActivityName() {
                return activityName;
            }

            public String getUseTime() {
                return useTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getAllowObject() {
                return allowObject;
            }

            public String getCouponType() {
                return couponType;
            }

            public int getDiscount() {
                return discount;
            }

            /**
             * Returns the boxed value, which may be null; check for null before comparing or
             * unboxing.
             */
            public Integer getFullNum() {
                return fullNum;
            }

            public int getReduceNum() {
                return reduceNum;
            }

            public int getAccountId() {
                return accountId;
            }

            public int getState() {
                return state;
            }

            public String getCourseName() {
                return courseName;
            }
        }
    }
}
