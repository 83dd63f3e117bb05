/*
 * View contract with one callback that delivers a TercherInfo.InfoBean.
 */
package com.jallatec.zbb.ui.course.view;

import com.jallatec.zbb.ui.course.model.TercherInfo;

public interface ITercherView {

  void  setTercherData(TercherInfo.InfoBean model);
}
