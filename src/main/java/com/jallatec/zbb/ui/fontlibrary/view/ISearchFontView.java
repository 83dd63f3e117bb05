/*
 * Callbacks for a search screen: a word result, a parameterless collect-status change, and word
 * ruler data.
 */
package com.jallatec.zbb.ui.fontlibrary.view;

import com.jallatec.zbb.ui.fontlibrary.model.WordFontModel;
import com.jallatec.zbb.ui.fontlibrary.model.WordRulerModel;

public interface ISearchFontView {

    void setFontLibListData(WordFontModel.WordBean wordModels);

    void changeCollectStatus();

    void wordStandard(WordRulerModel wordRulerModel);
}
