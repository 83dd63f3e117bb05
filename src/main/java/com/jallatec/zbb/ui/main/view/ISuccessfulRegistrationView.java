/*
 * Single callback that delivers a registration-success model.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.SuccessfulRegistrationModel;

public interface ISuccessfulRegistrationView {
    void setData(SuccessfulRegistrationModel data);
}
