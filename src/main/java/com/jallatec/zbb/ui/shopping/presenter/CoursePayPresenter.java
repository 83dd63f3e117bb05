/*
 * Presenter bound to an ICoursePayView; it adds nothing to BasePresenter beyond passing the view
 * to the super constructor.
 */
package com.jallatec.zbb.ui.shopping.presenter;

import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.ui.shopping.view.ICoursePayView;

/**
 * <pre>
 *     desc   :课程支付
 * </pre>
 */
public class CoursePayPresenter extends BasePresenter<ICoursePayView> {

    public CoursePayPresenter(ICoursePayView mView) {
        super(mView);

    }
}
