/*
 * Keeps the app's login, device and third-party SDK settings in the default SharedPreferences of
 * the context held by CmsGlobalInit, and copies many of them into DyuSharedPreferencesUtil and
 * into the Minonix SharedPreferencesUtil and AppConfig so those SDKs see the same values. Most
 * methods fetch that context first; when it is null they log and return -1, an empty string or
 * null, and write nothing. The login user, the current device and the device list are stored as
 * Gson JSON strings and parsed back on read. The current device ties the parts together:
 * saveCurMWDevModel reads the stored SDK code and env, so saveThrApiCmp and setEnv should run
 * before it.
 */
package com.telderia.cms.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telderia.cms.been.LoginUserInfo;
import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.been.MWDevModelList;
import com.telderia.cms.been.MemberPermissionData;
import com.telderia.cms.global.CmsGlobalInit;
import com.telderia.cms.log.CMSLog;
import com.telderia.cms.manager.CMSElreriaKit;
import com.google.gson.Gson;
import com.velnerex.basic.bean.VedioPointBean;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.minonix.basic.net.HttpRequest;
import com.minonix.sdk.AppConfig;
import com.minonix.sdk.InitService;
import com.minonix.sdk.SharedPreferencesUtil;

import java.util.ArrayList;

/*
*通过配置本类，来更改接口的环境
* */
public class MWAccessConfig {
    /**
     * Codes for the third-party SDK kept under "ThrApiCmp". With nothing stored, getThrApiCmp
     * gives ThrApiCmp_Mw. saveThrApiCmp and saveCurMWDevModel branch only on Minonix and Tuling.
     */
    public static final int ThrApiCmp_Mw = 0;
    public static final int ThrApiCmp_Minonix = 1;
    public static final int ThrApiCmp_Tuling = 2;
    private static final String TAG = MWAccessConfig.class.getSimpleName();
    public static Gson gson = new Gson();

    /**
     * Maps env 0, 1 and 2 to three CMS base URLs; any other value keeps the initial URL, which is
     * the same as case 2, but is still stored as given, so setEnv(7) uses the case-2 URL while
     * getEnv later returns 7.
     */
    public static void setEnv(int env) {
        CMSElreriaKit.getInstance().setEnv(env);
        String ENV = "http://cms.cmsvendor.example:10005";
        switch (env) {
            case 0:
                ENV = "http://192.168.0.234:10005";
                break;
            case 1:
                ENV = "http://cms.demo.cmsvendor.example:10005";
                break;
            case 2:
                ENV = "http://cms.cmsvendor.example:10005";
                break;
        }
        // Both DyuSharedPreferencesUtil URLs are written before the context check below, so they
        // change even when the env itself cannot be stored.
        DyuSharedPreferencesUtil.setCmsUrl(ENV);
        DyuSharedPreferencesUtil.setDevCmsUrl(ENV);
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // getEnv and the Minonix setup in saveThrApiCmp and saveCurMWDevModel read this value back,
        // so setEnv has to run before them.
        editor.putInt("mwEnv", env);
        editor.commit();
    }

    /**
     * Gives -1 only when there is no context; otherwise the env stored by setEnv, or 2 when none
     * was stored.
     */
    public static int getEnv() {
        int env = -1;
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return env;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        env = sp.getInt("mwEnv", 2);
        return env;
    }

