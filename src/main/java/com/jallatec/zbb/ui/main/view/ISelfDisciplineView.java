/*
 * Single callback that delivers the list of self-discipline entries.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.SelfDisciplineModel;

import java.util.List;

public interface ISelfDisciplineView {
    void setSelfDisciplineData(List<SelfDisciplineModel.ListBean> list);
}
