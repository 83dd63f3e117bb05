/*
 * Callbacks through which a view receives sign-up countdown data and a source-package notice.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.BaoMingActivity.BaoMingBean;

public interface IBaomingView {
    void countdownTime(BaoMingBean data);

    void sourcePackage();
}