    //保存第三方SDK数据
    public static void saveThrApiCmp(int thrcmp, String thrApiID) {
        // Stores the SDK code and ID, then sets up the chosen SDK. thrApiID reaches
        // DyuSharedPreferencesUtil twice: as the app key through saveThrApiID and as the API key
        // on the next line. For ThrApiCmp_Mw or any unknown code, nothing runs after those key
        // writes, so no SDK type is set.
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("ThrApiCmp", thrcmp);
        editor.commit();
        saveThrApiID(thrApiID);
        DyuSharedPreferencesUtil.setApiKey(thrApiID);
        // Only the Minonix branch initialises its HTTP layer and sets its device type, env and app
        // ID; the Tuling branch sets only the SDK type.
        if (thrcmp == ThrApiCmp_Minonix) {
            InitService initService = new InitService(context);
            HttpRequest.init(context);
            SharedPreferencesUtil.setDeviceType("storybox");
            // The Minonix environment follows the env stored by setEnv, so setEnv must run first.
            // With no stored env this picks 2.
            AppConfig.chooseEnvCfg(getEnv());
            SharedPreferencesUtil.setAppId(thrApiID);
            DyuSharedPreferencesUtil.setSdkType(DyuSharedPreferencesUtil.SDKTYPE.minonix);
        } else if (thrcmp == ThrApiCmp_Tuling) {
            DyuSharedPreferencesUtil.setSdkType(DyuSharedPreferencesUtil.SDKTYPE.tuling);
        }
    }
    /**
     * Stores only the SDK code, with none of the key writes or SDK setup of the two-argument form.
     * saveCurMWDevModel still branches on the code stored here.
     */
    public static void saveThrApiCmp(int thrcmp) {
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("ThrApiCmp", thrcmp);
        editor.commit();
    }
    //获取第三方SDK数据
    public static int getThrApiCmp() {
        int ThrApiCmp = -1;
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return ThrApiCmp;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        ThrApiCmp = sp.getInt("ThrApiCmp", ThrApiCmp_Mw);
        return ThrApiCmp;
    }

    //保存APPKEY
    public static void saveAppKey(String appKey) {
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("appKey", appKey);
        editor.commit();
        // saveAppKey and saveThrApiID both call DyuSharedPreferencesUtil.setAppKey, so whichever
        // runs last decides the app key the SDK sees. The two preference keys, appKey and
        // ThrApiID, stay separate.
        DyuSharedPreferencesUtil.setAppKey(appKey);
    }
    //获取APPKEY
    public static String getAppKey() {
        // Like the other string getters here, this returns an empty string both when there is no
        // context and when nothing was stored, so callers cannot tell the two cases apart.
        String appKey = "";
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return appKey;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        appKey = sp.getString("appKey", "");
        return appKey;
    }

    //保存API
    public static void saveThrApiID(String thrApiID) {
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ThrApiID", thrApiID);
        editor.commit();
        DyuSharedPreferencesUtil.setAppKey(thrApiID);
    }
    //获取API
    public static String getThrApiID() {
        String thrApiID = "";
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return thrApiID;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        thrApiID = sp.getString("ThrApiID", "");
        return thrApiID;
    }


    //////////////////////////////用户信息保存//////////////////////////////////////////////////////
    //保存用户帐号
    public static void saveAccount(String account) {
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("account", account);
        editor.commit();
    }

    //获取用户帐号
    public static String getAccount() {
        String account = "";
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return account;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        account = sp.getString("account", "");
        return account;
    }

    //保存用户登陆session
    public static void saveSession(String session) {
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("session", session);
        editor.commit();
    }

    //获取用户登陆session
    public static String getSession() {
        String session = "";
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return session;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        session = sp.getString("session", "");
        return session;
    }

    //保存用户登陆用户名
    public static void saveName(String Name) {
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("AccountName", Name);
        editor.commit();
    }

    //获取用户登陆用户名
    public static String getName() {
        String Name = "";
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return Name;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Name = sp.getString("AccountName", "");
        return Name;
    }

    //获取用户登陆用户信息
    public static LoginUserInfo getLoginUserinfo() {
        String strUserinfo = "";
        LoginUserInfo userinos = null;
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return userinos;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        strUserinfo = sp.getString("LoginUserInfo", "");
        // Returns null both without a context and when no user was saved; otherwise it parses the
        // JSON that saveLoginUserinfo wrote.
        if (!strUserinfo.equals("")) {
            userinos = gson.fromJson(strUserinfo, LoginUserInfo.class);
            return userinos;
        } else {
            return null;
        }
    }

