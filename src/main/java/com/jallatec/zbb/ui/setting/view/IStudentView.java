/*
 * Callback telling the view that student data was saved successfully.
 */
package com.jallatec.zbb.ui.setting.view;

public interface IStudentView {
    void saveSucucess();
}
