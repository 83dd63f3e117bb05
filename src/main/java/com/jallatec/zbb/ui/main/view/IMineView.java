/*
 * Callbacks for profile info, login failure and a clock-in count.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.ClockNumBean;
import com.jallatec.zbb.ui.setting.model.UserInfoBean;

public interface IMineView {
    void setMineData(UserInfoBean.InfoBean data);

    void loginFailed();

    void clockNum(ClockNumBean data);
}