    //保存用户登陆用户信息
    public static void saveLoginUserinfo(LoginUserInfo userinos) {
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        // Gson writes a null user as the text null, and getLoginUserinfo parses that back to null.
        String strUserinfo = gson.toJson(userinos);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("LoginUserInfo", strUserinfo);
        editor.commit();
    }

    //////////////////////////////////设备信息语句//////////////////////////////////////////////////////
    public static void saveDevID(String devid) {
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // saveCurMWDevModel also writes this key: it stores the current device's ID, or an empty
        // string when the current device is cleared.
        editor.putString("DevID", devid);
        editor.commit();
    }

    public static String getDevID() {
        String member_tmpgroup_devid = "";
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return member_tmpgroup_devid;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        member_tmpgroup_devid = sp.getString("DevID", "");
        return member_tmpgroup_devid;
    }

    //客户端id
    public static void saveClientID(String devid) {
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ClientID", devid);
        editor.commit();
    }

    public static String getClientID() {
        String clientID = "";
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return clientID;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        clientID = sp.getString("ClientID", "");
        return clientID;
    }

    /**
     * Returns null without a context or when no device is current. A device is not current until
     * saveCurMWDevModel has run, or after it was called with null, which stores an empty string.
     */
    public static MWDevModel getCurMWDevModel() {
        String strmwDevModel = "";
        MWDevModel mwDevModels = null;
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return mwDevModels;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        strmwDevModel = sp.getString("CurMWDevModel", "");
        if (!strmwDevModel.equals("")) {
            mwDevModels = gson.fromJson(strmwDevModel, MWDevModel.class);
        }
        return mwDevModels;
    }

    /**
     * Makes a device the current one and pushes its fields into the SDK preference stores. A null
     * device instead clears the stored model, DevID, API key and current VedioPointBean.
     */
    public static void saveCurMWDevModel(MWDevModel mwDevModel) {
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        if (mwDevModel == null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("CurMWDevModel", "");
            editor.commit();
            saveDevID("");
            DyuSharedPreferencesUtil.setApiKey("");
            DyuSharedPreferencesUtil.setDevCurrentBean(new VedioPointBean());
        } else {
            // memberPermission arrives as a JSON string. It is parsed into MemberPermissionData
            // before the model is serialised, so the stored model carries the bean that
            // common.GetMemberPermission reads. A null or empty string leaves whatever bean the
            // model already holds.
            if(mwDevModel.getMemberPermission()!=null&&!mwDevModel.getMemberPermission().equals("")){
                MemberPermissionData mbpermissiondata = gson.fromJson(mwDevModel.getMemberPermission(), MemberPermissionData.class);
                mwDevModel.setMemberPermissionBean(mbpermissiondata);
            }

            String strmwDevModel = gson.toJson(mwDevModel);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("CurMWDevModel", strmwDevModel);
            editor.commit();
            saveDevID(mwDevModel.getDevId());
            // An empty device ThrApiID keeps the one stored before, which the Minonix app ID below
            // then falls back to.
            if (mwDevModel.getThrApiID() != null && !mwDevModel.getThrApiID().equals("")) {
                saveThrApiID(mwDevModel.getThrApiID());
            }
            // Branches on the SDK code stored by saveThrApiCmp, not on anything in the device, so
            // that code must already be saved for the Minonix or Tuling setup to run.
            if (getThrApiCmp() == ThrApiCmp_Minonix) {
                SharedPreferencesUtil.setDeviceType("storybox");
                AppConfig.chooseEnvCfg(getEnv());
                SharedPreferencesUtil.setAppId(mwDevModel.getThrApiID() == null || mwDevModel.getThrApiID().equals("") ? getThrApiID() : mwDevModel.getThrApiID());
                SharedPreferencesUtil.setMasterId(mwDevModel.getThrDevSN());
            } else if (getThrApiCmp() == ThrApiCmp_Tuling) {
                DyuSharedPreferencesUtil.setApiKey(mwDevModel.getThrApiID());
            }
            CMSElreriaKit.getInstance().setDevCMSUrl(mwDevModel.getDevCmsUrl());
            DyuSharedPreferencesUtil.setDevID(mwDevModel.getDevId());
            // Runs for every SDK code after the branch above, so the Dyu API key ends as the
            // device's own ThrApiID and not the stored fallback ID.
            DyuSharedPreferencesUtil.setApiKey(mwDevModel.getThrApiID());
            DyuSharedPreferencesUtil.setDevCmsUrl(mwDevModel.getDevCmsUrl());
            VedioPointBean pointBean = new VedioPointBean();
            pointBean.setDevID(mwDevModel.getDevId());
            pointBean.setName(mwDevModel.getName());
            pointBean.setDevSN(mwDevModel.getThrDevSN());
            // Only isManager 1 gives group 0; any other value, such as 0 or 2, gives group 1. In
            // the same way, only online 1 counts as online.
            pointBean.setGroupid( mwDevModel.getIsManager()==1?0:1);
            pointBean.setOnline(mwDevModel.getOnline()==1?true:false);
            pointBean.setIpForUserlogin(mwDevModel.getIpForUserlogin());
            pointBean.setPortForUserlogin(mwDevModel.getPortForUserlogin());
            pointBean.setApiID(mwDevModel.getThrApiID());
            pointBean.setApiToken(mwDevModel.getThrSecret());
            DyuSharedPreferencesUtil.setDevCurrentBean(pointBean);
        }
    }

