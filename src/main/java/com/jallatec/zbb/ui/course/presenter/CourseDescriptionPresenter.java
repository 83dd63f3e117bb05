/*
 * Binds an ICourseDescriptionView to the shared presenter base and adds no requests or logic
 * beyond that constructor.
 */
package com.jallatec.zbb.ui.course.presenter;

import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.ui.course.view.ICourseDescriptionView;

public class CourseDescriptionPresenter extends BasePresenter<ICourseDescriptionView> {
    public CourseDescriptionPresenter(ICourseDescriptionView mView) {
        super(mView);
    }
}
