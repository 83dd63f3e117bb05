package com.jallatec.zbb.ui.setting.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * Answer of appUser/app/checkUser in the settings API; no caller reads a field of it.
 */
public class SettingStudentDataModel extends ZbbBaseModel {
}
