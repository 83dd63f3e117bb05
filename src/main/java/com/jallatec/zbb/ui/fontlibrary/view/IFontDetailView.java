/*
 * Receives a loaded WordDetailModel and a boolean collected state for display.
 */
package com.jallatec.zbb.ui.fontlibrary.view;

import com.jallatec.zbb.ui.fontlibrary.model.WordDetailModel;

public interface IFontDetailView {
    void wordDetailResult(WordDetailModel wordDetailModel);

    void changeCollectStatus(boolean isCollect);
}
