/*
 * Callback telling the view that an edited address was saved.
 */
package com.jallatec.zbb.ui.setting.view;

public interface IEditAdressView {
    void saveAddressSuccess();
}
