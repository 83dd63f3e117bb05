/*
 * Holds the parsed reply of the poster-template query. The outer model wraps one paging object,
 * and that object holds page counters and a list of template records. Each record describes a
 * background image and the width, height, X and Y of the user-name, name, head, QR-code and works
 * elements placed on it. No field has a setter, so values are filled from outside these classes
 * and callers only read them.
 */
package com.jallatec.zbb.ui.share.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class ShareBackGroundModel extends ZbbBaseModel {

    /**
     * Stays null, like any unset reference field, when the reply carries no template page, so
     * callers must check it before reading records.
     */
    private PosterTempBean posterTemp;

    public PosterTempBean getPosterTemp() {
        return posterTemp;
    }

    /**
     * One page of templates: the counters describe the paging and records holds this page's
     * entries.
     */
    public static class PosterTempBean extends ZbbBaseModel {
        private int total;
        private int size;
        private int current;
        private boolean searchCount;
        private int pages;
        /**
         * Null when the reply has no records, so check it before iterating; an empty list means
         * the page exists but is empty.
         */
        private List<RecordsBean> records;
        /**
         * The wildcard type means elements can only be read as Object; no element type is fixed
         * here.
         */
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

        /**
         * One poster template: a background image plus four sized and positioned element boxes.
         */
        public static class RecordsBean extends ZbbBaseModel {

            private int posterTemplateId;
            private String posterTemplateName;
            private String backgroundImg;
            /**
             * The only size held as a double; every other size and position is an int.
             */
            private double backgroundWidth;
            private int backgroundHeight;
            private int userNameWidth;
            private int userNameHeight;
            /**
             * Each element group is a width, height, X and Y set; any value missing from the reply
             * stays 0.
             */
            private int userNameX;
            private int userNameY;
            private int nameWidth;
            private int nameHeight;
            private int nameX;
            private int nameY;
            private int headWidth;
            private int headHeight;
            private int headX;
            private int headY;
            private int qrCodeWidth;
            private int qrCodeHeight;
            private int qrCodeX;
            private int qrCodeY;
            private int worksWidth;
            private int worksHeight;
            private int worksX;
            private int worksY;

            public int getPosterTemplateId() {
                return posterTemplateId;
            }

            public String getPosterTemplateName() {
                return posterTemplateName;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            /**
             * Returns a double, so arithmetic with the int sizes widens to double; for example,
             * 750.0 / 1334 gives about 0.562 rather than 0.
             */
            public double getBackgroundWidth() {
                return backgroundWidth;
            }

            public int getBackgroundHeight() {
                return backgroundHeight;
            }



            public int getWorksWidth() {
                return worksWidth;
            }

            public int getWorksHeight() {
                return worksHeight;
            }

            public int getWorksX() {
                return worksX;
            }

            public int getWorksY() {
                return worksY;
            }

            public int getHeadWidth() {
                return headWidth;
            }

            public int getHeadHeight() {
                return headHeight;
            }

            public int getHeadX() {
                return headX;
            }

            public int getHeadY() {
                return headY;
            }

            public int getNameWidth() {
                return nameWidth;
            }

            public int getNameHeight() {
                return nameHeight;
            }

            public int getNameX() {
                return nameX;
            }

            public int getNameY() {
                return nameY;
            }

            public int getUserNameWidth() {
                return userNameWidth;
            }

            public int getUserNameHeight() {
                return userNameHeight;
            }

            public int getUserNameX() {
                return userNameX;
            }

            public int getUserNameY() {
                return userNameY;
            }

            public int getQrCodeWidth() {
                return qrCodeWidth;
            }

            public int getQrCodeHeight() {
                return qrCodeHeight;
            }

            public int getQrCodeX() {
                return qrCodeX;
            }

            public int getQrCodeY() {
                return qrCodeY;
            }
        }
    }
}
