/*
 * Callback telling the settings view that logout has completed successfully.
 */
package com.jallatec.zbb.ui.setting.view;

public interface ISettingView {
    void logoutSuccess();
}