    /**
     * Saves each device in the stored list whose ID equals devid, so with duplicate IDs the last
     * match becomes current. With no stored list or no match, the current device stays unchanged.
     * devid must not be null, since equals is called on it.
     */
    public static void saveCurMWDevModelByDevID(String devid) {
        ArrayList<MWDevModel> mwDevModels = getMWDevModelList();
        if ( mwDevModels==null){
            return;
        }
        for (MWDevModel mwDevModel : mwDevModels) {
            if(devid.equals(mwDevModel.getDevId())){
                saveCurMWDevModel(mwDevModel);
            }
        }
    }

    /**
     * Returns the last device whose ID matches, or null when nothing matches or no list is stored.
     * Unlike saveCurMWDevModelByDevID, it changes nothing.
     */
    public static MWDevModel getCurMWDevModelByDevID(String devid) {
        MWDevModel tmpMWDevModel=null;
        ArrayList<MWDevModel> mwDevModels = getMWDevModelList();
        if ( mwDevModels!=null){
            for (MWDevModel mwDevModel : mwDevModels) {
                if(devid.equals(mwDevModel.getDevId())){
                    tmpMWDevModel= mwDevModel;
                }
            }
        }
        return tmpMWDevModel;
    }

    /**
     * Returns null without a context or when no list is stored; otherwise it returns the list held
     * by the parsed MWDevModelList.
     */
    public static ArrayList<MWDevModel> getMWDevModelList() {
        String strmwDevModels = "";
        MWDevModelList mwDevModels = null;
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return mwDevModels == null ? null : mwDevModels.getMwDevModels();
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        strmwDevModels = sp.getString("MWDevModelList", "");
        if (!strmwDevModels.equals("")) {
            mwDevModels = gson.fromJson(strmwDevModels, MWDevModelList.class);
        }

        return mwDevModels == null ? null : mwDevModels.getMwDevModels();
    }

    public static void saveMWDevModelList(ArrayList<MWDevModel> mwDevModels) {
        Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        MWDevModelList mwDevModelList = new MWDevModelList();
        mwDevModelList.setMwDevModels(mwDevModels);
        // Serialises the list itself and wraps it under a DevModels key, the shape
        // getMWDevModelList reads back as MWDevModelList; devices a and b are stored as
        // {DevModels:[a,b]}.
        String strmwDevModel = gson.toJson(mwDevModels);
        strmwDevModel = "{DevModels:" + strmwDevModel + "}";
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("MWDevModelList", strmwDevModel);
        editor.commit();
    }



    public static final  String uploadHeadImageURL="http://headimage.cmsvendor.example:5202/imgupload";

}
