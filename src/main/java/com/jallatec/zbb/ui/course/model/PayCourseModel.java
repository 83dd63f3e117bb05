/*
 * Groups an address record and a payment record, and the payment record carries a list of coupons.
 * The outer model, AddressBean and PayInfoBean expose getters only, so their fields are filled
 * directly rather than through this code. CouponsBean.setSelecte is the single setter, and it lets
 * callers mark coupons after loading.
 */
package com.jallatec.zbb.ui.course.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class PayCourseModel extends ZbbBaseModel{

    /**
     * With no setters, both fields stay null unless filled reflectively, so callers of getAddress
     * and getPayInfo must handle null.
     */
    private AddressBean address;
    private PayInfoBean payInfo;

    public AddressBean getAddress() {
        return address;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public static class AddressBean extends ZbbBaseModel{

        private int addressId;
        private int accountId;
        private String consignee;
        private String mobile;
        private String province;
        private String city;
        private String county;
        private String detailedAddress;
        /**
         * isDefault is an int flag, and nothing here limits it to 0 or 1.
         */
        private int isDefault;

        public int getIsDefault() {
            return isDefault;
        }

        public int getAddressId() {
            return addressId;
        }

        public int getAccountId() {
            return accountId;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }
    }

    public static class PayInfoBean extends ZbbBaseModel{

        private String packageName;
        /**
         * packagePresentPrice and actualPrice are Strings while coursewarePrice is an int, so
         * price arithmetic needs parsing first. CourseFormModel.CourseBean holds
         * packagePresentPrice as an int.
         */
        private String packagePresentPrice;
        private int courseId;
        private String coursewareName;
        private int coursewarePrice;
        private String actualPrice;
        private int goodsType;
        private String catalog;
        /**
         * getCoupons returns the stored list itself, or null when no coupons were filled in.
         */
        private List<CouponsBean> coupons;

        public String getActualPrice() {
            return actualPrice;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackagePresentPrice() {
            return packagePresentPrice;
        }

        public String getCoursewareName() {
            return coursewareName;
        }

        public int getCoursewarePrice() {
            return coursewarePrice;
        }

        public String getCatalog() {
            return catalog;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public static class CouponsBean extends ZbbBaseModel{

            private int couponId;
            private String activityName;
            private String useTime;
            private String endTime;
            private int allowObject;
            private String couponType;
            /**
             * discount and allowUse are untyped Object, unlike fullNum and reduceNum, which are
             * ints; check the runtime type before casting.
             */
            private Object discount;
            private int fullNum;
            private int reduceNum;
            private int accountId;
            private String getTime;
            private int state;
            private int limitTime;
            private Object allowUse;
            private String courseName;
            /**
             * The only state this file lets callers change. With the field named isSelecte, the
             * pair isSelecte and setSelecte exposes a JavaBean property called selecte, which
             * starts false until setSelecte is called. Nothing here keeps only one coupon selected
             * at a time.
             */
            private boolean isSelecte;

            public boolean isSelecte() {
                return isSelecte;
            }

            public void setSelecte(boolean selecte) {
                isSelecte = selecte;
            }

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

            public Object getDiscount() {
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

            public int getState() {
                return state;
            }

            public int getLimitTime() {
                return limitTime;
            }

            public String getGetTime() {
                return getTime;
            }

            public Object getAllowUse() {
                return allowUse;
            }

            public String getCourseName() {
                return courseName;
            }
        }
    }
}
