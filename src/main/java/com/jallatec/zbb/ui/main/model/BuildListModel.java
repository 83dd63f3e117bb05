/*
 * Holds the option lists for building a student's archive, each parsed from a response. Each bean
 * pairs a numeric id with a display name. The grade and hobby beans also carry a checked flag that
 * the screen switches in place. The models have no logic; callers read the getters after parsing.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * Option lists for building a student's archive: relations to the student, grades and hobbies.
 * Each list endpoint fills only its own list.
 */
public class BuildListModel extends ZbbBaseModel {

    /**
     * A list missing from the response stays at Java's default of null, so a caller reading a list
     * its endpoint doesn't fill gets null, not an empty list.
     */
    private List<AppRelationBean> appRelation;
    private List<AppClassBean> appClass;
    private List<AppInterestBean> appInterest;

    public List<AppRelationBean> getAppRelation() {
        return appRelation;
    }

    public List<AppClassBean> getAppClass() {
        return appClass;
    }

    public List<AppInterestBean> getAppInterest() {
        return appInterest;
    }

    /**
     * 与学生关系
     */
    public static class AppRelationBean extends ZbbBaseModel {

        /**
         * StudentRelationDialog shows only the name; the id is kept here for callers that need it.
         */
        private int relationId;
        private String relationName;

        public int getRelationId() {
            return relationId;
        }

        public String getRelationName() {
            return relationName;
        }
    }

    /**
     * 年级; checked is the chip's selection on screen.
     */
    public static class AppClassBean extends ZbbBaseModel {

        private int classId;
        private String className;
        /**
         * Starts false unless the response sets it; setChecked lets the screen update the
         * selection without copying the bean.
         */
        private boolean checked;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * 兴趣爱好; checked is the chip's selection on screen.
     */
    public static class AppInterestBean extends ZbbBaseModel {

        private int interestId;
        private String interestName;
        private boolean checked;

        public int getInterestId() {
            return interestId;
        }

        /**
         * Only the hobby bean has setters for id and name, so it is the one type here that can be
         * built or edited on the device.
         */
        public void setInterestId(int interestId) {
            this.interestId = interestId;
        }

        public String getInterestName() {
            return interestName;
        }

        public void setInterestName(String interestName) {
            this.interestName = interestName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
