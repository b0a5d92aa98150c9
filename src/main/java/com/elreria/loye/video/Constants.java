/*
 * Holds four public static string constants with fixed values; nothing in this class reads or
 * writes them.
 */
package com.elreria.loye.video;

public class Constants {
    public static final String BEI_BEI_LI = "bei_bei_li";
    public static final String SP_LOGIN_REMEMBER_PWD = "login_remember_pwd";
    public static final String SP_WIFI_NAME = "sp_wifi_name";
    public static final String SP_WIFI_PWD = "sp_wifi_pwd";
}
