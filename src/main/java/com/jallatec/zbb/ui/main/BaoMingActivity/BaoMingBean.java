package com.jallatec.zbb.ui.main.BaoMingActivity;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * End of the sign-up period for the countdown.
 */
public class BaoMingBean extends ZbbBaseModel {

    /**
     * Epoch time in milliseconds.
     */
    private long time;

    public long getTime() {
        return time;
    }
}
