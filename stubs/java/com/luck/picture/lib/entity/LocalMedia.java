// Stand-in for PictureSelector (com.luck.picture.lib): one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    /** Length of a video in milliseconds; 0 for images. */
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
