/*
 * Callback for RatingWordCameraPresenter: receives either the OCR rating result or an error
 * message.
 */
package com.jallatec.zbb.ui.camera.iview;

import com.jallatec.zbb.ui.main.model.ZbbOcrModel;

public interface IRatingWordView {

    void setRatingResult(ZbbOcrModel ratingResult);
    void ratingError(String msg);

}
