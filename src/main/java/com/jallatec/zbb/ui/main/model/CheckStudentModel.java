package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * Answer of the student update endpoint; its callers read only the response code.
 */
public class CheckStudentModel extends ZbbBaseModel {
}
