/*
 * Gives one shared entry point to a native CMS client library and to an HTTP request layer, for
 * accounts, sharing, an intercom service and device control. Calls come in three styles. Thin
 * wrappers pass their arguments to private native methods on the caller's thread and return the
 * native int. Background calls check the global context, app key, account or session, then run a
 * native method on a ThreadManager worker that reports through a handler. Most device-control
 * calls build a small XML body, send it with RequestManager.OperateDevice and a numeric operation
 * code, and turn the XML reply into JSON before calling the handler. Four maps keyed by device ID
 * cache socket and port numbers, and getVideoPath builds a loopback RTSP address from the stored
 * play port.
 */
package com.telderia.cms.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.telderia.cms.been.AlarmClockEntity;
import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.global.CmsGlobalInit;
import com.telderia.cms.handler.CMSRequestAppVersionHandler;
import com.telderia.cms.handler.CMSRequestCheckRegisterHandler;
import com.telderia.cms.handler.CMSRequestGetAlarmClockHandler;
import com.telderia.cms.handler.CMSRequestGetDevChildrenLockHandler;
import com.telderia.cms.handler.CMSRequestGetDevElectricityHandler;
import com.telderia.cms.handler.CMSRequestGetDevLedArrayHandler;
import com.telderia.cms.handler.CMSRequestGetDevListHandler;
import com.telderia.cms.handler.CMSRequestGetDevMuteHandler;
import com.telderia.cms.handler.CMSRequestGetDevVersionHandler;
import com.telderia.cms.handler.CMSRequestGetMp2VolumeHandler;
import com.telderia.cms.handler.CMSRequestGetP2PInfoHandler;
import com.telderia.cms.handler.CMSRequestGetPtzStatusHandler;
import com.telderia.cms.handler.CMSRequestGetVoicePromptHandler;
import com.telderia.cms.handler.CMSRequestLoadDevInfoHandler;
import com.telderia.cms.handler.CMSRequestLoginHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.telderia.cms.handler.CMSRequestShareAddUserHandler;
import com.telderia.cms.handler.CMSRequestShareListHandler;
import com.telderia.cms.handler.CMSRequestUnitAppInfoHandler;
import com.telderia.cms.listener.ElreriaCmsIntListener;
import com.telderia.cms.listener.ElreriaCmsListener;
import com.telderia.cms.listener.ElreriaCmsMessageListener;
import com.telderia.cms.listener.ElreriaCmsShareListener;
import com.telderia.cms.listener.ElreriaCmsStringListener;
import com.telderia.cms.listener.ElreriaWechatListener;
import com.telderia.cms.log.CMSLog;
import com.velnerex.basic.RequestManager;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.unitily.MsgEnum;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * 此类对多维服务端的接口进行管理
 */
public class CMSElreriaKit {

    /**
     * Log tag for the guard messages written with CMSLog.e; it resolves to the simple class name,
     * CMSElreriaKit.
     */
    private static final String TAG = CMSElreriaKit.class.getSimpleName();

    static {
        // Loads the native library behind every private native method below. It runs once, when
        // the class is initialized, so a missing library shows up as UnsatisfiedLinkError the
        // first time the class is used, before getInstance can return.
        System.loadLibrary("mediawincms");
    }

    /**
     * Maps device ID to client socket number. setClientSocket writes it and getClientSocket reads
     * it, reporting -1 for an ID never stored; storing the same ID again replaces the old number.
     */
    private Map<String, Integer> socketMap = new HashMap<>();
    /**
     * Maps device ID to local play port. getVideoPort reads it and getVideoPath puts that port
     * into the RTSP address, so the port has to be stored before the path is built.
     */
    private Map<String, Integer> videoPlayPortMap = new HashMap<>();
    /**
     * Maps device ID to P2P port, kept apart from the play port; only setVideoP2PPort and
     * getVideoP2PPort touch it.
     */
    private Map<String, Integer> videoP2PPortMap = new HashMap<>();
    /**
     * Maps device ID to relay port; this third independent cache uses the same -1 default for a
     * missing ID.
     */
    private Map<String, Integer> videoRelayPortMap = new HashMap<>();

    /**
     * The single instance, created on first request; getInstance is the only code that assigns it.
     */
    private static CMSElreriaKit cmsElreriaKit = null;

    /**
     * Private, so instances come only from getInstance, and the port maps above therefore live in
     * one shared object.
     */
    private CMSElreriaKit() {
    }

    public static CMSElreriaKit getInstance() {
        // The first check runs without the lock, so calls made after creation skip synchronization
        // entirely.
        if (cmsElreriaKit == null) {
            synchronized (CMSElreriaKit.class) {
                // The second check runs under the class lock, so two threads that both passed the
                // first check cannot each create an instance.
                if (cmsElreriaKit == null) {
                    cmsElreriaKit = new CMSElreriaKit();
                }
            }
        }
        return cmsElreriaKit;
    }

    /**
     * 用户登录
     */
    public int login(String account, String password, boolean encryptType, ElreriaCmsListener listener) {
        // Like the other int-returning wrappers that follow, this calls native code on the
        // caller's thread and returns its status unchanged; the listener is handed to native code,
        // which decides when to invoke it.
        return _login(account, password, encryptType, listener);
    }

    /**
     * 获取手机是否已经注册.
     */
    public int isRegistered(String phoneNumber) {
        // Maps to the native _isRegistration. The phone number is passed as is, with no emptiness
        // check, unlike checkRegister.
        return _isRegistration(phoneNumber);
    }

    /**
     * 手机用户注册.
     */
    public int userRegister(String account, String phoneNumber, String password, int pwdType) {
        // pwdType lands in the native parameter named isApp; the order account, phoneNumber,
        // password matches the native signature.
        return _userRegister(account, phoneNumber, password, pwdType);
    }

    /**
     * 获取手机对应的帐号.
     */
    public int getAccountByPhoneNumber(String phone_number, ElreriaCmsStringListener listener) {
        // The account comes back through the string listener handed to native code; the returned
        // int is only the native status.
        return _getAccountByPhoneNumber(phone_number, listener);
    }

    /**
     * 获取设备列表
     */
    public int getCameraList(String account, ElreriaCmsListener listener) {
        // Uses the listener-based native list call, which is separate from the handler-based
        // getDevList that runs on a worker thread.
        return _getCameraListProcess(account, listener);
    }

    /**
     * 添加设备
     */
    public int addIPC(String account, String devId, String devKey) {
        // devKey goes straight to native code with no local validation; deleteIPC uses the same
        // three-argument shape.
        return _addIPCProcess(account, devId, devKey);
    }

    /**
     * 删除设备
     */
    public int deleteIPC(String account, String devId, String devKey) {
        return _deleteIPCProcess(account, devId, devKey);
    }

    /**
     * 向用户分享该设备的权限
     */
    public int shareToUser(String account, String beginTime, String endTime, String someone, String devId, int authType) {
        // beginTime and endTime are forwarded as strings with no format check here, whereas
        // shareAddUser supplies fixed values of its own.
        return _shareToUserProcess(account, beginTime, endTime, someone, devId, authType);
    }

    /**
     * 从用户中删除该设备的权限
     */
    public int deleteShare(String account, String devId, String someone) {
        // The argument order here is account, devId, someone, matching _deleteShareProcess.
        return _deleteShareProcess(account, devId, someone);
    }

