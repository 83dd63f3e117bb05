/*
 * Callbacks for notifications: a page of news records for the list, and one message's detail.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.NewsDetailModel;
import com.jallatec.zbb.ui.main.model.NewsListModel;

import java.util.List;

public interface IMineNotifyView {
    void newsListResult(List<NewsListModel.PageBean.RecordsBean> data);

    void newDetaiResult(NewsDetailModel.MessageInfoBean data);

}
