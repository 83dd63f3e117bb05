/*
 * Empty view contract; implementing it requires no methods.
 */
package com.jallatec.zbb.ui.course.view;

public interface ICourseDescriptionView {
}
