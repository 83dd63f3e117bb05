/*
 * Holds the available coupon activities returned by the activity-coupon request in
 * CouponServiceApi. An outer model wraps a list of entries, and each entry describes one coupon
 * activity through read-only fields. There are no setters, so every value has to be filled in from
 * outside.
 */
package com.jallatec.zbb.ui.coupon.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class ActivityCouponModel extends ZbbBaseModel {

    /**
     * Null until filled, and the getter returns it as is, so callers must handle a null or empty
     * list.
     */
    private List<CouponActivityListBean> CouponActivityList;

    public List<CouponActivityListBean> getCouponActivityList() {
        return CouponActivityList;
    }

    /**
     * One coupon activity. It has the same fields as MineCouponListModel's RecordsBean except that
     * it has no state, and fullNum here is a primitive int, so a value that was never filled reads
     * as 0 rather than null.
     */
    public static class CouponActivityListBean extends ZbbBaseModel {

        private int couponId;
        private String activityName;
        private String useTime;
        private String endTime;
        private int allowObject;
        private String couponType;
        private int discount;
        private int fullNum;
        private int reduceNum;
        private int accountId;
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

        public int getFullNum() {
            return fullNum;
        }

        public int getReduceNum() {
            return reduceNum;
        }

        public int getAccountId() {
            return accountId;
        }

        public String getCourseName() {
            return courseName;
        }
    }
}