    /**
     * 修改设备名称.
     */
    public int modifyDeviceName(String account, String devId, String newDeviceName) {
        return _modifyDeviceNameProcess(account, devId, newDeviceName);
    }

    /**
     * 获取设备名称.
     */
    public int getDeviceName(String account, String devId, ElreriaCmsStringListener listener) {
        return _getDeviceNameProcess(account, devId, listener);
    }

    /**
     * 设置设备告警
     */
    public int setDevAlram(String account, String devId, int alarmSwitch) {
        // alarmSwitch is forwarded as an int with no range check; getAlarmSwitch reads the value
        // back through an int listener.
        return _setDevAlramProcess(account, devId, alarmSwitch);
    }

    /**
     * 获取设备告警状态
     */
    public int getAlarmSwitch(String account, String devId, ElreriaCmsIntListener listener) {
        return _getAlarmSwitchProcess(account, devId, listener);
    }

    /**
     * 更新设备状态; 获取设备列表; 获取设备名称.
     */
    public int cmdMessage(String account, String devId, String send_message, int operate, ElreriaCmsMessageListener listener) {
        // Forwards the raw message string and the operate value together with the listener;
        // nothing in this class interprets operate.
        return _cmdMessageProcess(account, devId, send_message, operate, listener);
    }

    /**
     * 修改密码.
     */
    public int changePassword(String account, String oldPwd, String newPwd) {
        // Both passwords go to native code as given; no comparison or emptiness check happens in
        // Java.
        return _changePasswordProcess(account, oldPwd, newPwd);
    }

    /**
     * 重置密码.
     */
    public int resetPassword(String account, String verifyCode, String newPwd) {
        // Unlike resetPwdWithMobile, this runs synchronously, takes an account rather than a
        // mobile number, and needs no app key.
        return _resetPassword(account, verifyCode, newPwd);
    }

    /**
     * 注销登录
     */
    public int userLogout(String account) {
        // Logout takes only the account; this wrapper does not clear the port maps.
        return _userLogout(account);
    }

    /**
     * 获取验证码(加密)
     */
    public int getAuthCode(String phoneNumber, ElreriaCmsStringListener listener) {
        return _getAuthCodeProcess(phoneNumber, listener);
    }

    /**
     * 获取验证码(明文,不能用于登录)
     */
    public int getVerifyCode(String account) {
        // There is no listener here, so the returned int is all the caller gets back from the
        // native request.
        return _getVerifyCodeProcess(account);
    }

    /////////////////微信对讲//////////////////
    public void startWechatService(int max_client) {
        // Starts the intercom service with the given client limit. It returns nothing, so the
        // caller cannot see a failure through this method.
        _startWechatService(max_client);
    }//启动带7208对讲的服务

    public int addCurrentClient(int port, String userid, String userName, String deviceid, String aacPath, boolean bemaster,
            ElreriaWechatListener listener) {
        // port goes into the native parameter named client, and the listener is handed to native
        // code along with that client; the native int is returned to the caller.
        return _addCurrentClient(port, userid, userName, deviceid, aacPath, bemaster, listener);//添加带7208对讲的服务Client
    }

    public int removeCurrentClient(String deviceid) {
        // Clients are removed by device ID alone, so the device ID given to addCurrentClient is
        // the key that has to be reused here.
        return _removeCurrentClient(deviceid);
    }//删除带7208对讲的服务Client

    public void sendAudioMessage(String account, String deviceid, byte[] aacBuf, int aacLen) {
        // aacLen is passed separately from the buffer, so it can describe fewer bytes than
        // aacBuf.length; nothing here ties the two together.
        _sendAudioMessage(account, deviceid, aacBuf, aacLen);
    }//客户端使用此接口向服务端发送语音消息

    public void sendTextMessage(String account, String text, String deviceid) {
        // The Java order is account, text, deviceid, which matches the native signature; keep that
        // order if parameters are added.
        _sendTextMessage(account, text, deviceid);
    }//客户端使用此接口向服务端发送文本消息

    public void stopCallUp(String account, String deviceid) {
        // stopCallUp, acceptCallUp and rejectCallUp all pass account and device ID in the same
        // order and return nothing.
        _stopCallUp(account, deviceid);
    }//客户端使用此接口向服务端发起停止呼叫

    public void acceptCallUp(String account, String deviceid) {
        _acceptCallUp(account, deviceid);
    }//客户端使用此接口向服务端发起接受呼叫

    public void rejectCallUp(String account, String deviceid) {
        _rejectCallUp(account, deviceid);
    }//客户端使用此接口向服务端发起拒绝呼叫

    public void setEnv(int env) {
        // env is a plain int forwarded to native code; no range is checked here.
        _setEnv(env);
    }//库内设置自己启动的微信推送服务器的IP

    public void modifyUserName(String devid, String userName) {
        // devid goes into the native parameter named account, so native code receives the device
        // ID in that slot.
        _modifyUserName(devid, userName);
    }//修改微信对讲用户昵称，devid微信对讲用户ID，昵称一般为电话号码或邮箱地址

    public void stopWechatService() {
        // Stops the service started by startWechatService; this class keeps no flag recording
        // whether the service is running.
        _stopWechatService();
    }//停止带7208对讲的服务
    /////////////////微信对讲//////////////////

    //保存客户端指定设备(deviceid)的图传端口
    public void setClientSocket(String devid, int clientSocket) {
        // Autoboxes the int and replaces any earlier value stored for the same ID.
        socketMap.put(devid, clientSocket);
    }

    //获取客户端指定设备(deviceid)的图传端口
    public int getClientSocket(String devid) {
        // containsKey comes first because the map holds Integer: unboxing the null a missing entry
        // returns would throw, so an absent ID returns -1 instead.
        if (socketMap.containsKey(devid)) {
            return socketMap.get(devid);
        }
        return -1;
    }

    //保存客户端指定设备(deviceid)的图传端口
    public void setVideoPort(String devid, int videoPort) {
        videoPlayPortMap.put(devid, videoPort);
    }

    //获取客户端指定设备(deviceid)的图传端口
    public int getVideoPort(String devid) {
        // Reads the map twice. A missing ID gives null and therefore -1; otherwise the stored port
        // is unboxed.
        return videoPlayPortMap.get(devid) == null ? -1 : videoPlayPortMap.get(devid);
    }

    //保存客户端指定设备(deviceid)的P2P图传端口
    public void setVideoP2PPort(String devid, int videoPort) {
        // Uses the same device-ID keys as the other maps but keeps separate values, so storing a
        // P2P port does not change getVideoPort.
        videoP2PPortMap.put(devid, videoPort);
    }

    //获取客户端指定设备(deviceid)的P2P图传端口
    public int getVideoP2PPort(String devid) {
        return videoP2PPortMap.get(devid) == null ? -1 : videoP2PPortMap.get(devid);
    }

    //保存客户端指定设备(deviceid)的Relay图传端口
    public void setVideoRelayPort(String devid, int videoPort) {
        videoRelayPortMap.put(devid, videoPort);
    }

    //获取客户端指定设备(deviceid)的Relay图传端口
    public int getVideoRelayPort(String devid) {
        // Like the other getters, this returns -1 for a missing ID, so the result looks the same
        // as a stored -1.
        return videoRelayPortMap.get(devid) == null ? -1 : videoRelayPortMap.get(devid);
    }

