/*
 * Single callback that delivers invited-people share data.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.GetSharePeopleModel;

public interface IMineInvitedView {

    void getShareData(GetSharePeopleModel.GetSharePeopleBean model);

}
