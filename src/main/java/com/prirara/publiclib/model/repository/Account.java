/*
 * Static facade over account state. Scalar values live in the "preschool" store through
 * SharedUtils: user id, mobile, device and owner data, token, flags and a server URL. The user
 * profile is a User database row instead. The two meet in getUser, which looks up the row by the
 * stored user id, and in setUserName, setUserNick and setUserHeadPic, which edit that row and so
 * need the id stored and its row saved first.
 */
package com.prirara.publiclib.model.repository;

import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.PublicApp;
import com.prirara.publiclib.model.table.User;
import com.prirara.publiclib.pub_utils.SharedUtils;

/**
 * <p>描述：这里提供简单存储,以及根据登录信息获取响应信息的方法封装 <p/>
 */

public final class Account {

    /**
     * Keys inside the "preschool" store, one per getter/setter pair. Renaming a value here leaves
     * whatever was stored under the old key unread.
     */
    private static final String USER_AGREEMENT = "useragreement";
    private static final String UID = "UID";
    private static final String MOBILE = "mobile";
    private static final String DEVICEID = "deviceid";
    private static final String LOGIN_TOKEN = "login_token";
    private static final String OWNERID = "ownerid";
    private static final String OWNERNAME = "ownername";
    private static final String BINDDEVICESUCCESS = "bind_device_success";
    private static final String MESSAGE = "message";
    private static final String LOGIN = "login";

    private static final String QN_SERVER_URL = "qn_server_url";

    //用户协议
    public static boolean getUseragreement() {
        return SharedUtils.getBoolean("preschool", PublicApp.getInstance().getContext(), USER_AGREEMENT);
    }

    public static void setUserAgreement(boolean agreed) {
        SharedUtils.putBoolean("preschool", PublicApp.getInstance().getContext(), USER_AGREEMENT, agreed);
    }

    public static String getUserId() {
        return SharedUtils.getString("preschool", PublicApp.getInstance().getContext(), UID);
    }

    public static void setUserId(String userId) {
        SharedUtils.putString("preschool", PublicApp.getInstance().getContext(), UID, userId);
    }

    public static String getUserMobileNum() {
        return SharedUtils.getString("preschool", PublicApp.getInstance().getContext(), MOBILE);
    }

    public static void setUserMobileNum(String mobile) {
        SharedUtils.putString("preschool", PublicApp.getInstance().getContext(), MOBILE, mobile);
    }

    public static String getDeviceId() {
        return SharedUtils.getString("preschool", PublicApp.getInstance().getContext(), DEVICEID);
    }

    public static void setDeviceId(String deviceId) {
        SharedUtils.putString("preschool", PublicApp.getInstance().getContext(), DEVICEID, deviceId);
    }

    /**
     * The key is chosen by the caller in the same "preschool" store as the account keys, and the
     * value comes first. A key equal to one of the constants above, such as "UID", would overwrite
     * that account entry.
     */
    public static void setBookSoundMessage(String sound, String key) {
        SharedUtils.putString("preschool", PublicApp.getInstance().getContext(), key, sound);
    }

    public static String getBookSoundMessage(String key) {
        return SharedUtils.getString("preschool", PublicApp.getInstance().getContext(), key);
    }


    /**
     * 设备授权
     **/
    public static String getOwnerid() {
        return SharedUtils.getString("preschool", PublicApp.getInstance().getContext(), OWNERID);
    }

    public static void setOwnerid(String ownerID) {
        SharedUtils.putString("preschool", PublicApp.getInstance().getContext(), OWNERID, ownerID);
    }

    public static void setOwnername(String username) {
        SharedUtils.putString("preschool", PublicApp.getInstance().getContext(), OWNERNAME, username);
    }

    public static String getOwnername() {
        return SharedUtils.getString("preschool", PublicApp.getInstance().getContext(), OWNERNAME);
    }

    /**
     * 绑定设备
     **/
    public static String getBinddevicesuccess() {
        return SharedUtils.getString("preschool", PublicApp.getInstance().getContext(), BINDDEVICESUCCESS);
    }

