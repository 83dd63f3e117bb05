/*
 * Reads one page of course packages as packageList.records, each record carrying a package id and
 * a name. The class has getters only, so its fields are filled from outside by the JSON reader.
 */
package com.jallatec.zbb.ui.course.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * A page of the bought course packages, offered as choices when adding a course plan.
 */
public class CoursePlanNameModel extends ZbbBaseModel {

    /**
     * Returned as stored, so it is null when the answer has no packageList.
     */
    private PackageListBean packageList;

    public PackageListBean getPackageList() {
        return packageList;
    }

    public static class PackageListBean extends ZbbBaseModel {

        private List<RecordsBean> records;

        /**
         * The records list is null, not empty, when nothing filled it, so callers must check it
         * before iterating.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends ZbbBaseModel {

            private int packageId;
            private String packageName;

            public int getPackageId() {
                return packageId;
            }

            public String getPackageName() {
                return packageName;
            }
        }
    }
}
