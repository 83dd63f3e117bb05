/*
 * Declares the single callback an implementing view gets when a plan is added.
 */
package com.jallatec.zbb.ui.course.view;

public interface IAddCourseView{
    void addPlanSuccess();
}
