/*
 * Callbacks for a work detail screen: detail data, save success, count updates, a domain string
 * and error messages.
 */
package com.jallatec.zbb.ui.production.view;

import com.jallatec.zbb.ui.production.model.WriteOpusDetail;

public interface IWriteWallDetailView {
    //设置获取数据
    void setWriteWallDetailData(WriteOpusDetail data);

    void saveSuccess();

    void insCount();

    void setCoutUpSuccess(Boolean success);

    void setDomain(String domain);

    void Excep(String msg);

}
