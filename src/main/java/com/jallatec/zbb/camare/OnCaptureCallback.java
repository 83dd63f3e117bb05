package com.jallatec.zbb.camare;

/**
 * Result of CameraHelper.tackPicture, on the main thread.
 */
public interface OnCaptureCallback {

    /**
     * isCapture is false when no photo could be taken or saved; imgPath is then null.
     */
    void onCapture(boolean isCapture, String imgPath);
}
