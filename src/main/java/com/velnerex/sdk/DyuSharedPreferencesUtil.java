/*
 * Central store for SDK settings and session data. Almost every getter and setter goes through
 * common.getStringValue and common.setStringValue under a fixed key, and an empty string is the
 * default when nothing is stored. Objects such as the user info and the current device bean are
 * saved as Gson JSON strings and parsed back on read. A few values live only in memory: the SDK
 * type and the list of video point beans. Some setters also push the same value into
 * MWAccessConfig so that both stores stay in step.
 */
package com.velnerex.sdk;

import android.content.Context;

import com.telderia.cms.config.MWAccessConfig;
import com.google.gson.Gson;
import com.velnerex.basic.bean.UserInfo;
import com.velnerex.basic.bean.VedioPointBean;
import com.velnerex.dyusdk.basic.common;
import com.ralrotra.uim.app.Settings;

import java.util.ArrayList;
import java.util.List;

public class DyuSharedPreferencesUtil {
    public static Context mContext;
    public static String ProductType;
    public static Gson gson = new Gson();
    private static String CmsUrl;
    private static String DevCmsUrl;
    private static String UserID;
    private static String AccountID;
    private static String LoginSession;
    private static String DevID;
    private static String TelPhone;
    private static String AppKey;
    private static String ApiKey;
    private static String app_page_name;//Sdcard下的目录
    private static List<VedioPointBean> vedioPointsList = new ArrayList<VedioPointBean>();
    private static VedioPointBean DevCurrentBean;//默认或上次看的设备
    private static boolean isLiveWatching = true;
    /**
     * This value is held only in memory and never persisted, so it starts as minonix on every
     * process start until setSdkType is called; AppConfig and DyuBaseApplication branch on it.
     */
    private static SDKTYPE SDK_TYPE = SDKTYPE.minonix;
    private static int LOG_LEVEL = 0;
    private static String Mp3FilePathName;

    public static void init(Context context) {
        mContext = context;
    }

    public static SDKTYPE getSDK_TYPE() {
        return SDK_TYPE;
    }

    public static void setSdkType(SDKTYPE sdktype) {
        SDK_TYPE = sdktype;
    }

    public static String getapp_page_name() {
        return common.getStringValue("app_page_name", "");
    }

    public static void setapp_page_name(String app_page_names) {
        common.setStringValue("app_page_name", app_page_names);
    }

    public static String getAppKey() {
        return common.getStringValue("AppKey", "");
    }

    public static void setAppKey(String appKey) {
        common.setStringValue("AppKey", appKey);
        // appKey must not be null, because equals is called on it after it is stored. When the key
        // equals this one specific value, the third-party API choice in MWAccessConfig is also
        // set; any other key leaves that choice as it was.
        if (appKey.equals("app.beibeili.com.beibeili")) {
            MWAccessConfig.saveThrApiCmp(MWAccessConfig.ThrApiCmp_Minonix);
        }
    }

    public static String getApiKey() {
        return common.getStringValue("ApiKey", "");
    }

    public static void setApiKey(String apiKey) {
        common.setStringValue("ApiKey", apiKey);
    }

    public static int getlOG_LEVEL() {
        // The level is stored as text. The default "0" gives level 0, while a stored value that is
        // not a number makes parseInt throw NumberFormatException.
        return Integer.parseInt(common.getStringValue("LOG_LEVEL", "0"));
    }

    public static void setLOG_LEVEL(int lOG_LEVEL) {
        common.setStringValue("LOG_LEVEL", lOG_LEVEL + "");
    }

    public static String getUserID() {
        return common.getStringValue("UserID", "");
    }

    public static void setUserID(String userID) {
        // The user ID is also saved as the account in MWAccessConfig, so both stores hold the same
        // value.
        common.setStringValue("UserID", userID);
        MWAccessConfig.saveAccount(userID);
    }

    public static String getAccountID() {
        return common.getStringValue("AccountID", "");
    }

    public static void setAccountID(String accountID) {
        common.setStringValue("AccountID", accountID);
    }

    public static String getTelPhone() {
        return common.getStringValue("TelPhone", "");
    }

    public static void setTelPhone(String telPhone) {
        common.setStringValue("TelPhone", telPhone);
    }

    public static String getDevID() {
        return common.getStringValue("DevID", "");
    }

    public static void setDevID(String devID) {
        common.setStringValue("DevID", devID);
    }

