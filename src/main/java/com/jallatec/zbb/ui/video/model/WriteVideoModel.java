/*
 * Carries the writing-video URL from a writeVideo response, read-only.
 */
package com.jallatec.zbb.ui.video.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

public class WriteVideoModel  extends ZbbBaseModel {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
