/*
 * Course-offer response: packageList wraps one request's package records. Each record carries an
 * id, a name, two image paths, two courseware counts and the jumpMode that decides where a tap
 * leads. There are only getters, so the records are read-only after parsing.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * 挑选课程: one page of the course packages on offer.
 */
public class MainZbbCourseModel extends ZbbBaseModel {

    private PackageListBean packageList;

    public PackageListBean getPackageList() {
        return packageList;
    }

    public static class PackageListBean extends ZbbBaseModel {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends ZbbBaseModel {

            /**
             * Id of the package, passed on when a tap opens a screen for it.
             */
            private int packageId;
            private String packageName;
            /**
             * Image paths relative to the upload base URL.
             */
            private String packageImg;
            /**
             * A second image path, read through getExaminePic like packageImg.
             */
            private String examinePic;
            private int courseWareTotal;
            /**
             * With courseWareTotal 10 and studyCourseWareNum 3, three of ten coursewares are
             * studied; nothing here checks that the studied count stays within the total.
             */
            private int studyCourseWareNum;
            /**
             * 2 = sign up through the WeChat mini program, otherwise open the class list.
             */
            private int jumpMode;

            public int getPackageId() {
                return packageId;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getPackageImg() {
                return packageImg;
            }

            public String getExaminePic() {
                return examinePic;
            }

            public int getCourseWareTotal() {
                return courseWareTotal;
            }

            public int getStudyCourseWareNum() {
                return studyCourseWareNum;
            }

            public int getJumpMode() {
                return jumpMode;
            }
        }
    }
}
