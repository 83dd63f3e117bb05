/*
 * Callback through which CourseJzVideoPresenter hands over a fetched writing-video URL.
 */
package com.jallatec.zbb.ui.video.view;

public interface IJzVideoView {
    void videoUrl(String url);
}
