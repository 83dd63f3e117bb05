package com.jallatec.zbb.base.json;

import java.io.Serializable;

/**
 * Base of the app's data models. Serializable, so a model can travel in an Intent or a Bundle.
 */
public class ZbbBaseModel implements Serializable {
}