    public static String getCmsUrl() {
        String cmsurls = common.getStringValue("CmsUrl", "");
        // When no URL is stored, a built-in default is returned; it is not written back, so the
        // stored entry stays empty.
        if (cmsurls.equals("")) {
            cmsurls = "\"http://cms.example:10005\"";
        }
        return cmsurls;
    }

    public static void setCmsUrl(String cmsUrl) {
        common.setStringValue("CmsUrl", cmsUrl);
    }

    public static String getDevCmsUrl() {
        return common.getStringValue("DevCmsUrl", "");
    }

    public static void setDevCmsUrl(String devcmsUrl) {
        common.setStringValue("DevCmsUrl", devcmsUrl);
    }

    public static String getLoginSession() {
        return common.getStringValue("LoginSession", "");
    }

    public static void setLoginSession(String loginSession) {
        // The session is mirrored into MWAccessConfig as well.
        common.setStringValue("LoginSession", loginSession);
        MWAccessConfig.saveSession(loginSession);
    }

    public static String getDevIDTuling() {
        // Recomputed on every call from the stored device ID with a fixed prefix, so DevID '123'
        // gives 'ai00000123'; this getter does not read the DevIDTuling key.
        String devIDTuling = "ai00000" + getDevID();
        return devIDTuling;
    }

    public static void setDevIDTuling(String devIDTuling) {
        common.setStringValue("DevIDTuling", devIDTuling);
    }

    public static void setVedioPointBeanForList(VedioPointBean vedioPoint) {
        // Appends without checking for duplicates; the list lives only for the process and is
        // never cleared here.
        vedioPointsList.add(vedioPoint);
    }

    // returns the last cached entry matching the device id, or null
    public static VedioPointBean getVedioPointBeanForList(String devid) {
        VedioPointBean vedioPointBean = null;
        // Scans the whole list. Each entry needs a non-null device ID because equals is called on
        // it, while a null devid simply matches nothing.
        for (int i = 0; i < vedioPointsList.size(); i++) {
            if (vedioPointsList.get(i).getDevID().equals(devid))
                vedioPointBean = vedioPointsList.get(i);
        }
        return vedioPointBean;
    }

    /**
     * 是否为直播观看状态
     */
    public static boolean getisLiveWatching() {
        // Delegates to Settings, so this flag is not kept in the string storage used by the other
        // accessors.
        return Settings.getisLiveWatching();
    }

    public static void setisLiveWatching(boolean isliveWatching) {
        Settings.setisLiveWatching(isliveWatching);
    }

    public static String getMp3FilePath() {
        return common.getStringValue("Mp3FilePathName", "");
    }

    public static void setMp3FilePath(String mp3FilePath) {
        common.setStringValue("Mp3FilePathName", mp3FilePath);
    }

    /**
     * 保存用户信息
     */
    private static UserInfo Userinfo;
    public static UserInfo getUserinfo() {
        UserInfo mUserinfo = null;
        String userinfoStr = common.getStringValue("UserInfo", "");
        // Returns null when nothing has been saved; otherwise Gson rebuilds the UserInfo from the
        // stored JSON.
        if(!userinfoStr.equals("")) {
            mUserinfo = gson.fromJson(userinfoStr, UserInfo.class);
        }
        return mUserinfo;
    }

    public static void setUserinfo(UserInfo userinfos) {
        // The whole object is serialized on each call and replaces the previous JSON under the
        // same key.
        String userinfoStr = gson.toJson(userinfos);
        common.setStringValue("UserInfo",userinfoStr);
    }


    /**
     * 保存当前设备信息
     */
    public static VedioPointBean getDevCurrentBean() {
        VedioPointBean vedioPointBean = null;
        String DevCurrentBeanStr = common.getStringValue("DevCurrentBean", "");
        if(!DevCurrentBeanStr.equals("")) {
            // Each call parses a new VedioPointBean, so changes to a returned bean are not saved
            // until setDevCurrentBean is called with it.
            vedioPointBean = gson.fromJson(DevCurrentBeanStr, VedioPointBean.class);
        }
        return vedioPointBean;
    }

    public static void setDevCurrentBean(VedioPointBean devCurrentBean) {
        String userinfoStr = gson.toJson(devCurrentBean);
        common.setStringValue("DevCurrentBean",userinfoStr);
    }

    public static String getProductType() {
        return common.getStringValue("ProductType", "");
    }

    public static void setProductType(String productType) {
        common.setStringValue("ProductType",productType);
    }


    public static enum SDKTYPE {minonix, tuling}
}
