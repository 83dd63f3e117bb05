package com.jallatec.zbb.zbbcamera.widget;

/**
 * Told the outcome of saving a picture.
 */
public interface ISavePicCallback {

    void saveComplete(String imgPath);

    void saveFailure(String result);
}
