/*
 * Callbacks used by ZbbMainPresenter: getVersion receives the info part of a 200 version reply,
 * and setAdvertListData receives the whole advert model.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.CheckVersionBean;
import com.jallatec.zbb.ui.main.model.SquareAdvertDataModel;

public interface IZbbMainView {
    void getVersion(CheckVersionBean.InfoBean checkVersionBean);
    void setAdvertListData(SquareAdvertDataModel bean);
}
