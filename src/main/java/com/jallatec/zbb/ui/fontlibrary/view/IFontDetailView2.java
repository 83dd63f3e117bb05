/*
 * Single callback that receives a loaded WordDetailModel2 for display.
 */
package com.jallatec.zbb.ui.fontlibrary.view;

import com.jallatec.zbb.ui.fontlibrary.model.WordDetailModel2;

public interface IFontDetailView2 {
    void wordDetailResult(WordDetailModel2 wordDetailModel);
}
