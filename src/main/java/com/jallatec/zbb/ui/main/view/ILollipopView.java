/*
 * Single callback that delivers a StarModel for the lollipop list.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.StarModel;

public interface ILollipopView {
    void setLollipopListData(StarModel data);
}
