/*
 * Names a preferences store and the key inside it for an MTU length setting.
 */
package com.elreria.loye.other;

/**
 * 用于APP设置
 **/
public class SettingsConstants {

    public static final String PREF_SETTINGS_NAME = "esp_settings";
    public static final String PREF_SETTINGS_KEY_MTU_LENGTH = "esp_settings_mtu_length";

}
