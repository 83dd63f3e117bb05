package com.jallatec.zbb.ui.production.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * Answer of the "my works" count query of a package; the screen does not read a field of it yet.
 */
public class MineWriteNum extends ZbbBaseModel {
}
