/*
 * Receives history records as a list of image groups, one inner list per record.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.ninegridelayout.Image;

import java.util.List;

public interface IHistroyRecordView {
    void setHistroyData(List<List<Image>> bean);
}
