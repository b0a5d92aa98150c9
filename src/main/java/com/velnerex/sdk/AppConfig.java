/*
 * Supplies server addresses and per-user, per-device storage paths that other SDK code reads
 * through static getters. Most values are computed on each call from entries in
 * DyuSharedPreferencesUtil and, for SDKTYPE.tuling, from MWAccessConfig. The setters store
 * overrides in static fields. The SDK type decides whether the two address getters rebuild their
 * value or return what was last set, and the path getters prefer a non-null override over the
 * computed path.
 */
package com.velnerex.sdk;

import android.os.Environment;

import com.telderia.cms.config.MWAccessConfig;

/**
 * 保持全局通用配置的环境变量信息，用户信息信息，网络结构等
 */
public class AppConfig {
    /**
     * Set once when the class loads, from whatever API key and user ID are stored at that moment;
     * later changes are picked up only by getUrl_Story in tuling mode or by setUrl_Story.
     */
    private static String Url_Story = "http://iot-ai.tuling123.com/jump/app/source?apiKey=" + DyuSharedPreferencesUtil.getApiKey() + "&uid=" + DyuSharedPreferencesUtil.getUserID() + "&client=android";
    private static String LocalCameraRoot;
    private static String LocalVideoRoot;
    private static String LocalVideoRootpreview;
    private static String SerUrl_http;//http服务器查询地址


    public static void chooseEnvCfg(String appID, int usingEnv) {
        if (DyuSharedPreferencesUtil.getSDK_TYPE() == DyuSharedPreferencesUtil.SDKTYPE.minonix) {

        }
    }


    /**
     * 图灵
     *
     * @return
     */
    public static String geSerUrl_http() {
        // In tuling mode the fixed address is written back into the field on every call, so a
        // value passed to setUrSerUrl_http is replaced; in other modes the setter value is
        // returned, or null if it was never set.
        if (DyuSharedPreferencesUtil.getSDK_TYPE() == DyuSharedPreferencesUtil.SDKTYPE.tuling) {
            SerUrl_http = "http://iot-ai.tuling123.com";//图灵的
        }
        return SerUrl_http;
    }

    public static void setUrSerUrl_http(String serUrl_http) {
        SerUrl_http = serUrl_http;
    }


    /**
     * 图灵
     *
     * @return
     */
    public static String getUrl_Story() {
        if (DyuSharedPreferencesUtil.getSDK_TYPE() == DyuSharedPreferencesUtil.SDKTYPE.tuling) {
            String apikey = "";
            String uid = "";
            // The current device model's API ID takes precedence over the stored key, and the
            // logged-in account ID over the stored user ID, so the link follows the active device
            // and login.
            if (MWAccessConfig.getCurMWDevModel() != null) {
                apikey = MWAccessConfig.getCurMWDevModel().getThrApiID();
            } else {
                apikey = DyuSharedPreferencesUtil.getApiKey();
            }
            uid = MWAccessConfig.getLoginUserinfo() != null ? MWAccessConfig.getLoginUserinfo().getAccountID() : DyuSharedPreferencesUtil.getUserID();
            Url_Story = "http://iot-ai.tuling123.com/jump/app/source?apiKey=" + apikey + "&uid=" + uid + "&client=android";
        }
        // Outside tuling mode this returns the class-load value, or the last value given to
        // setUrl_Story, unchanged.
        return Url_Story;
    }

    public static void setUrl_Story(String url_Story) {
        Url_Story = url_Story;
    }

    /**
     * 本地拍照根目录路径
     *
     * @return
     */
    public static String getLocalCameraRoot() {
        // The path is external storage / app folder name / user ID / device ID / CameraShoot, for
        // example '/sdcard/demo/u1/d1/CameraShoot'; a stored value that is empty leaves a double
        // slash, as in '/sdcard/demo//d1/CameraShoot'.
        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/"
                + DyuSharedPreferencesUtil.getapp_page_name()
                + "/"
                + DyuSharedPreferencesUtil.getUserID()
                + "/"
                + DyuSharedPreferencesUtil.getDevID()
                + "/CameraShoot";
        // A non-null value from setLocalCameraRoot replaces the computed path entirely, so the
        // path stops following user or device changes; passing null brings back the computed one.
        if (LocalCameraRoot != null) {
            filepath = LocalCameraRoot;
        }
        return filepath;
    }

    public static void setLocalCameraRoot(String localCameraRoot) {
        LocalCameraRoot = localCameraRoot;
    }

    /**
     * 本地视频根目录路径
     *
     * @return
     */
    public static String getLocalVideoRoot() {
        // Uses the same layout as the camera path, with VideoRoot as the last folder; the preview
        // path below sits inside this folder.
        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/"
                + DyuSharedPreferencesUtil.getapp_page_name()
                + "/"
                + DyuSharedPreferencesUtil.getUserID()
                + "/"
                + DyuSharedPreferencesUtil.getDevID()
                + "/VideoRoot";
        if (LocalVideoRoot != null) {
            filepath = LocalVideoRoot;
        }
        return filepath;
    }

    public static void setLocalVideoRoot(String localVideoRoot) {
        LocalVideoRoot = localVideoRoot;
    }

    /**
     * 本地视频回看缩略图根目录路径
     *
     * @return
     */
    public static String getLocalVideoRootpreview() {
        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/"
                + DyuSharedPreferencesUtil.getapp_page_name()
                + "/"
                + DyuSharedPreferencesUtil.getUserID()
                + "/"
                + DyuSharedPreferencesUtil.getDevID()
                + "/VideoRoot/previewLoCard";
        if (LocalVideoRootpreview != null) {
            filepath = LocalVideoRootpreview;
        }
        return filepath;
    }

    public static void setLocalVideoRootpreview(String localVideoRootpreview) {
        LocalVideoRootpreview = localVideoRootpreview;
    }

    /**
     * 接收aac文件的地址
     *
     * @return
     */
    public static String getLocalReceiveAACRoot() {
        // There is no override field here, so the path is always rebuilt from the stored user and
        // device IDs and ends in ReceiveAACRoot.
        StringBuilder filepath = new StringBuilder();
        filepath.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append("/")
                .append(DyuSharedPreferencesUtil.getapp_page_name())
                .append("/")
                .append(DyuSharedPreferencesUtil.getUserID())
                .append("/")
                .append(DyuSharedPreferencesUtil.getDevID())
                .append("/")
                .append("ReceiveAACRoot");
        return filepath.toString();
    }

    /**
     * 接收aac文件的地址
     *
     * @return
     */
    public static String getLocalReceiveAACRoot(String devid) {
        // Works like the overload above but takes the device ID as an argument instead of reading
        // the stored one, so paths for several devices can be built under the current user.
        StringBuilder filepath = new StringBuilder();
        filepath.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append("/")
                .append(DyuSharedPreferencesUtil.getapp_page_name())
                .append("/")
                .append(DyuSharedPreferencesUtil.getUserID())
                .append("/")
                .append(devid)
                .append("/")
                .append("ReceiveAACRoot");
        return filepath.toString();
    }
}
