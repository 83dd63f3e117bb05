/*
 * Callbacks for explore-screen advert and reading lists. Adverts arrive as a list of
 * AdvertListBean here, not as the whole SquareAdvertDataModel.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.SquareAdvertDataModel;
import com.jallatec.zbb.ui.main.model.ExploreListModel;

import java.util.List;

public interface IExploreView {


    void setAdvertListData(List<SquareAdvertDataModel.AdvertListBean> bean);

    void setReadingListData(List<ExploreListModel.PageBean.RecordsBean> list);
}
