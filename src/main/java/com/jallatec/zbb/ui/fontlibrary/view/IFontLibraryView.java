/*
 * Single callback that hands a FontLibListModel to the implementing screen.
 */
package com.jallatec.zbb.ui.fontlibrary.view;

import com.jallatec.zbb.ui.fontlibrary.model.FontLibListModel;

public interface IFontLibraryView {
    void setFontLibListData(FontLibListModel fontLibListModels);

}
