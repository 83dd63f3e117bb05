/*
 * Carries a list of class plan entries, each holding plan, class and user ids, a course-ware name
 * and time strings. The outer list has a getter and a setter, but the entries have only getters,
 * so their values come from whatever fills the fields directly.
 */
package com.jallatec.zbb.ui.course.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class CoursePlanModel extends ZbbBaseModel{
    private List<ClassPlanListBean> classPlanList;

    public List<ClassPlanListBean> getClassPlanList() {
        return classPlanList;
    }

    public void setClassPlanList(List<ClassPlanListBean> classPlanList) {
        this.classPlanList = classPlanList;
    }

    public static class ClassPlanListBean extends ZbbBaseModel{
        /**
         * No setter or constructor assigns these private fields, so unless they are filled
         * reflectively they keep their defaults of 0 and null.
         */
        private int planId;
        private String planTime;
        private int planType;
        private int isShortMessage;
        private int classId;
        private int userId;
        private String courseWareName;
        private String planTimeType;

        public int getPlanId() {
            return planId;
        }

        public String getPlanTime() {
            return planTime;
        }

        public int getPlanType() {
            return planType;
        }

        public int getIsShortMessage() {
            return isShortMessage;
        }

        public int getClassId() {
            return classId;
        }

        public int getUserId() {
            return userId;
        }

        public String getCourseWareName() {
            return courseWareName;
        }

        public String getPlanTimeType() {
            return planTimeType;
        }
    }
}
