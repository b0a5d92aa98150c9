/*
 * Reads named string constants from the main application's generated BuildConfig class by
 * reflection, and reads the installed package's version code. Each public string getter loads its
 * value on the first call and caches it in a static field. Because null means "not loaded yet", a
 * constant that is missing or fails to load comes back as null and is looked up again on every
 * later call. The cache fields are not synchronized, so concurrent first calls may each run the
 * reflective lookup.
 */
package com.prirara.publiclib.pub_utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;

public class BuildConfigHelper {
    private static final String BUILD_CONFIG = "BuildConfig";

    private static final String MAIN_APP_PACKAGENAME = "com.ralsatia.preschoolrobt";

    private static final String PROVIDER_VERSION = "PROVIDER_VERSION";
    private static final String APP_ID = "APP_ID";
    private static final String APP_KEY = "APP_KEY";
    private static final String VERSION_NAME = "VERSION_NAME";


    /**
     * Each cache stays null until its getter succeeds once; a failed lookup leaves it null, so
     * that getter retries each time.
     */
    private static String providerVersionValue=null;
    private static String appIdValue=null;
    private static String appKeyValue=null;
    private static String weixinAppIdValue =null;
    private static String weixinPartnerIdValue =null;
    private static String versionName=null;

    /**
     * Known values that providerVersion() may return; ResUtil appends the provider version as a
     * resource-name suffix.
     */
    public static final String PROVIDER_VERSION_RALSATIA = "ralsatia";
    public static final String PROVIDER_VERSION_IOT_LIFE = "iot_life";

    public static final String WEIXIN_APP_ID = "WEIXIN_APP_ID";
    public static final String WEIXIN_PARTNER_ID = "WEIXIN_PARTNER_ID";

    public static String providerVersion()
    {
        if(providerVersionValue==null)
        {
            providerVersionValue =getBuildConfigField(PROVIDER_VERSION);
        }
        return providerVersionValue;
    }

    public static String getAppId(){
        if (appIdValue == null) {
            appIdValue = getBuildConfigField(APP_ID);
        }
        return appIdValue;
    }
    public static String getAppKey(){
        if (appKeyValue == null) {
            appKeyValue = getBuildConfigField(APP_KEY);
        }
        return appKeyValue;
    }
    public static String getVersionName(){
        if (versionName == null) {
            versionName = getBuildConfigField(VERSION_NAME);
        }
        return versionName;
    }
    public static String getWeixinAppId(){
        if(weixinAppIdValue == null){
            weixinAppIdValue = getBuildConfigField(WEIXIN_APP_ID);
        }
        return weixinAppIdValue;
    }
    public static String getWeixinPartnerId(){
        if(weixinPartnerIdValue == null){
            weixinPartnerIdValue = getBuildConfigField(WEIXIN_PARTNER_ID);
        }
        return weixinPartnerIdValue;
    }


    /**
     * 获取BuildConfig 类的变量值
     * @param fieldName 变量名
     * @return
     */
    private static String getBuildConfigField(String fieldName) {
        try {
            // Only the format pattern "%s.%s" is lowercased, not its arguments, so the class name
            // is the package constant plus ".BuildConfig" with its case kept.
            final Class BuildConfig = Class.forName(String.format("%s.%s".toLowerCase(), MAIN_APP_PACKAGENAME, BUILD_CONFIG));
            final Field field = BuildConfig.getDeclaredField(fieldName);
            // The field is static, so the object passed to get is not used as a receiver; a field
            // whose value is not a String throws ClassCastException, which none of the catches
            // below handle.
            return (String) field.get(BuildConfig);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached after any of the three caught failures, so callers see null.
        return null;
    }

    /**
     * 获取APP版本号
     * @param context
     * @return
     */
    public static int getAppVersion(Context context){
        // 1 is the result when the app's own package cannot be found.
        int versionCode=1;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // 当前版本的版本号
            versionCode = info.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
