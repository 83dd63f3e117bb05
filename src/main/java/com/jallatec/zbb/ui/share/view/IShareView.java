/*
 * Callback through which the share presenter hands the poster reply to its screen.
 */
package com.jallatec.zbb.ui.share.view;

import com.jallatec.zbb.ui.share.model.SharePosterModel;

public interface IShareView {
    void posterDataCallBack(SharePosterModel sharePosterModel);
}
