package com.jallatec.zbb.ui.camera.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * Answer data of saving a work (userOpus/app/save); the screen only reads the response code.
 */
public class SavePhotoModel extends ZbbBaseModel {
}
