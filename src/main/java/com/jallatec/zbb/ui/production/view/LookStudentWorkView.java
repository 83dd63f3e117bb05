/*
 * Callbacks for viewing a user's works and the viewer's own write count, plus count-up results
 * that carry a type code.
 */
package com.jallatec.zbb.ui.production.view;

import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.production.model.MineWriteNum;

import java.util.List;

public interface LookStudentWorkView {

    //查看用户编写的作品
    void queryStudenyWork(List<ProductWallModel> wallModelList);

    //查看自己编写次数
    void queryMineWriteNum(MineWriteNum mineWriteNum);

    void setCoutUpSuccess(Boolean success, int type);
}
