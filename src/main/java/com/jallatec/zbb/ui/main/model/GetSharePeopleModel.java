package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * 我的邀请: one page of the people the user invited.
 */
public class GetSharePeopleModel extends ZbbBaseModel {

    private GetSharePeopleBean getSharePeople;

    public GetSharePeopleBean getGetSharePeople() {
        return getSharePeople;
    }

    public static class GetSharePeopleBean extends ZbbBaseModel {

        /**
         * Number of invited people over all pages.
         */
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends ZbbBaseModel {

            private String accountName;
            /**
             * Avatar path relative to the upload base URL.
             */
            private String accountImg;
            private String createTime;
            /**
             * 0 = invited only, otherwise registered.
             */
            private int invitationState;
            /**
             * Text of the reward this invitation earned.
             */
            private String consumptionDetails;

            public String getAccountName() {
                return accountName;
            }

            public String getAccountImg() {
                return accountImg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getInvitationState() {
                return invitationState;
            }

            public String getConsumptionDetails() {
                return consumptionDetails;
            }
        }
    }
}
