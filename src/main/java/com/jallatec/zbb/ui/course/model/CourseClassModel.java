/*
 * Read-only JSON shape for a course listing. It holds a courseType string, a list of package
 * blocks whose records describe packages and their display style, and a flat list of courseware
 * entries. Each class here declares getters only, with no constructor or setter, so values arrive
 * only through reflective deserialization. A bare new instance returns 0, false and null
 * throughout. Getters return the stored fields as they are, lists included, so changing a returned
 * list changes the model.
 */
package com.jallatec.zbb.ui.course.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class CourseClassModel extends ZbbBaseModel {

    private String courseType;
    private List<PackageInfoListBean> packageInfoList;
    private List<CourseListBean> courseList;

    public String getCourseType() {
        return courseType;
    }


    public List<PackageInfoListBean> getPackageInfoList() {
        return packageInfoList;
    }


    public List<CourseListBean> getCourseList() {
        return courseList;
    }


    /**
     * Each block carries total, size, current and pages counters beside its records. Nothing here
     * checks them against the records list, so records.size() can differ from size or total. A
     * JSON null records value stays null.
     */
    public static class PackageInfoListBean extends ZbbBaseModel {

        private int total;
        private int size;
        private int current;
        private boolean searchCount;
        private int pages;
        /**
         * The wildcard element type gives Gson no bean to build, so entries arrive as Maps, Lists,
         * Strings, Booleans or Doubles.
         */
        private List<?> orders;
        private List<RecordsBean> records;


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

        public static class RecordsBean extends ZbbBaseModel {

            private int packageId;
            private String packageName;
            private int progress;
            private int teachMode;
            private int teachTarget;
            private int courseNum;
            private String remark;
            private String lastStudyCourseName;
            private String studyTime;
            /**
             * styleId and style are parsed separately. Nothing ties styleId to style.getStyleId(),
             * and style is null when its key is absent.
             */
            private int styleId;
            private StyleBean style;
            private String buttonPicUrl;
            private String backgroundPicUrl;
            private String bgmUrl;
            /**
             * Boxed Integer, unlike the int fields around it, so a missing or null key yields null
             * rather than 0. Unboxing that null, as in int s = getStudyState(), throws
             * NullPointerException.
             */
            private Integer studyState;

            public int getPackageId() {
                return packageId;
            }


            public String getPackageName() {
                return packageName;
            }


            public int getTeachMode() {
                return teachMode;
            }


            public int getTeachTarget() {
                return teachTarget;
            }


            public int getCourseNum() {
                return courseNum;
            }


            public String getRemark() {
                return remark;
            }


            public String getLastStudyCourseName() {
                return lastStudyCourseName;
            }


            public String getStudyTime() {
                return studyTime;
            }


            public int getStyleId() {
                return styleId;
            }


            public StyleBean getStyle() {
                return style;
            }


            public String getButtonPicUrl() {
                return buttonPicUrl;
            }


            public String getBackgroundPicUrl() {
                return backgroundPicUrl;
            }


            public String getBgmUrl() {
                return bgmUrl;
            }


            public int getProgress() {
                return progress;
            }


            public Integer getStudyState() {
                return studyState;
            }


            /**
             * Has the same fields as CourseDetailModel.StyleBean but is a distinct type without
             * setters, so an instance of one cannot be assigned to or cast to the other.
             */
            public static class StyleBean  extends ZbbBaseModel{

                private int styleId;
                private String styleName;
                private int dynamicEffect;
                private int bgm;
                private int buttonPic;
                private int backgroundPic;
                private int width;
                private int height;
                private int coordinateX;
                private int coordinateY;

                public int getStyleId() {
                    return styleId;
                }


                public String getStyleName() {
                    return styleName;
                }


                public int getDynamicEffect() {
                    return dynamicEffect;
                }


                public int getBgm() {
                    return bgm;
                }


                public int getButtonPic() {
                    return buttonPic;
                }


                public int getBackgroundPic() {
                    return backgroundPic;
                }


                public int getWidth() {
                    return width;
                }


                public int getHeight() {
                    return height;
                }


                public int getCoordinateX() {
                    return coordinateX;
                }


                public int getCoordinateY() {
                    return coordinateY;
                }

            }
        }
    }

    public static class CourseListBean extends ZbbBaseModel {

        private int courseWareId;
        private String courseWareName;
        private String sourceUrl;
        private String buttonPicUrl;
        /**
         * Here style is an int, while in RecordsBean the same key maps to a StyleBean object. A
         * JSON object under this key makes Gson's parse fail rather than leave 0.
         */
        private int style;
        private int orders;

        public int getCourseWareId() {
            return courseWareId;
        }


        public int getOrders() {
            return orders;
        }


        public int getStyle() {
            return style;
        }

        public String getCourseWareName() {
            return courseWareName;
        }


        public String getButtonPicUrl() {
            return buttonPicUrl;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }
    }
}
