package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * 广告数据: the square's banner adverts, its single package banner and the main screen's popup.
 */
public class SquareAdvertDataModel extends ZbbBaseModel {

    private List<AdvertListBean> advertList;
    private List<AdvertListBean> packageList;
    private List<AdvertListBean> popupList;

    public List<AdvertListBean> getAdvertList() {
        return advertList;
    }

    public List<AdvertListBean> getPackageList() {
        return packageList;
    }

    public List<AdvertListBean> getPopupList() {
        return popupList;
    }

    public static class AdvertListBean extends ZbbBaseModel {

        /**
         * Cover path relative to the upload base URL.
         */
        private String advertCoverSourceUrl;
        /**
         * 0 = no jump, 1 = WeChat mini program, 2 = H5 page, 3 = opened by another app (browser).
         */
        private int advertType;
        private String advertUrl;
        /**
         * Popup width as a percentage of the screen width.
         */
        private int widthProportion;

        public String getAdvertCoverSourceUrl() {
            return advertCoverSourceUrl;
        }

        public int getAdvertType() {
            return advertType;
        }

        public String getAdvertUrl() {
            return advertUrl;
        }

        public int getWidthProportion() {
            return widthProportion;
        }
    }
}
