package com.jallatec.zbb.ui.course.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * Answer of the public course package list (package/app/public/getPackageList). The callers only
 * pass it on, none reads a field of it yet.
 */
public class CourseListModel extends ZbbBaseModel {
}
