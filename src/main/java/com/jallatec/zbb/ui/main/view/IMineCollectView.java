/*
 * Callbacks for the collection screen: collected items, confirmation that an item was removed, and
 * word-ruler standard data.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.fontlibrary.model.WordRulerModel;
import com.jallatec.zbb.ui.main.model.MineCollectModel;

public interface IMineCollectView {

    void mineCollectData(MineCollectModel.MyCollectionBean model);

    void removeCollect();

    void wordStandard(WordRulerModel data);
}
