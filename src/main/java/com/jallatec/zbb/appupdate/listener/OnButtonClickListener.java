package com.jallatec.zbb.appupdate.listener;

/**
 * Clicks on the update dialog's buttons.
 */
public interface OnButtonClickListener {

    int UPDATE = 0;
    int CANCEL = 1;

    /**
     * id is UPDATE or CANCEL.
     */
    void onButtonClick(int id);
}
