/*
 * Reports star and lollipop counts, a total and a current value for each, together with one page
 * of account records. Each record entry gives record and user ids, a type, a consumption type and
 * quota, and consumption data and detail strings. All members here are getters only, so values
 * come only from outside filling, such as reflection, or stay at their defaults.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * 获取对应的棒棒糖和现在获得的对应的数量
 */
public class StarModel extends ZbbBaseModel {
    /**
     * Nothing relates nowStar to totalStar or nowLollipop to totalLollipop; a current value above
     * its total is returned unchanged.
     */
    private int totalStar;
    private int nowStar;
    private int totalLollipop;
    private int nowLollipop;
    private PageBean page;

    public int getTotalStar() {
        return totalStar;
    }

    public int getNowStar() {
        return nowStar;
    }

    public int getTotalLollipop() {
        return totalLollipop;
    }

    public int getNowLollipop() {
        return nowLollipop;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean extends ZbbBaseModel{

        private int total;
        private int size;
        private int current;
        private boolean searchCount;
        private int pages;
        /**
         * RecordsBean here resolves to the nested PageBean.RecordsBean, not the package's
         * top-level RecordsBean. getRecords returns the stored list, which may be null.
         */
        private List<RecordsBean> records;
        private List<?> orders;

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

        public static class RecordsBean extends ZbbBaseModel{

            private int userAccountRecordId;
            private int appUserId;
            private String consumptionData;
            /**
             * type and consumptionType are separate ints with no constants or checks here, and
             * both default to 0.
             */
            private int type;
            private String consumptionDetails;
            private int consumptionType;
            private int consumptionQuota;

            public int getUserAccountRecordId() {
                return userAccountRecordId;
            }

            public int getAppUserId() {
                return appUserId;
            }

            public String getConsumptionData() {
                return consumptionData;
            }

            public String getConsumptionDetails() {
                return consumptionDetails;
            }

            public int getType() {
                return type;
            }

            public int getConsumptionType() {
                return consumptionType;
            }

            public int getConsumptionQuota() {
                return consumptionQuota;
            }
        }
    }
}