    //获取视频的RTSP地址
    public String getVideoPath(String deviceID, int streamType) {
        StringBuilder sb = new StringBuilder();
        sb.append("rtsp://127.0.0.1:")
                .append(getVideoPort(deviceID))
                .append("/" + "devid=")
                .append(deviceID).
                append("&channelno=").
                append(0).
                append("&streamtype=").
                append(streamType);
        return sb.toString();
    }


    /**
     * 检查手机是否注册过
     */
    public void checkRegister(final String mobile, final CMSRequestCheckRegisterHandler handler) {

        // The global context is the first precondition. If it is missing, the method logs and
        // returns without calling the handler, so the caller gets no callback.
        final Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        // A null or empty mobile also stops here, again without a handler call.
        if (TextUtils.isEmpty(mobile)) {
            CMSLog.e(TAG, "mobile is empty!!!");
            return;
        }

        // The app key is read on the caller's thread and captured as a final value for the worker.
        final String appKey = MWAccessConfig.getAppKey();

        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            return;
        }

        // The native check runs on a ThreadManager worker, so checkRegister returns before any
        // result exists; the handler goes to native code for the reply.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                _checkRegister(appKey, mobile, handler);
            }
        });
    }

    /**
     * 手机号注册
     */
    public void registerWithMobile(final String mobile, final String password, final CMSRequestResultHandler handler) {

        // The guards run in the same order as in checkRegister (context, then input, then app
        // key), and each failure is only logged.
        final Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        // Both mobile and password must be non-empty here.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            CMSLog.e(TAG, "param is empty!!!");
            return;
        }

        final String appKey = MWAccessConfig.getAppKey();

        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            return;
        }

        // Registration is sent from a worker thread with the app key captured above.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                _registerWithMobile(appKey, mobile, password, handler);
            }
        });
    }

    /**
     * 手机号登陆
     */
    public void loginWithMobile(final String mobile, final String password, final String token, final Map<String, String> exInfo, final CMSRequestLoginHandler handler) {

        // Unlike the non-login calls, each guard failure here reports back right away by calling
        // onLoginResult with code 1034 and five empty strings on the caller's thread, then
        // returns.
        final Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            handler.onLoginResult(1034, "", "", "", "", "");
            return;
        }
        // Only the mobile is checked; an empty password or token still goes on to the native
        // login.
        if (TextUtils.isEmpty(mobile)) {
            CMSLog.e(TAG, "param is empty!!!");
            handler.onLoginResult(1034, "", "", "", "", "");
            return;
        }

        final String appKey = MWAccessConfig.getAppKey();

        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            handler.onLoginResult(1034, "", "", "", "", "");
            return;
        }

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The package name from the global context is sent as the client version string;
                // it is read inside the worker.
                String clientversion = CmsGlobalInit.getInstance().getPackageName();

                // loginType is fixed at 0 for this entry point.
                int loginType = 0;
                _loginWithMobile(appKey, mobile, password, token, clientversion, loginType, handler);

            }
        });
    }

    /**
     * 第三方登录
     *
     * @param mobile   第三方唯一ID
     * @param token    授权登录内容的token
     * @param password 第三方登录的类别
     */
    public void loginWithEx(final String mobile, final String password, final String token, final Map<String, String> exInfo, final CMSRequestLoginHandler handler) {

        // Same guards and the same 1034 failure callback as loginWithMobile.
        final Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            handler.onLoginResult(1034, "", "", "", "", "");
            return;
        }
        // This entry point also requires a non-empty token alongside the ID passed as mobile.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(token)) {
            CMSLog.e(TAG, "param is empty!!!");
            handler.onLoginResult(1034, "", "", "", "", "");
            return;
        }

        final String appKey = MWAccessConfig.getAppKey();

        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            handler.onLoginResult(1034, "", "", "", "", "");
            return;
        }

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                String clientversion = CmsGlobalInit.getInstance().getPackageName();

                int loginType = 0;
                // Calls the same native _loginWithMobile with loginType 0 as the mobile login;
                // going by the javadoc, password carries the third-party category here.
                _loginWithMobile(appKey, mobile, password, token, clientversion, loginType, handler);
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getPwdWithMobile(final String mobile, final int pwdType, final CMSRequestResultHandler handler) {
        // The guards mirror checkRegister: a missing context, an empty mobile or an empty app key
        // only logs and returns.
        final Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            CMSLog.e(TAG, "mobile is empty!!!");
            return;
        }

        final String appKey = MWAccessConfig.getAppKey();

        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            return;
        }

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // pwdType is forwarded to native code unchanged, together with the captured app
                // key.
                _getPwdWithMobile(appKey, mobile, pwdType, handler);
            }
        });
    }

    /**
     * 重置密码
     */
    public void resetPwdWithMobile(final String mobile, final String authcode, final String newPwd, final CMSRequestResultHandler handler) {
        // Only the context, the mobile and the app key are checked; authcode and newPwd reach
        // native code even when empty.
        final Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            CMSLog.e(TAG, "mobile is empty!!!");
            return;
        }

        final String appKey = MWAccessConfig.getAppKey();

        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            return;
        }

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                _resetPwdWithMobile(appKey, mobile, authcode, newPwd, handler);
            }
        });
    }

    /**
     * 获取设备信息
     */
    public void getUnitAppInfo(final String devId, final CMSRequestUnitAppInfoHandler handler) {
        // Besides the context and devId, this call needs app key, account and session from
        // MWAccessConfig, and all three must be non-empty.
        final Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        if (TextUtils.isEmpty(devId)) {
            CMSLog.e(TAG, "devId is empty!!!");
            return;
        }
        // All three values are read here, on the caller's thread, so a session stored after this
        // call does not reach this request.
        final String appKey = MWAccessConfig.getAppKey();
        final String account = MWAccessConfig.getAccount();
        final String session = MWAccessConfig.getSession();

        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            CMSLog.e(TAG, "account is empty!!!");
            return;
        }
        if (TextUtils.isEmpty(session)) {
            CMSLog.e(TAG, "session is empty!!!");
            return;
        }
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The native argument order is appKey, account, devId, session, with session last,
                // unlike the account-then-session pairs used elsewhere.
                _getUnitAppInfo(appKey, account, devId, session, handler);
            }
        });
    }

    /**
     * 获取某个型号的最新版本信息
     */
    public void getAppVersionWithClientType(final int clientType, final int productType, final CMSRequestAppVersionHandler handler) {

        // Requires context, app key and account, but not a session.
        final Context context = CmsGlobalInit.getInstance();
        if (context == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        final String appKey = MWAccessConfig.getAppKey();
        final String account = MWAccessConfig.getAccount();

        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            CMSLog.e(TAG, "account is empty!!!");
            return;
        }

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Wraps the caller's handler so native results are split: 0 goes to onAppVersion
                // and anything else to onError.
                _getAppVersionWithClientType(appKey, account, clientType, productType, new CMSRequestAppVersionHandler() {
                    @Override
                    public void onAppVersion(int result, String productVersion, String clientVersion, String downloadUrl) {
                        if (result == 0) {
                            handler.onAppVersion(result, productVersion, clientVersion, downloadUrl);
                        } else {
                            // For a nonzero result, the raw native code is passed as the error
                            // code, while the message comes from mapping that code through
                            // result_getAppVersionWithClientType and then Result_Eode_Msg; delDev,
                            // by contrast, passes the mapped code.
                            handler.onError(result, ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_getAppVersionWithClientType(result)));
                        }
                    }

                    @Override
                    public void onError(int error, String msg) {
                        // Errors that native code raises directly through onError pass through
                        // unchanged.
                        handler.onError(error, msg);
                    }
                });

            }
        });
    }


    /**
     * 设置推送token
     */
    public void setThruid(final String thruid, final CMSRequestResultHandler handler) {
        // There are no guards here: account and session are read on the caller's thread and passed
        // on even if empty or null, then the native call runs on a worker.
        final String account = MWAccessConfig.getAccount();
        final String session = MWAccessConfig.getSession();
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                _setThruid(account, session, thruid, handler);
            }
        });
    }

    /**
     * set mobile register server url
     */
    public void setDevCMSUrl(String devCMSUrl) {
        // Runs synchronously on the caller's thread; the URL goes into the native parameter named
        // account.
        _setDevCMSUrl(devCMSUrl);
    }

    /*************************************************Device control*******************************************************/

    /**
     * 获取设备列表
     *
     * @param account 手机号码
     * @param sesson  会话密钥
     * @param handler
     */
    public void getDevList(final String account, final String sesson, final CMSRequestGetDevListHandler handler) {
        // Takes account and session from the caller rather than from MWAccessConfig; the native
        // call runs on a worker and reports through the handler.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                _getDevList(account, sesson, handler);
            }
        });
    }

    /**
     * 添加用户
     */
    public void shareAddUser(final String account, final String session, final String mobile, final String someone, final String devId, final CMSRequestShareAddUserHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Sharing always uses authType 1, the two fixed 12-digit begin and end strings
                // shown, and the app key read inside the worker; the caller can vary only account,
                // session, mobile, someone and devId.
                _shareToUser(account, session, mobile, someone, devId, "201001010000", "211001012359", 1, MWAccessConfig.getAppKey(), handler);
            }
        });
    }

    /**
     * 删除用户
     */
    public void shareDelUser(final String account, final String session, final String someone, final String devId, final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Removal needs someone and devId, but no time range and no app key.
                _shareDelUser(account, session, someone, devId, handler);
            }
        });
    }

    /**
     * 获取共享用户列表
     */
    public void getShareUserList(final String account, final String session, final String devid, final CMSRequestShareListHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The native method here is _getshare_userlist, which reports through the handler,
                // unlike the listener-based _getShareUserList declared below.
                _getshare_userlist(account, session, devid, handler);
            }
        });
    }

    /**
     * 设置名称、头像
     */
    public void setShareDevInfo(final String account, final String session, final String someone, final String devid, final String ThmName, final String ThmHeadImg, final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // ThmName and ThmHeadImg go to native code as given, for the someone and devid
                // pair.
                _setShareDevInfo(account, session, someone, devid, ThmName, ThmHeadImg, handler);
            }
        });
    }

    /**
     * 设置用户名称、头像Url
     */
    public void setUserName(final String account, final String session, final String username, final String userheadimg, final CMSRequestResultHandler handler) {
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Logs the account, name and head image URL before the native call is made.
                CMSLog.i("CMSLog", "CMSElreriaKit:setUserName设置用户名称与头像,account=" + account + ",username=" + username + ",userheadimg=" + userheadimg);

                _setUserName(account, session, username, userheadimg, handler);
            }
        });
    }

    /**
     * 删除设备
     *
     * @param devid   设备ID
     * @param handler 回调
     */
    public void delDev(final String devid, final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Deletion goes through RequestManager.DelDev with the URL from getCmsUrl, not the
                // device CMS URL that the OperateDevice calls use.
                RequestManager.DelDev(devid, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        // A server result of 0 is the only success, and the handler then gets
                        // onResult(0).
                        if (resultSupport.getResult() == 0) {
                            handler.onResult(0);
                        } else {
                            // A nonzero result is translated by result_delDev, and the translated
                            // code serves both as the error code and as the key for
                            // Result_Eode_Msg.
                            handler.onError(ElreriaCmsResultCode.result_delDev(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_delDev(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Transport or request failures skip the translation and forward the
                        // request layer's own code and message.
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取设备电池电量
     *
     * @param handler 回调
     */
    public void GetDevElectricity(final CMSRequestGetDevElectricityHandler handler) {

        // Pattern shared by the OperateDevice queries: build an empty body, send an operation code
        // for the current device, and on result 0 read the XML reply from the Message entry of the
        // data model.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Sends operation 25 with an empty body to MWAccessConfig.getDevID() at the device
                // CMS URL.
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 25, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Bundle b = new Bundle();
                        b.putString("result", resultSupport.getResult() + "");
                        b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultSupport.getResult()));


                        if (resultSupport.getResult() == 0) {
                            // The data model is cast to a string map, and its Message value holds
                            // the device's XML reply.
                            Map<String, String> map = (Map<String, String>) resultSupport.getModel("data");
                            String mMessage = map.get("Message");
                            try {

                                // XML.toJSONObject turns the reply into JSON keyed by element
                                // name, so the root Message element becomes the object read on the
                                // next line.
                                org.json.JSONObject jsonObject = org.json.XML.toJSONObject(mMessage);
                                JSONObject jsonP2PObject = jsonObject.getJSONObject("Message");

                                // Both fields are read as strings and trimmed before
                                // Integer.parseInt, which needs decimal digits; a
                                // NumberFormatException is not among the caught exceptions.
                                String BatteryState = jsonP2PObject.getString("BatteryState").trim();
                                String Percentage = jsonP2PObject.getString("Percentage").trim();
                                //BatteryState 0：无电池, 1 : 电池在充电,2 :电池充电完成，3：电池未充电，电池能量状态,4 : 识别到电池，但不能读取
                                //Percentage 百分比 int类型,为了使用方便全部用int类型进行回调,回调值以实际值为准

                                handler.onSuccess(0, Integer.parseInt(BatteryState), Integer.parseInt(Percentage));
                            } catch (JSONException e) {
                                // A missing element or malformed XML raises JSONException, which
                                // is reported with MWCMS_PARAM_NOT_VALID_Return and a fixed
                                // parse-error message.
                                handler.onError(ElreriaCmsResultCode.MWCMS_PARAM_NOT_VALID_Return, "返回数据解析错误");
                                e.printStackTrace();
                            }

                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取音频设备音量
     *
     * @param handler 回调
     */
    public void GetMp2Volume(final CMSRequestGetMp2VolumeHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 11 with an empty body; the volume is read back from the mp3Volume
                // element.
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 11, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Bundle b = new Bundle();
                        b.putString("result", resultSupport.getResult() + "");
                        b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultSupport.getResult()));
                        if (resultSupport.getResult() == 0) {
                            Map<String, String> map = (Map<String, String>) resultSupport.getModel("data");
                            String mMessage = map.get("Message");
                            try {
                                JSONObject jsonObject = org.json.XML.toJSONObject(mMessage);
                                JSONObject jsonP2PObject = jsonObject.getJSONObject("Message");
                                // A reply of <Message><mp3Volume>7</mp3Volume></Message> ends in
                                // onSuccess(0, 7).
                                String mp3Volume = jsonP2PObject.getString("mp3Volume").trim();
                                handler.onSuccess(0, Integer.parseInt(mp3Volume));
                            } catch (JSONException e) {
                                handler.onError(ElreriaCmsResultCode.MWCMS_PARAM_NOT_VALID_Return, "返回数据解析错误");
                            }
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 设置音频设备音量
     *
     * @param volume  音量值
     * @param handler 回调
     */
    public void SetMp2Volume(final int volume, final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The volume is sent as one bare element under operation 10, with no Message
                // wrapper and no range check: volume 5 becomes <mp3Volume>5</mp3Volume>.
                String s = "<mp3Volume>" + volume + "</mp3Volume>";
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 10, s + "", DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        if (resultSupport.getResult() == 0) {
                            handler.onResult(0);
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取设备设备信息
     *
     * @param handler 设备信息实体;
     */
    public void LoadDevInfo(final CMSRequestLoadDevInfoHandler handler) {
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 20. Unlike the neighbouring calls, the device ID here comes from
                // DyuSharedPreferencesUtil.getDevID().
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 20, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Bundle b = new Bundle();
                        b.putString("result", resultSupport.getResult() + "");
                        b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultSupport.getResult()));
                        if (resultSupport.getResult() == 0) {
                            Map<String, String> map = (Map<String, String>) resultSupport.getModel("data");
                            String s = map.get("Message");
                            // Instead of using XML.toJSONObject, this rewrites the reply into JSON
                            // text by string replacement, so only the five known tags are
                            // converted and whatever lies between them is copied verbatim inside
                            // quotes.
                            try {
                                //将设备返回的XML标签替换为JSON格式
                                String jMsg = s.replaceAll("<Message>", "\"Message\": {").replaceAll("</Message>", "}").replaceAll("<DevID>", "\"DevID\": \"").replaceAll("</DevID>", "\",")
                                        .replaceAll("<SSID>", "\"SSID\": \"").replaceAll("</SSID>", "\",")
                                        .replaceAll("<DevIP>", "\"DevIP\": \"").replaceAll("</DevIP>", "\",")
                                        .replaceAll("<MAC>", "\"MAC\": \"").replaceAll("</MAC>", "\",")
                                        .replaceAll("<DevVer>", "\"DevVer\": \"").replaceAll("</DevVer>", "\"");

                                // The outer braces complete the object.
                                // <Message><DevID>A</DevID><SSID>B</SSID><DevIP>C</DevIP><MAC>D</MAC><DevVer>E</DevVer></Message>
                                // becomes {"Message": {"DevID": "A","SSID": "B","DevIP":
                                // "C","MAC": "D","DevVer": "E"}}. Only the DevVer closing tag adds
                                // no comma, so DevVer must be the last child for the text to
                                // parse.
                                jMsg = "{" + jMsg + "}";

                                // The rebuilt text is logged before parsing, so the exact string
                                // JSONObject receives can be seen in the log.
                                CMSLog.i("CMSLog", "LoadDevInfo:jsonMsg=" + jMsg);
                                JSONObject jsonObject = new JSONObject(jMsg);
                                JSONObject jsonP2PObject = jsonObject.getJSONObject("Message");

                                String DevVer = jsonP2PObject.getString("DevVer").trim();
                                String DevID = jsonP2PObject.getString("DevID").trim();
                                String SSID = jsonP2PObject.getString("SSID").trim();
                                String DevIP = jsonP2PObject.getString("DevIP").trim();
                                String MAC = jsonP2PObject.getString("MAC").trim();

                                // The five trimmed strings are copied into a DevInfo, which is
                                // passed to onSuccess with code 0.
                                MWDevModel.DevInfo devInfo = new MWDevModel.DevInfo();
                                devInfo.setDevID(DevID);
                                devInfo.setDevIP(DevIP);
                                devInfo.setDevVer(DevVer);
                                devInfo.setSSID(SSID);
                                devInfo.setMAC(MAC);

                                handler.onSuccess(0, devInfo);
                            } catch (JSONException e) {
                                handler.onError(ElreriaCmsResultCode.MWCMS_PARAM_NOT_VALID_Return, "返回数据解析错误");
                                e.printStackTrace();
                            }
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 设备儿童锁设置
     *
     * @param lock    0：关闭儿童锁；1：打开儿童锁
     * @param handler
     */
    public void SetDevChildrenLock(final int lock, final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The lock flag is wrapped in a bare LockState element and sent as operation 26;
                // the javadoc gives 0 and 1, but no range is checked here.
                String s = "<LockState>" + lock + "</LockState>";

                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 26, s + "", DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        if (resultSupport.getResult() == 0) {
                            handler.onResult(0);
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取设备儿童锁设置状态
     *
     * @param handler 回调 <Message > <LockState>1</LockState></Message >
     */
    public void GetDevChildrenLock(final CMSRequestGetDevChildrenLockHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 27 query. The LockState element is trimmed and parsed, so
                // <Message><LockState>1</LockState></Message> gives onSuccess(0, 1).
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 27, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Bundle b = new Bundle();
                        b.putString("result", resultSupport.getResult() + "");
                        b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultSupport.getResult()));


                        if (resultSupport.getResult() == 0) {
                            Map<String, String> map = (Map<String, String>) resultSupport.getModel("data");
                            String mMessage = map.get("Message");
                            try {

                                org.json.JSONObject jsonObject = org.json.XML.toJSONObject(mMessage);
                                JSONObject jsonP2PObject = jsonObject.getJSONObject("Message");
                                String LockState = jsonP2PObject.getString("LockState").trim();
                                handler.onSuccess(0, Integer.parseInt(LockState));
                            } catch (JSONException e) {
                                handler.onError(ElreriaCmsResultCode.MWCMS_PARAM_NOT_VALID_Return, "返回数据解析错误");
                                e.printStackTrace();
                            }
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 设备关机命令
     *
     * @param handler
     */
    public void DevShutDown(final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 28 carries no parameters; only the result code is checked, and the
                // reply body is not read.
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 28, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        if (resultSupport.getResult() == 0) {
                            handler.onResult(0);
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 设置设备运动指示灯
     */
    public void SetDevLedArray(final int LedArrayState, final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // LedArrayState is wrapped in one bare element and sent as operation 29.
                String s = "<LedArrayState>" + LedArrayState + "</LedArrayState>";

                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 29, s + "", DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        if (resultSupport.getResult() == 0) {
                            handler.onResult(0);
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取设备运动指示灯设置状态
     */
    public void GetDevLedArray(final CMSRequestGetDevLedArrayHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 30 query; it mirrors GetDevChildrenLock but reads the LedArrayState
                // element.
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 30, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Bundle b = new Bundle();
                        b.putString("result", resultSupport.getResult() + "");
                        b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultSupport.getResult()));

                        if (resultSupport.getResult() == 0) {
                            Map<String, String> map = (Map<String, String>) resultSupport.getModel("data");
                            String mMessage = map.get("Message");
                            try {

                                org.json.JSONObject jsonObject = org.json.XML.toJSONObject(mMessage);
                                JSONObject jsonP2PObject = jsonObject.getJSONObject("Message");
                                String LedArrarState = jsonP2PObject.getString("LedArrayState").trim();
                                handler.onSuccess(0, Integer.parseInt(LedArrarState));
                            } catch (JSONException e) {
                                handler.onError(ElreriaCmsResultCode.MWCMS_PARAM_NOT_VALID_Return, "返回数据解析错误");
                                e.printStackTrace();
                            }
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 语音提示设置
     */
    public void SetVoicePrompt(final int mvideoPrompt, final int mweclomePrompt, final int mnetworkPrompt, final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // A value of -1 for the welcome or network flag is replaced by 1 before sending;
                // the video flag gets no such default and is sent as given.
                int weclomePrompt = mweclomePrompt;
                if (mweclomePrompt == -1) {
                    weclomePrompt = 1;
                }
                // Every prompt is sent with the fixed window 0001 to 2359, so callers cannot set
                // times through this method.
                String weclomePromptBeginTime = "0001";
                String weclomePromptEndTime = "2359";

                int networkPrompt = mnetworkPrompt;
                if (mnetworkPrompt == -1) {
                    networkPrompt = 1;
                }
                String networkPromptBeginTime = "0001";
                String networkPromptEndTime = "2359";

                /*****视频********/
                int videoPrompt = mvideoPrompt;
                String videoPromptBeginTime = "0001";
                String videoPromptEndTime = "2359";
                // Unlike the other setters, this body carries its own Message wrapper with three
                // nested groups. For mvideoPrompt 0 with both other flags -1, it sends
                // welcomePrompt and networkPrompt with Flag 1 and videoPrompt with Flag 0, each
                // with BeginTime 0001 and EndTime 2359.
                String message = "<Message>" +
                        "<welcomePrompt>" +
                        "<Flag>" + weclomePrompt + "</Flag>" +
                        "<BeginTime>" + weclomePromptBeginTime + "</BeginTime>" +
                        "<EndTime>" + weclomePromptEndTime + "</EndTime>" +
                        "</welcomePrompt>" +
                        "<networkPrompt>" +
                        "<Flag>" + networkPrompt + "</Flag>" +
                        "<BeginTime>" + networkPromptBeginTime + "</BeginTime>" +
                        "<EndTime>" + networkPromptEndTime + "</EndTime>" +
                        "</networkPrompt>" +
                        "<videoPrompt>" +
                        "<Flag>" + videoPrompt + "</Flag>" +
                        "<BeginTime>" + videoPromptBeginTime + "</BeginTime>" +
                        "<EndTime>" + videoPromptEndTime + "</EndTime>" +
                        "</videoPrompt>" +
                        "</Message>";
                // Operation 16. Calling toString() on a String returns that same string.
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 16, message.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        if (resultSupport.getResult() == 0) {
                            handler.onResult(0);
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取语音提示设置状态
     */
    public static void GetVoicePrompt(final CMSRequestGetVoicePromptHandler handler) {
        // Declared static, so it can be called without getInstance; it uses only static helpers
        // and no instance state.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 17 query.
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 17, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Bundle b = new Bundle();
                        b.putString("result", resultSupport.getResult() + "");
                        b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultSupport.getResult()));
                        if (resultSupport.getResult() == 0) {
                            Map<String, String> map = (Map<String, String>) resultSupport.getModel("data");
                            String mMessage = map.get("Message");
                            try {
                                org.json.JSONObject jsonObject = org.json.XML.toJSONObject(mMessage);
                                JSONObject jsonP2PObject = jsonObject.getJSONObject("Message");
                                // Only the videoPrompt group is read and the welcome and network
                                // groups are ignored; BeginTime and EndTime are passed on without
                                // trimming or padding.
                                String videoPrompt = jsonP2PObject.getJSONObject("videoPrompt").getString("Flag");
                                String BeginTime = jsonP2PObject.getJSONObject("videoPrompt").getString("BeginTime");
                                String EndTime = jsonP2PObject.getJSONObject("videoPrompt").getString("EndTime");
                                handler.onSuccess(0, Integer.parseInt(videoPrompt), BeginTime, EndTime);
                            } catch (JSONException e) {
                                handler.onError(ElreriaCmsResultCode.MWCMS_PARAM_NOT_VALID_Return, "返回数据解析错误");
                            }
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 设置设备带音频静音
     *
     * @param Flag      0：退出静音模式；1：进入静音模式
     * @param BeginTime 开始时间，时间格式 hhmm
     * @param EndTime   结束时间，时间格式 hhmm
     * @param handler   回调
     */
    public void SetDevMute(final int Flag, final String BeginTime, final String EndTime, final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Three bare elements are joined with no Message wrapper. Flag 1, BeginTime 2200
                // and EndTime 0700 send
                // <Flag>1</Flag><BeginTime>2200</BeginTime><EndTime>0700</EndTime> as operation
                // 31; the time strings are not checked against hhmm.
                String s = "<Flag>" + Flag + "</Flag>";
                String s1 = "<BeginTime>" + BeginTime + "</BeginTime>";
                String s2 = "<EndTime>" + EndTime + "</EndTime>";

                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 31, s + s1 + s2, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        if (resultSupport.getResult() == 0) {
                            handler.onResult(0);
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取设备带音频静音状态
     *
     * @param handler 回调：<Message ><Flag>0</Flag><BeginTime>0505</BeginTime><EndTime>2030</EndTime></Message >
     */
    public void GetDevMute(final CMSRequestGetDevMuteHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 32 query; the reply carries Flag, BeginTime and EndTime.
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 32, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Bundle b = new Bundle();
                        b.putString("result", resultSupport.getResult() + "");
                        b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultSupport.getResult()));
                        if (resultSupport.getResult() == 0) {
                            Map<String, String> map = (Map<String, String>) resultSupport.getModel("data");
                            String mMessage = map.get("Message");
                            try {
                                org.json.JSONObject jsonObject = org.json.XML.toJSONObject(mMessage);
                                JSONObject jsonP2PObject = jsonObject.getJSONObject("Message");

                                String Flag = jsonP2PObject.getString("Flag").trim();
                                String BeginTime = jsonP2PObject.getString("BeginTime").trim();
                                String EndTime = jsonP2PObject.getString("EndTime").trim();
                                // Left-pads BeginTime with zeros to four characters: 505 becomes
                                // 0505 and 5 becomes 0005. Strings of four or more characters, and
                                // an empty string, are left as they are.
                                if (BeginTime.length() == 3) {
                                    BeginTime = "0" + BeginTime;
                                } else if (BeginTime.length() == 2) {
                                    BeginTime = "00" + BeginTime;
                                } else if (BeginTime.length() == 1) {
                                    BeginTime = "000" + BeginTime;
                                }

                                // Applies the same padding to EndTime, so 30 becomes 0030.
                                if (EndTime.length() == 3) {
                                    EndTime = "0" + EndTime;
                                } else if (EndTime.length() == 2) {
                                    EndTime = "00" + EndTime;
                                } else if (EndTime.length() == 1) {
                                    EndTime = "000" + EndTime;
                                }

                                // Flag is parsed to an int, while the two times stay strings.
                                handler.onSuccess(0, Integer.parseInt(Flag), BeginTime, EndTime);
                            } catch (JSONException e) {
                                handler.onError(ElreriaCmsResultCode.MWCMS_PARAM_NOT_VALID_Return, "返回数据解析错误");
                            }
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 水平、垂直方向转动端控制
     *
     * @param PtzDirection 方向
     * @param Degree       角度
     */
    public void Ptz_Ctrl(final int PtzDirection, final int Degree, final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Direction and degree are sent as two bare elements under operation 33, without
                // range checks: PtzDirection 3 with Degree 2 sends
                // <PtzDirection>3</PtzDirection><Degree>2</Degree>.
                String s = "<PtzDirection>" + PtzDirection + "</PtzDirection>";
                String s1 = "<Degree>" + Degree + "</Degree>";

                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 33, s + s1, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        if (resultSupport.getResult() == 0) {
                            handler.onResult(0);
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取转动端状态
     *
     * @param handler 回调：<PtzDirectionH>3</PtzDirectionH> <PtzDegreeH>2</PtzDegreeH>
     */
    public void GetPtzStatus(final CMSRequestGetPtzStatusHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 34 query; only the PtzDirectionH and PtzDegreeH elements are read.
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 34, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Bundle b = new Bundle();
                        b.putString("result", resultSupport.getResult() + "");
                        b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultSupport.getResult()));
                        if (resultSupport.getResult() == 0) {
                            Map<String, String> map = (Map<String, String>) resultSupport.getModel("data");
                            String mMessage = map.get("Message");
                            try {
                                org.json.JSONObject jsonObject = org.json.XML.toJSONObject(mMessage);
                                JSONObject jsonP2PObject = jsonObject.getJSONObject("Message");
                                String PtzDirectionH = jsonP2PObject.getString("PtzDirectionH").trim();
                                String PtzDegreeH = jsonP2PObject.getString("PtzDegreeH").trim();
                                // Both values are parsed as ints, so a reply carrying 3 and 2
                                // yields onSuccess(0, 3, 2).
                                handler.onSuccess(0, Integer.parseInt(PtzDirectionH), Integer.parseInt(PtzDegreeH));
                            } catch (JSONException e) {
                                handler.onError(ElreriaCmsResultCode.MWCMS_PARAM_NOT_VALID_Return, "返回数据解析错误");
                            }
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取闹钟提醒设置
     */
    public void GetAlarmClock(final CMSRequestGetAlarmClockHandler handler) {
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 35 query, which returns the list of alarm clocks.
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 35, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Bundle b = new Bundle();
                        b.putString("result", resultSupport.getResult() + "");
                        b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultSupport.getResult()));
                        if (resultSupport.getResult() == 0) {
                            Map<String, String> map = (Map<String, String>) resultSupport.getModel("data");
                            String mMessage = map.get("Message");
                            // The list is created before parsing so that each success path,
                            // including a parse failure, can hand over a list, possibly an empty
                            // one.
                            ArrayList<AlarmClockEntity> alarmClockEntities = new ArrayList<>();
                            try {
                                org.json.JSONObject jsonObject = org.json.XML.toJSONObject(mMessage);
                                JSONObject jsonP2PObject = jsonObject.getJSONObject("Message");

                                try {
                                    // When the reply has several Clock elements, XML.toJSONObject
                                    // groups them into a JSONArray, which is read here one element
                                    // at a time.
                                    JSONArray jsonarrObj = jsonP2PObject.getJSONArray("Clock");
                                    if (jsonarrObj != null && jsonarrObj.length() > 0) {
                                        for (int i = 0; i < jsonarrObj.length(); i++) {
                                            // Each entry needs ID, RepeatMode and Time. A missing
                                            // key throws and sends control to the single-object
                                            // branch below, and the entries already added stay in
                                            // the list.
                                            JSONObject mobj = jsonarrObj.getJSONObject(i);
                                            String mID = mobj.getString("ID");
                                            String mRepeatMode = mobj.getString("RepeatMode");
                                            String mTime = mobj.getString("Time");

                                            AlarmClockEntity bean = new AlarmClockEntity();
                                            bean.setID(mID);
                                            bean.setRepeatMode(mRepeatMode);
                                            bean.setTime(mTime);
                                            alarmClockEntities.add(bean);
                                        }
                                    }

                                } catch (Exception e) {
                                    // With exactly one Clock element, the conversion yields a
                                    // JSONObject rather than an array, so getJSONArray throws and
                                    // this branch reads the single object. If Clock is absent, or
                                    // is not a single object, the exception is swallowed and the
                                    // list keeps what it already held.
                                    try {
                                        //防止key为Clock的仅有一个时
                                        JSONObject objsingle = jsonP2PObject.getJSONObject("Clock");
                                        String mIDx = objsingle.getString("ID");
                                        String mRepeatModex = objsingle.getString("RepeatMode");
                                        String mID = objsingle.getString("Time");

                                        AlarmClockEntity beanx = new AlarmClockEntity();
                                        beanx.setID(mIDx);
                                        beanx.setRepeatMode(mRepeatModex);
                                        beanx.setTime(mID);
                                        alarmClockEntities.add(beanx);
                                    } catch (Exception e1) {
                                    }
                                }
                                // Reports success with code 0, whatever the inner branches found.
                                handler.onSuccess(0, alarmClockEntities);
                            } catch (JSONException e) {
                                // Even when the XML or its Message root fails to parse, the
                                // handler still gets onSuccess with the list, which is empty at
                                // this point.
                                handler.onSuccess(0, alarmClockEntities);
                            }
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 删除闹钟提醒
     *
     * @param alarmid
     * @param handler
     */
    public void DelAlarmClock(final String alarmid, final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The alarm to delete is named by a bare ID element: alarmid 3 sends <ID>3</ID>
                // under operation 36.
                String s = "<ID>" + alarmid + "</ID>";
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), 36, s + "", DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        if (resultSupport.getResult() == 0) {
                            handler.onResult(0);
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 设置设备别名
     */
    public void SetDevName(final String devname, final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Renaming uses RequestManager.SetDevName instead of OperateDevice, but errors are
                // still translated with result_OperateDevice.
                RequestManager.SetDevName(MWAccessConfig.getDevID(), devname, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        if (resultSupport.getResult() == 0) {
                            handler.onResult(0);
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 重启设备
     */
    public void RebootDev(final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Reboot takes the device ID from DyuSharedPreferencesUtil, as LoadDevInfo does,
                // not from MWAccessConfig.
                RequestManager.RebootDev(DyuSharedPreferencesUtil.getDevID(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        if (resultSupport.getResult() == 0) {
                            handler.onResult(0);
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 设备升级通知
     */
    public void DevNotifyUpgrade(final CMSRequestResultHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The upgrade notice targets MWAccessConfig.getDevID() and reports either success
                // or a translated error code.
                RequestManager.NotifyUpgrade(MWAccessConfig.getDevID(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        if (resultSupport.getResult() == 0) {
                            handler.onResult(0);
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 请求设备版本号
     *
     * @param handler 回调版本号：3.0.0.4
     */
    public void GetDevVersion(final CMSRequestGetDevVersionHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {

                // Unlike the other device calls, the version query goes through native code, with
                // account, session and device ID all read from MWAccessConfig inside the worker.
                _getDeviceVersion(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), MWAccessConfig.getDevID(), handler);
            }
        });
    }

    /**
     * 请求设备P2P信息
     *
     * @param devID      设备ID
     * @param streamType 视频码流模式：0：小码流视频；1：大码流视频
     * @param handler    回调
     */
    public void GetP2PInfo(final String devID, final int streamType, final CMSRequestGetP2PInfoHandler handler) {

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                StringBuilder messageBuilder = new StringBuilder();
                // The body carries the user ID and login session from DyuSharedPreferencesUtil
                // plus the stream type. For user u, session s and streamType 1 it is
                // <Message><Account>u</Account><LoginSession>s</LoginSession><StreamType>1</StreamType></Message>.
                messageBuilder.append("<Message><Account>").append(DyuSharedPreferencesUtil.getUserID()).append("</Account>");
                messageBuilder.append("<LoginSession>").append(DyuSharedPreferencesUtil.getLoginSession()).append("</LoginSession>");
                messageBuilder.append("<StreamType>").append(streamType).append("</StreamType></Message>");
                // The target device is the devID argument rather than a stored device ID, and the
                // request is operation 23.
                RequestManager.OperateDevice(devID, 23, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Bundle b = new Bundle();
                        b.putString("result", resultSupport.getResult() + "");
                        b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultSupport.getResult()));
                        if (resultSupport.getResult() == 0) {
                            Map<String, String> map = (Map<String, String>) resultSupport.getModel("data");
                            String mMessage = map.get("Message");
                            try {

                                org.json.JSONObject jsonObject = org.json.XML.toJSONObject(mMessage);
                                JSONObject jsonP2PObject = jsonObject.getJSONObject("Message");
                                // p2pID and HashToken are read as trimmed strings.
                                String mSID = jsonP2PObject.getString("p2pID").trim();
                                String hashToken = jsonP2PObject.getString("HashToken").trim();
                                // The ports are read with getInt, so a non-numeric VideoPort or
                                // TalkPort raises JSONException and ends in the parse-error
                                // callback. This method does not store them in the port maps.
                                int videoPort = jsonP2PObject.getInt("VideoPort");
                                int talkPort = jsonP2PObject.getInt("TalkPort");
                                handler.onSuccess(0, mSID, hashToken, videoPort, talkPort);
                            } catch (JSONException e) {
                                handler.onError(ElreriaCmsResultCode.MWCMS_PARAM_NOT_VALID_Return, "返回数据解析错误");
                                e.printStackTrace();
                            }
                        } else {
                            handler.onError(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_OperateDevice(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });
    }


    //////////////////////////基本功能////////////////////////////////
    private native int _login(String account, String password, boolean encryptType, ElreriaCmsListener listener);

    /**
     * Native side of isRegistered; its status is returned directly by the wrapper.
     */
    private native int _isRegistration(String phoneNUmber);

    /**
     * The fourth parameter is named isApp here, while the public wrapper calls it pwdType.
     */
    private native int _userRegister(String account, String phoneNumber, String password, int isApp);

    private native int _getAccountByPhoneNumber(String phone_number, ElreriaCmsStringListener listener);

    /**
     * Takes the URL in a parameter named account.
     */
    private native void _setDevCMSUrl(String account);

//////////////////////////用户管理////////////////////////////////

    private native int _getCameraListProcess(String account, ElreriaCmsListener listener);

    private native int _addIPCProcess(String account, String devId, String devKey);

    private native int _deleteIPCProcess(String account, String devId, String devKey);

    private native int _shareToUserProcess(String account, String beginTime, String endTime, String someone, String devId, int authType);

    private native int _deleteShareProcess(String account, String devId, String someone);

    /**
     * Reports through the handler instead of returning a value.
     */
    private native void _getshare_userlist(String account, String session, String devid, CMSRequestShareListHandler handler);

    private native void _setShareDevInfo(String account, String session, String someone, String devid, String ThmName, String ThmHeadImg, CMSRequestResultHandler handler);

    private native void _setUserName(String account, String session, String username, String userheadimg, CMSRequestResultHandler handler);

//////////////////////////设备管理////////////////////////////////

    private native int _modifyDeviceNameProcess(String account, String devId, String newDeviceName);

    private native int _getDeviceNameProcess(String account, String devId, ElreriaCmsStringListener listener);

    private native int _setDevAlramProcess(String account, String devId, int alarmSwitch);

    private native int _getAlarmSwitchProcess(String account, String devId, ElreriaCmsIntListener listener);

    private native int _cmdMessageProcess(String account, String devId, String send_message, int operate, ElreriaCmsMessageListener listener);
//////////////////////////密码修改////////////////////////////////

    private native int _changePasswordProcess(String account, String oldPwd, String newPwd);

    private native int _resetPassword(String account, String verifyCode, String newPwd);

//////////////////////////用户注销////////////////////////////////

    private native int _userLogout(String account);

//////////////////////////获取验证码////////////////////////////////

    private native int _getAuthCodeProcess(String phoneNumber, ElreriaCmsStringListener listener);

    private native int _getVerifyCodeProcess(String phoneNumber);
//////////////////////////微信对讲////////////////////////////////

    private native void _startWechatService(int max_client);//启动带7208对讲的服务

    /**
     * The first parameter, named client here, receives the port passed to addCurrentClient.
     */
    private native int _addCurrentClient(int client, String userid, String username, String deviceid, String aacpath, boolean bemaster, ElreriaWechatListener listener);

    private native int _removeCurrentClient(String deviceid);//删除Client

    private native void _sendAudioMessage(String account, String deviceid, byte[] aacBuf, int aacLen);//向服务端发送语音消息,库中将语音消息转换后转换成语音呼叫

    private native void _sendTextMessage(String account, String text, String deviceid);//向服务端发送文本消息

    private native void _stopCallUp(String account, String deviceid);//向服务端发起停止呼叫

    private native void _acceptCallUp(String account, String deviceid);//向服务端发起接受呼叫

    private native void _rejectCallUp(String account, String deviceid);//向服务端发起拒绝呼叫

    private native void _setEnv(int env);//库内设置自己启动的微信推送服务器的IP

    /**
     * Receives the device ID from modifyUserName in its account slot.
     */
    private native void _modifyUserName(String account, String username);//修改微信对讲用户昵称

    private native void _stopWechatService();//停止带7208语音对讲的服务
//////////////////////////微信对讲////////////////////////////////

    //////////////////////////推送标识////////////////////////////////
    private native void _setThruid(String account, String session, String thruid, CMSRequestResultHandler handler);

    /**
     * Returns void, so the answer reaches Java only through the handler passed in.
     */
    private native void _checkRegister(String appKey, String mobile, CMSRequestCheckRegisterHandler handler);

    private native void _registerWithMobile(String appKey, String mobile, String password, CMSRequestResultHandler handler);

    /**
     * Shared by loginWithMobile and loginWithEx; both callers pass the package name as
     * clientversion and 0 as loginType.
     */
    private native void _loginWithMobile(String appKey, String mobile, String password, String token, String clientversion, int loginType, CMSRequestLoginHandler handler);

    private native void _getPwdWithMobile(String appKey, String mobile, int pwdType, CMSRequestResultHandler handler);

    private native void _resetPwdWithMobile(String appKey, String mobile, String authcode, String newPwd, CMSRequestResultHandler handler);

    private native void _getUnitAppInfo(String appKey, String account, String devId, String session, CMSRequestUnitAppInfoHandler handler);

    /**
     * Receives the wrapping handler built in getAppVersionWithClientType, not the caller's own
     * handler.
     */
    private native void _getAppVersionWithClientType(String appKey, String account, int clientType, int productType, CMSRequestAppVersionHandler handler);

    /**
     * The parameter is spelled sesson here, as in the public getDevList.
     */
    private native void _getDevList(String account, String sesson, CMSRequestGetDevListHandler handler);

    private native int _getDevListProcess(String account, String sesson, CMSRequestGetDevListHandler handler);

    /**
     * Takes ten parameters: beginTime and endTime come after devId and before authType and appKey,
     * matching the call in shareAddUser.
     */
    private native void _shareToUser(String account, String session, String mobile, String someone, String devId, String beginTime,
                                     String endTime, int authType, String appKey, CMSRequestShareAddUserHandler handler);


    private native void _shareDelUser(String account, String session, String someone, String devId, CMSRequestResultHandler handler);

    private native int _getShareUserList(String account, String session, ElreriaCmsShareListener listener);

    /**
     * Called from GetDevVersion with account, session and device ID taken from MWAccessConfig.
     */
    private native void _getDeviceVersion(String account, String session, String devId, CMSRequestGetDevVersionHandler handler);

}
