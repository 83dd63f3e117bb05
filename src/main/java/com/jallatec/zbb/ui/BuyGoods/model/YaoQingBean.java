package com.jallatec.zbb.ui.BuyGoods.model;

import java.util.List;

/**
 * Invitation summary: the rewards per invited friend, the totals so far and a page of invitees.
 */
public class YaoQingBean {

    /**
     * Lollipops for an invitee who takes a course.
     */
    private int courseReward;
    /**
     * Lollipops for an invitee who uploads a work.
     */
    private int workReward;
    private int allIntroNum;
    private int allLollipopNum;
    private PageBean page;

    public int getCourseReward() {
        return courseReward;
    }

    public int getWorkReward() {
        return workReward;
    }

    public int getAllIntroNum() {
        return allIntroNum;
    }

    public int getAllLollipopNum() {
        return allLollipopNum;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private List<YaoQingRecordsBean> records;

        public List<YaoQingRecordsBean> getRecords() {
            return records;
        }
    }
}
