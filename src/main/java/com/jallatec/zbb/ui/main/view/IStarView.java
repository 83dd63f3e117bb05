/*
 * Single callback that delivers a StarModel for the star list.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.StarModel;

public interface IStarView {
    void setStarListData(StarModel data);
}
