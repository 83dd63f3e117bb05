package com.jallatec.zbb.ui.fontlibrary.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * A page of the word list of the character library. The screen does not show the list yet, so
 * no field of it is read.
 */
public class FontLibListModel extends ZbbBaseModel {

    /**
     * One word of the list.
     */
    public static class RecordsBean extends ZbbBaseModel {
    }
}
