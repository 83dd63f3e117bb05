/*
 * Holds the shared key string "address_model" for settings code.
 */
package com.jallatec.zbb.ui.setting;

public class SettingContants {

    public static final String KEY_ADDRESS_MODEL = "address_model";


}
