/*
 * Holds one paged slice of study-history entries. The outer model wraps a StudyHistoryListBean,
 * which carries page counters, an orders list and the records list. Each record gives a courseware
 * name, two package names, a study time and a source URL as strings. All classes here expose
 * getters only, so fields keep Java defaults (0, false, null) unless filled from outside, for
 * example by reflection.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class MineFootPrintModel extends ZbbBaseModel {

    private StudyHistoryListBean studyHistoryList;

    public StudyHistoryListBean getStudyHistoryList() {
        return studyHistoryList;
    }


    /**
     * No counter here is derived from another or bounds-checked; each is returned exactly as
     * stored.
     */
    public static class StudyHistoryListBean extends ZbbBaseModel{

        private int total;
        private int size;
        private int current;
        private boolean searchCount;
        private int pages;
        /**
         * RecordsBean here resolves to the nested class below, which shadows the package's
         * top-level RecordsBean. The getter returns the stored list itself, so edits to it change
         * this model.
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

            private String coursewareName;
            private String packageName;
            private String cpackageName;
            private String studyTime;
            private String sourceUrl;

            public String getCoursewareName() {
                return coursewareName;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getCpackageName() {
                return cpackageName;
            }

            public String getStudyTime() {
                return studyTime;
            }

            public String getSourceUrl() {
                return sourceUrl;
            }
        }
    }
}
