/*
 * Single callback that delivers a footprint query result as one model.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.MineFootPrintModel;

public interface IMineFootPrintView {

    void queryDataResult(MineFootPrintModel data);

}
