/*
 * Single callback that delivers the full list of medal models.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.MedalModel;

import java.util.List;

public interface IMedalView {
    void setMedalData(List<MedalModel> list);
}
