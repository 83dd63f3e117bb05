/*
 * Response model for the copywriting request. It holds a single info object with an id, the text
 * and a state flag, filled through setters. ZbbUploadCameraPresenter passes it to the upload view
 * after a 200 response.
 */
package com.jallatec.zbb.ui.camera.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

public class CopyWritingInfoModel extends ZbbBaseModel {

    /**
     * info : {"copywritingId":1,"copywriting":"床前明月光，疑是地上霜。","state":1}
     */

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Plain holder for one copywriting entry. The info field stays null until setInfo runs, so
     * readers of getInfo must expect null.
     */
    public static class InfoBean {
        /**
         * copywritingId : 1
         * copywriting : 床前明月光，疑是地上霜。
         * state : 1
         */

        private int copywritingId;
        private String copywriting;
        private int state;

        public int getCopywritingId() {
            return copywritingId;
        }

        public void setCopywritingId(int copywritingId) {
            this.copywritingId = copywritingId;
        }

        public String getCopywriting() {
            return copywriting;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
