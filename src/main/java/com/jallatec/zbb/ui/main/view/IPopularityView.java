/*
 * Single callback that delivers the list of popularity entries.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.PopularityModel;

import java.util.List;

public interface IPopularityView {
    void setPopularityData(List<PopularityModel.ListBean> list);
}
