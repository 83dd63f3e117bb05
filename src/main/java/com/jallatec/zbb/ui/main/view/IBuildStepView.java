/*
 * Callbacks for build-step results: a positioned list result, account check data and completion.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.BuildListModel;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;

public interface IBuildStepView {
    void queryResult(int position, BuildListModel data);

    void queryCheckData(AppAccountModel model);

    void buildResult();
}
