/*
 * Callbacks for the square screen: adverts, user dynamics, popularity and self-discipline lists,
 * playground and wall items, and weekly rankings. Each list arrives through its own method, so an
 * implementation can refresh each section separately.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.PopularityModel;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.main.model.RecordsBean;
import com.jallatec.zbb.ui.main.model.SelfDisciplineModel;
import com.jallatec.zbb.ui.main.model.SquareAdvertDataModel;
import com.jallatec.zbb.ui.main.model.UserDymaInfoModel;
import com.jallatec.zbb.ui.main.model.WeekRankModel;

import java.util.List;

public interface ISquareView {
    void setAdvertListData(SquareAdvertDataModel data);

    void setUserDymaInfoData(List<UserDymaInfoModel.ListBean> list);

    void setPopularityData(List<PopularityModel.ListBean> list);

    void setSelfDisciplineData(List<SelfDisciplineModel.ListBean> list);

    void getPlaygroundData(List<ProductWallModel> list);

    void getWeekRankData(List<WeekRankModel.ListBean> list);

    void getAdvertWallList(List<UserDymaInfoModel.ListBean> list);

    void getWallList(List<RecordsBean> list);

    /**
     * The result is a boxed Boolean, so implementations may see null as well as true or false;
     * type is passed through unchanged from the caller.
     */
    void setCoutUpSuccess(Boolean data, int type);
}
