/*
 * Single callback that reports a boolean collected state to the implementer.
 */
package com.jallatec.zbb.ui.fontlibrary.view;

public interface IFontVideoView {
    void changeCollectStatus(boolean  isCollect);
}
