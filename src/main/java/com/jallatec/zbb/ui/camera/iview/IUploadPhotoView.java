/*
 * Callbacks for ZbbUploadCameraPresenter's upload screen: the copywriting text, the save result
 * with the server response code, and error text.
 */
package com.jallatec.zbb.ui.camera.iview;

import com.jallatec.zbb.ui.camera.model.CopyWritingInfoModel;
import com.jallatec.zbb.ui.camera.model.SavePhotoModel;

public interface IUploadPhotoView {
    void queryCopywritingInfo(CopyWritingInfoModel copywritingInfo);
    void querySaveOpus(SavePhotoModel savePhotoModel,int opusCode);
    void ratingError(String msg);
}