    public static void setBinddevicesuccess(String successinfo) {
        SharedUtils.putString("preschool", PublicApp.getInstance().getContext(), BINDDEVICESUCCESS, successinfo);
    }

    /**
     * 登陆
     **/

    public static String getLoginToken() {
        return SharedUtils.getString("preschool", PublicApp.getInstance().getContext(), LOGIN_TOKEN);
    }

    public static void setLoginToken(String token) {
        SharedUtils.putString("preschool", PublicApp.getInstance().getContext(), LOGIN_TOKEN, token);
    }

    /**
     * Reads only the stored flag; it does not check that a token or a User row exists.
     */
    public static boolean isLogin() {
        return SharedUtils.getBoolean("preschool",
                PublicApp.getInstance().getContext(), LOGIN);
    }

    public static void setLogin(boolean login) {
        // The flag is stored first. Logging out then disconnects the RalsatiaSDK, while logging
        // in does not connect it.
        SharedUtils.putBoolean("preschool", PublicApp.getInstance().getContext(), LOGIN, login);
        if (!login) {
            RalsatiaSDK.getInstance().disConnect();
        }

    }

    /**
     * 消息设置
     *
     * @param msg
     */
    public static void setMessage(boolean msg) {
        SharedUtils.putBoolean("preschool", PublicApp.getInstance().getContext(), MESSAGE, msg);
    }

    /**
     * Unlike the other boolean reads in this class, this one passes true as an extra argument to
     * SharedUtils.getBoolean.
     */
    public static boolean isMessage() {
        return SharedUtils.getBoolean("preschool",
                PublicApp.getInstance().getContext(), MESSAGE, true);
    }

    /**
     * Builds a fresh User from the arguments and saves it. This five-argument form also stores the
     * mobile number, which the four-argument form below leaves out.
     */
    public static void setUser(String userId, String mobile, String userName, String nickName, String headPic) {
        User user = new User(userId, mobile, userName, nickName, headPic);
        user.save();
    }

    public static void setUser(String userId, String userName, String nickName, String headPic) {
        User user = new User(userId, userName, nickName, headPic);
        user.save();
    }

    /**
     * A null user is ignored, so callers may pass getUser() directly when nobody is logged in.
     */
    public static void deleteUser(User user) {
        if (user != null) {
            user.delete();
        }

    }

    /**
     * Needs a stored user id with a matching row. Otherwise getUser returns null and the setter
     * call throws NullPointerException; the same holds for setUserNick and setUserHeadPic.
     */
    public static void setUserName(String userName) {
        User user = getUser();
        user.setUserName(userName);
        user.save();
    }

    public static void setUserNick(String nickName) {
        User user = getUser();
        user.setNickName(nickName);
        user.save();
    }

    public static void setUserHeadPic(String headPic) {
        User user = getUser();
        user.setHeadPic(headPic);
        user.save();
    }

    //user = null的时候 说明未登录
    public static User getUser() {
        // A null or empty stored id yields null without touching the database. getUserId is read
        // from the store again for each check and for the lookup. With an id set, the result is
        // whatever User.getUser returns for it.
        return getUserId() != null && getUserId().length() > 0 ? User.getUser(getUserId()) : null;
    }

    public static String getUserName() {
        User user = getUser();
        // Returns an empty string rather than null when no user is found; getUserMobile follows
        // the same rule.
        return user != null ? user.getUserName() : "";
    }

    public static String getUserMobile() {
        User user = getUser();
        return user != null ? user.getMobile() : "";
    }

    //QN 服务地址
    public static String getQnServerUrl() {
        return SharedUtils.getString("preschool", PublicApp.getInstance().getContext(), QN_SERVER_URL);
    }

    public static void setQnServerUrl(String url) {
        SharedUtils.putString("preschool", PublicApp.getInstance().getContext(), QN_SERVER_URL, url);
    }
}
