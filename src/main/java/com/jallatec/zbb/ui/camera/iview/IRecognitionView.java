/*
 * Callback through which RecognitionPresenter delivers the stroke data for one word.
 */
package com.jallatec.zbb.ui.camera.iview;

import com.jallatec.zbb.ui.camera.model.ZbbWordModel;

public interface IRecognitionView {

    void setRadicalList(ZbbWordModel radicalList);

}
