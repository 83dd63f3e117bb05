/*
 * Callbacks that report whether an upload of written work failed or finished.
 */
package com.jallatec.zbb.ui.production.view;

public interface IUploadWriteView{

    void uploadFailed();

    void uploadResult();

}
