/*
 * Account and member-sharing facade that forwards registration, login, password, profile and
 * sharing requests to CMSElreriaKit. When MWAccessConfig selects ThrApiCmp_Minonix, it also
 * mirrors those requests into the SDK's AccountManager and DeviceManager. Each public method takes
 * a handler and reports back only through its onResult, onSuccess, onLoginResult or onError
 * callback, usually after a chain of nested asynchronous calls. A successful login stores the
 * account, session and a LoginUserInfo in MWAccessConfig and the preference utilities, and most
 * later calls read the account, session and device ID back from there, so a login must complete
 * first. The sharing methods keep the CMS member list and the SDK member list matched by adding
 * back or deleting on one side when the other side fails or differs.
 */
package com.telderia.cms.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telderia.cms.been.LoginUserInfo;
import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.been.ShareUser;
import com.telderia.cms.been.minonix.RobMentalModelData;
import com.telderia.cms.common.util.UploadUtil;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.config.common;
import com.telderia.cms.global.CmsGlobalInit;
import com.telderia.cms.handler.CMSRequestAppVersionHandler;
import com.telderia.cms.handler.CMSRequestCheckRegisterHandler;
import com.telderia.cms.handler.CMSRequestGetDevListHandler;
import com.telderia.cms.handler.CMSRequestGetSMSAuthCodeHandler;
import com.telderia.cms.handler.CMSRequestHeadImgUploadHandler;
import com.telderia.cms.handler.CMSRequestLoginHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.telderia.cms.handler.CMSRequestShareAddUserHandler;
import com.telderia.cms.handler.CMSRequestShareListHandler;
import com.telderia.cms.log.CMSLog;
import com.telderia.cms.manager.CMSElreriaKit;
import com.telderia.cms.manager.ElreriaCmsResultCode;
import com.telderia.cms.manager.ThreadManager;
import com.telderia.cms.manager.UtilMethod;
import com.google.gson.Gson;
import com.velnerex.basic.RequestManager;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.error.ErrorCodeManager;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AppConfig;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.SharedPreferencesUtil;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.account.bean.LoginData;
import com.minonix.sdk.device.DeviceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton obtained through getInstance; its only field is the static instance, so
 * all login and device state it works with is read from and written to MWAccessConfig and the
 * shared-preference utilities.
 */
public class MWAccountAPI {
    /**
     * Lazily creates the single instance with double-checked locking. The outer null test skips
     * the lock once the instance exists, and the inner test under the class lock stops two threads
     * that both saw null from each creating one.
     */
    public static MWAccountAPI getInstance() {
        if (mwAccountAPI == null) {
            synchronized (MWAccountAPI.class) {
                if (mwAccountAPI == null) {
                    mwAccountAPI = new MWAccountAPI();
                }
            }
        }
        return mwAccountAPI;
    }

    /**
     * 根据手机号检测是否注册
     *
     * @param mobile
     * @param handler
     */
    public void checkRegister(String mobile, CMSRequestCheckRegisterHandler handler) {
        // Straight pass-through: the caller's handler receives CMSElreriaKit's registration check
        // result unchanged.
        CMSElreriaKit.getInstance().checkRegister(mobile, handler);
    }

    /**
     * 根据手机号注册
     *
     * @param mobile
     * @param password
     * @param handler
     */
    public void registerWithMobile(String mobile, String password, CMSRequestResultHandler handler) {
        // Primes the SDK preferences with the device type, the configured environment and the
        // configured app id before registering. This overload does it regardless of ThrApiCmp,
        // while the SMS-code overload below does it only for ThrApiCmp_Minonix.
        SharedPreferencesUtil.setDeviceType("storybox");
        AppConfig.chooseEnvCfg(MWAccessConfig.getEnv());
        SharedPreferencesUtil.setAppId(MWAccessConfig.getThrApiID());
        // Registration itself is done by CMS only; the handler is passed through, so its result or
        // error reaches the caller unchanged.
        CMSElreriaKit.getInstance().registerWithMobile(mobile, password, handler);

    }

    /**
     * 根据手机号 验证码 注册
     *
     * @param mobile
     * @param password
     * @param smscode
     * @param handler
     */
    public void registerWithMobile(String mobile, String password, String smscode, CMSRequestResultHandler handler) {
        // SDK preference setup is applied only when the configured ThrApiCmp is ThrApiCmp_Minonix;
        // otherwise the SDK preferences are left as they are.
        if (MWAccessConfig.getThrApiCmp() == MWAccessConfig.ThrApiCmp_Minonix) {
            SharedPreferencesUtil.setDeviceType("storybox");
            AppConfig.chooseEnvCfg(MWAccessConfig.getEnv());
            SharedPreferencesUtil.setAppId(MWAccessConfig.getThrApiID());
        }

        // The code is checked locally against the value GetSMSAuthCode cached through
        // common.setTmpSMScode, so a successful GetSMSAuthCode must come first for a match.
        // smscode must not be null, since equals is called on it. On a mismatch the caller gets
        // MWCMS_SMS_ERROR and no request is sent.
        if (smscode.equals(common.getTmpSMScode()) == false) {
            handler.onError(ElreriaCmsResultCode.MWCMS_SMS_ERROR, "验证码错误");
        } else {
            // Only a matching code reaches CMS; the three-argument overload's handler contract
            // applies from here.
            CMSElreriaKit.getInstance().registerWithMobile(mobile, password, handler);
        }

    }

    /**
     * 根据手机号 密码登录( 兼容roboo)
     *
     * @param mobile
     * @param password
     * @param exInfo
     * @param handler
     */
    public void loginWithMobileByPublic(final String mobile, final String password, final Map<String, String> exInfo, final CMSRequestLoginHandler handler) {
        // Password login with an empty token. After CMS success, it fetches the device list and,
        // if a device is selected, logs into the SDK using that device's ThrApiID rather than the
        // configured one. A CMS login error goes straight to the caller without any state being
        // saved.
        CMSElreriaKit.getInstance().loginWithMobile(mobile, password, "", exInfo, new CMSRequestLoginHandler() {
            @Override
            public void onLoginResult(int result, final String session, final String account, final String name, String headimg, final String autologinpwd) {
                CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobileByCMS,CMS登录结果 result=" + result + ",account=" + account + ",name=" + name + ",mobile=" + mobile);
                // Account and session are saved before getDevList below, which reads them back
                // from MWAccessConfig; reordering these would send stale or empty credentials.
                MWAccessConfig.saveAccount(account);
                MWAccessConfig.saveSession(session);
                DyuSharedPreferencesUtil.setUserID(account);
                DyuSharedPreferencesUtil.setLoginSession(session);
                // The device list decides which path finishes the login, so the caller's
                // onLoginResult is held back until this request and any SDK login after it have
                // completed.
                CMSElreriaKit.getInstance().getDevList(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), new CMSRequestGetDevListHandler() {
                    @Override
                    public void onSuccess(int resultdev, ArrayList<MWDevModel> mwDevModels) {
                        // getSelMWDeviceModel picks a device from the fresh list, matched against
                        // the currently saved device model. A null result takes the plain save
                        // path below with no SDK login.
                        MWDevModel mfirstModel = MWDeviceAPI.getInstance().getSelMWDeviceModel(mwDevModels, MWAccessConfig.getCurMWDevModel());
                        if (mfirstModel != null) {
                            // Only this branch configures the SDK, and it sets the app id from the
                            // selected device's getThrApiID, so the SDK login uses that device's
                            // id rather than MWAccessConfig.getThrApiID.
                            if (MWAccessConfig.getThrApiCmp() == MWAccessConfig.ThrApiCmp_Minonix) {
                                CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobileByCMS,MINONIX，开始登录，getThrApiID=" + mfirstModel.getThrApiID() + ",getEvn=" + MWAccessConfig.getEnv());
                                SharedPreferencesUtil.setDeviceType("storybox");
                                AppConfig.chooseEnvCfg(MWAccessConfig.getEnv());
                                SharedPreferencesUtil.setAppId(mfirstModel.getThrApiID());

                                // A new SDK AccountManager is built on the CmsGlobalInit context
                                // for each login attempt; nothing is cached between calls.
                                AccountManager roboaccountmg = new AccountManager(CmsGlobalInit.getInstance());
                                // loginEx receives the CMS session alongside mobile and password.
                                // The caller is notified only after it returns, so a CMS success
                                // followed by an SDK failure is reported as onError, even though
                                // account and session were already saved above.
                                roboaccountmg.loginEx(mobile, password, session, new ResultListener() {

                                    @Override
                                    public void onSuccess(ResultSupport resultSupport) {
                                        CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobileByCMS,CMS登录-》roobb->loginEx登录成功,roobo登录验证成功：result=" + resultSupport.getResult() + ",data" + resultSupport.getData() + ",clientid=" + MWAccessConfig.getClientID());
                                        Gson gson = GsonUtils.getGson();
                                        // The SDK reply's "data" model is turned back into a
                                        // string and parsed into LoginData. The user id and token
                                        // are written to the SDK preferences before anything below
                                        // uses them.
                                        LoginData loginData = gson.fromJson(resultSupport.getModel("data").toString(), LoginData.class);
                                        SharedPreferencesUtil.setAccountId(loginData.getUserId());
                                        SharedPreferencesUtil.setAccountToken(loginData.getToken());
                                        // The stored master id is set to an empty string on every
                                        // successful SDK login.
                                        SharedPreferencesUtil.setMasterId("");

                                        // A push token is registered only when a non-null,
                                        // non-empty client id is already stored. Its outcome is
                                        // only logged and neither delays nor changes the login
                                        // result.
                                        if ((MWAccessConfig.getClientID() != null) && (MWAccessConfig.getClientID().equals("") == false)) {
                                            AccountManager roboaccountmg = new AccountManager(CmsGlobalInit.getInstance());
                                            roboaccountmg.setPushToken(MWAccessConfig.getClientID(), new ResultListener() {
                                                @Override
                                                public void onSuccess(ResultSupport resultSupport) {
                                                    CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobileByCMS->loginEx->setPushToken,data=" + resultSupport.getData());
                                                }

                                                @Override
                                                public void onError(int errorCode, String errorMsg) {
                                                    CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobileByCMS->loginEx->setPushToken,i=" + errorCode + ",s=" + errorMsg);
                                                }
                                            });
                                        }

                                        // Snapshot read back later by setUserName and setHeadImg
                                        // through getLoginUserinfo. On this path it also carries
                                        // the SDK user id as thrUid, which the non-SDK paths below
                                        // leave unset.
                                        LoginUserInfo muserinfo = new LoginUserInfo();
                                        muserinfo.setAccountID(account);
                                        muserinfo.setMobile(mobile);
                                        muserinfo.setName(name);
                                        muserinfo.setLoginSession(session);
                                        muserinfo.setThrUid(loginData.getUserId());
                                        muserinfo.setPassword(password);
                                        muserinfo.setHeadImageUrl(headimg);
                                        MWAccessConfig.saveLoginUserinfo(muserinfo);
                                        MWAccessConfig.saveName(name);

                                        // Hands the SDK user id to the dyusdk account manager. Its
                                        // callback returns false and ignores the reply, so the
                                        // login does not wait on or react to this call.
                                        com.velnerex.dyusdk.Account.AccountManager accountManager = new com.velnerex.dyusdk.Account.AccountManager(CmsGlobalInit.getInstance());
                                        accountManager.SetMinonixUid(loginData.getUserId(), new Handler(new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(Message msg) {
                                                return false;
                                            }
                                        }));

                                        // Reported last, after every store above, so a caller that
                                        // reads MWAccessConfig in onLoginResult sees the completed
                                        // login.
                                        handler.onLoginResult(result, session, account, name, headimg, autologinpwd);
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMsg) {
                                        // SDK login failure: the SDK's code and message are passed
                                        // to the caller as the login error.
                                        CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobile,CMS登录-》roobb->loginEx登录成功,roobo登录验证失败：result=" + errorCode + ",msg=" + errorMsg);
                                        handler.onError(errorCode, errorMsg);
                                    }
                                });
                            } else {
                                // Not ThrApiCmp_Minonix: saves the same user info without thrUid
                                // and reports success immediately, skipping the SDK entirely.
                                LoginUserInfo muserinfo = new LoginUserInfo();
                                muserinfo.setAccountID(account);
                                muserinfo.setMobile(mobile);
                                muserinfo.setName(name);
                                muserinfo.setLoginSession(session);
                                muserinfo.setPassword(password);
                                muserinfo.setHeadImageUrl(headimg);
                                MWAccessConfig.saveLoginUserinfo(muserinfo);
                                MWAccessConfig.saveName(name);

                                handler.onLoginResult(result, session, account, name, headimg, autologinpwd);
                            }
                        } else {
                            // No device was selected from the list: the login is still reported as
                            // successful, with only the CMS data saved.
                            LoginUserInfo muserinfo = new LoginUserInfo();
                            muserinfo.setAccountID(account);
                            muserinfo.setMobile(mobile);
                            muserinfo.setName(name);
                            muserinfo.setLoginSession(session);
                            muserinfo.setPassword(password);
                            muserinfo.setHeadImageUrl(headimg);
                            MWAccessConfig.saveLoginUserinfo(muserinfo);
                            MWAccessConfig.saveName(name);

                            handler.onLoginResult(result, session, account, name, headimg, autologinpwd);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // A device-list failure is reported as a login failure, although the CMS
                        // login succeeded and account and session were already saved.
                        handler.onError(errorCode, msg);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String message) {
                handler.onError(errorCode, message);
            }
        });

    }

    /**
     * 根据手机号 密码登录( 兼容roobo)
     *
     * @param mobile
     * @param password
     * @param exInfo
     * @param handler
     */
    public void loginWithMobile(final String mobile, final String password, final Map<String, String> exInfo, final CMSRequestLoginHandler handler) {

        // Unlike loginWithMobileByPublic, the SDK is configured before the CMS call and with the
        // configured ThrApiID, not a device's. No device list is fetched on this path.
        if (MWAccessConfig.getThrApiCmp() == MWAccessConfig.ThrApiCmp_Minonix) {
            CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobile,MINONIX，开始登录，getThrApiID=" + MWAccessConfig.getThrApiID() + ",getEvn=" + MWAccessConfig.getEnv());
            SharedPreferencesUtil.setDeviceType("storybox");
            AppConfig.chooseEnvCfg(MWAccessConfig.getEnv());
            SharedPreferencesUtil.setAppId(MWAccessConfig.getThrApiID());
        }

        // An empty token together with the password selects CMS password login; compare
        // loginWithEx, which sends an empty password and a token.
        CMSElreriaKit.getInstance().loginWithMobile(mobile, password, "", exInfo, new CMSRequestLoginHandler() {
            @Override
            public void onLoginResult(int result, final String session, final String account, final String name, String headimg, final String autologinpwd) {
                CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobile,CMS登录结果 result=" + result + ",account=" + account + ",name=" + name + ",mobile=" + mobile);
                // Persisted on every CMS success before branching, so both branches and any later
                // call see the new account and session.
                MWAccessConfig.saveAccount(account);
                MWAccessConfig.saveSession(session);
                DyuSharedPreferencesUtil.setUserID(account);
                DyuSharedPreferencesUtil.setLoginSession(session);

                // The ThrApiCmp test is repeated inside the callback, so the branch follows the
                // configuration at the time CMS answers.
                if (MWAccessConfig.getThrApiCmp() == MWAccessConfig.ThrApiCmp_Minonix) {
                    // Declared final so the setPushToken call inside the success callback reuses
                    // this same instance instead of creating a second one.
                    final AccountManager roboaccountmg = new AccountManager(CmsGlobalInit.getInstance());
                    roboaccountmg.loginEx(mobile, password, session, new ResultListener() {

                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobile,CMS登录-》roobb->loginEx登录成功,roobo登录验证成功：result=" + resultSupport.getResult() + ",data" + resultSupport.getData() + ",clientid=" + MWAccessConfig.getClientID());
                            Gson gson = GsonUtils.getGson();
                            // Expects a "data" model in the SDK reply. Its user id and token feed
                            // the SDK preferences and, below, thrUid and SetMinonixUid.
                            LoginData loginData = gson.fromJson(resultSupport.getModel("data").toString(), LoginData.class);
                            SharedPreferencesUtil.setAccountId(loginData.getUserId());
                            SharedPreferencesUtil.setAccountToken(loginData.getToken());
                            SharedPreferencesUtil.setMasterId("");

                            // Push token registration is skipped when no client id is stored. It
                            // runs alongside the rest and its result is only logged.
                            if ((MWAccessConfig.getClientID() != null) && (MWAccessConfig.getClientID().equals("") == false)) {
                                roboaccountmg.setPushToken(MWAccessConfig.getClientID(), new ResultListener() {
                                    @Override
                                    public void onSuccess(ResultSupport resultSupport) {
                                        CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobile->loginEx->setPushToken,data=" + resultSupport.getData());
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMsg) {
                                        CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobile->loginEx->setPushToken,i=" + errorCode + ",s=" + errorMsg);
                                    }
                                });
                            }

                            LoginUserInfo muserinfo = new LoginUserInfo();
                            muserinfo.setAccountID(account);
                            muserinfo.setMobile(mobile);
                            muserinfo.setName(name);
                            muserinfo.setLoginSession(session);
                            muserinfo.setThrUid(loginData.getUserId());
                            muserinfo.setPassword(password);
                            muserinfo.setHeadImageUrl(headimg);
                            // Saved before the caller is notified, so getLoginUserinfo in later
                            // setUserName or setHeadImg calls returns this login's name, head
                            // image and thrUid.
                            MWAccessConfig.saveLoginUserinfo(muserinfo);
                            MWAccessConfig.saveName(name);

                            com.velnerex.dyusdk.Account.AccountManager accountManager = new com.velnerex.dyusdk.Account.AccountManager(CmsGlobalInit.getInstance());
                            // Reply ignored: the callback returns false and never inspects msg, so
                            // the login result does not depend on it.
                            accountManager.SetMinonixUid(loginData.getUserId(), new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    return false;
                                }
                            }));

                            // Passes the CMS values through unchanged, including autologinpwd from
                            // the CMS reply.
                            handler.onLoginResult(result, session, account, name, headimg, autologinpwd);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobile,CMS登录-》roobb->loginEx登录成功,roobo登录验证失败：result=" + errorCode + ",msg=" + errorMsg);
                            // An SDK failure after a CMS success is reported with the SDK's code
                            // and message; the CMS account and session stay saved.
                            handler.onError(errorCode, errorMsg);
                        }
                    });
                } else {
                    // Without ThrApiCmp_Minonix, the CMS result is final: the user info is saved
                    // and success is reported at once.
                    LoginUserInfo muserinfo = new LoginUserInfo();
                    muserinfo.setAccountID(account);
                    muserinfo.setMobile(mobile);
                    muserinfo.setName(name);
                    muserinfo.setLoginSession(session);
                    muserinfo.setPassword(password);
                    muserinfo.setHeadImageUrl(headimg);
                    MWAccessConfig.saveLoginUserinfo(muserinfo);
                    MWAccessConfig.saveName(name);

                    handler.onLoginResult(result, session, account, name, headimg, autologinpwd);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                handler.onError(errorCode, message);
            }
        });
    }

    /**
     * 根据手机号 token登录( 兼容roobo)
     *
     * @param mobile
     * @param token
     * @param exInfo
     * @param handler
     */
    public void loginWithEx(final String mobile, final String token, final Map<String, String> exInfo, final CMSRequestLoginHandler handler) {

        // Token login. The SDK configuration mirrors loginWithMobile and uses the configured
        // ThrApiID and environment.
        if (MWAccessConfig.getThrApiCmp() == MWAccessConfig.ThrApiCmp_Minonix) {
            CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobile,MINONIX，开始登录，getThrApiID=" + MWAccessConfig.getThrApiID() + ",getEvn=" + MWAccessConfig.getEnv());
            SharedPreferencesUtil.setDeviceType("storybox");
            AppConfig.chooseEnvCfg(MWAccessConfig.getEnv());
            SharedPreferencesUtil.setAppId(MWAccessConfig.getThrApiID());
        }

        // Empty password plus the caller's token; mobile and exInfo are passed as in the password
        // logins.
        CMSElreriaKit.getInstance().loginWithMobile(mobile, "", token, exInfo, new CMSRequestLoginHandler() {
            @Override
            public void onLoginResult(int result, final String session, final String account, final String name, String headimg, final String autologinpaw) {
                // Only the Dyu preferences get account and session on this path;
                // MWAccessConfig.saveAccount and saveSession are not called here.
                DyuSharedPreferencesUtil.setUserID(account);
                DyuSharedPreferencesUtil.setLoginSession(session);

                if (MWAccessConfig.getThrApiCmp() == MWAccessConfig.ThrApiCmp_Minonix) {
                    final AccountManager roboaccountmg = new AccountManager(CmsGlobalInit.getInstance());
                    roboaccountmg.loginEx(mobile, mobile, session, new ResultListener() {

                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            CMSLog.i("CMSLog", "login:loginEx,roobo登录验证成功：result=" + resultSupport.getResult() + ",data" + resultSupport.getData());
                            Gson gson = GsonUtils.getGson();
                            // Same LoginData parse as the password logins: the SDK "data" model
                            // supplies the user id and token stored next.
                            LoginData loginData = gson.fromJson(resultSupport.getModel("data").toString(), LoginData.class);
                            SharedPreferencesUtil.setAccountId(loginData.getUserId());
                            SharedPreferencesUtil.setAccountToken(loginData.getToken());
                            SharedPreferencesUtil.setMasterId("");

                            if ((MWAccessConfig.getClientID() != null) && (MWAccessConfig.getClientID().equals("") == false)) {
                                roboaccountmg.setPushToken(MWAccessConfig.getClientID(), new ResultListener() {
                                    @Override
                                    public void onSuccess(ResultSupport resultSupport) {
                                        CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobile->loginEx->setPushToken,data=" + resultSupport.getData());
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMsg) {
                                        CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobile->loginEx->setPushToken,i=" + errorCode + ",s=" + errorMsg);
                                    }
                                });
                            }

                            // No password is recorded, since this path never received one; the
                            // other fields match the password logins.
                            LoginUserInfo muserinfo = new LoginUserInfo();
                            muserinfo.setAccountID(account);
                            muserinfo.setMobile(mobile);
                            muserinfo.setName(name);
                            muserinfo.setLoginSession(session);
                            muserinfo.setThrUid(loginData.getUserId());
                            muserinfo.setHeadImageUrl(headimg);
                            MWAccessConfig.saveLoginUserinfo(muserinfo);
                            MWAccessConfig.saveName(name);

                            com.velnerex.dyusdk.Account.AccountManager accountManager = new com.velnerex.dyusdk.Account.AccountManager(CmsGlobalInit.getInstance());
                            accountManager.SetMinonixUid(loginData.getUserId(), new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    return false;
                                }
                            }));

                            handler.onLoginResult(result, session, account, name, headimg, autologinpaw);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // SDK failure is passed to the caller without logging, leaving the Dyu
                            // preferences already updated.
                            handler.onError(errorCode, errorMsg);
                        }
                    });
                } else {
                    // Non-SDK path: the user info is saved without thrUid or password and success
                    // is reported immediately.
                    LoginUserInfo muserinfo = new LoginUserInfo();
                    muserinfo.setAccountID(account);
                    muserinfo.setMobile(mobile);
                    muserinfo.setName(name);
                    muserinfo.setLoginSession(session);
                    muserinfo.setHeadImageUrl(headimg);
                    MWAccessConfig.saveLoginUserinfo(muserinfo);
                    MWAccessConfig.saveName(name);

                    handler.onLoginResult(result, session, account, name, headimg, autologinpaw);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                handler.onError(errorCode, message);
            }
        });

    }

    /**
     * 通过手机号获取密码
     *
     * @param mobile
     * @param pwdType
     * @param handler
     */
    public void getPwdWithMobile(String mobile, int pwdType, CMSRequestResultHandler handler) {
        // Pass-through to CMS; pwdType is forwarded unchanged and its meaning is decided by
        // CMSElreriaKit.
        CMSElreriaKit.getInstance().getPwdWithMobile(mobile, pwdType, handler);

    }

    /**
     * 找回密码，获取验证码
     *
     * @param mobile
     * @param handler
     */
    public void GetSMSAuthCodeForResetPwd(String mobile, CMSRequestResultHandler handler) {
        // Convenience wrapper that is exactly getPwdWithMobile with pwdType fixed to 1.
        getPwdWithMobile(mobile, 1, handler);

    }

    /**
     * 通过短信验证码重置/找回密码
     *
     * @param mobile
     * @param authcode
     * @param newPwd
     * @param handler
     */
    public void resetPwdWithMobile(String mobile, String authcode, String newPwd, CMSRequestResultHandler handler) {
        // Pass-through: the reset is done entirely by CMS with the SMS code the user typed; no
        // local cached-code check is applied here.
        CMSElreriaKit.getInstance().resetPwdWithMobile(mobile, authcode, newPwd, handler);
    }

    /**
     * 发送短信验证码 异步
     *
     * @param mobile
     * @param handler
     */
    public void GetSMSAuthCode(final String mobile, final CMSRequestGetSMSAuthCodeHandler handler) {
        // The request is started through ThreadManager, so this method returns at once. The
        // handler is called from whichever thread the listener fires on, not necessarily the UI
        // thread.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The CMS base URL comes from DyuSharedPreferencesUtil, so it must have been
                // stored before this is called.
                RequestManager.MonGetAuthCode(mobile, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(com.velnerex.basic.bean.ResultSupport resultSupport) {
                        // Result 0 is success. The reply's "data" map must hold a string
                        // "AuthCode"; a missing key makes the trim call throw.
                        if (resultSupport.getResult() == 0) {
                            Map datamap = (Map) resultSupport.getModel("data");
                            String macode = ((String) datamap.get("AuthCode")).trim();
                            CMSLog.i("CMSLog", "MWAccountAPI:GetSMSAuthCode,result=" + resultSupport.getResult());
                            // Caches the trimmed code for the SMS-code overload of
                            // registerWithMobile, which compares against it. A later successful
                            // request overwrites it.
                            common.setTmpSMScode(macode);
                            handler.onResult(resultSupport.getResult(), macode);
                        } else {
                            CMSLog.i("CMSLog", "MWAccountAPI:GetSMSAuthCode,result=" + ElreriaCmsResultCode.result_GetSMSAuthCode(resultSupport.getResult()));
                            // A non-zero server result is translated through
                            // result_GetSMSAuthCode, and the message for that translated code
                            // comes from Result_Eode_Msg; for example, a raw result is mapped once
                            // and both the code and its message describe the mapped value.
                            handler.onError(ElreriaCmsResultCode.result_GetSMSAuthCode(resultSupport.getResult()), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_GetSMSAuthCode(resultSupport.getResult())));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Transport errors from RequestManager are passed through unchanged.
                        handler.onError(errorCode, errorMsg);
                    }
                });
            }
        });

    }

    /**
     * 添加分享
     *
     * @param mobile
     * @param shareuserid
     * @param handler
     */
    public void shareAddUser(final String mobile, String shareuserid, final CMSRequestShareAddUserHandler handler) {
        // With ThrApiCmp_Minonix the member is added in both CMS and the SDK; otherwise only CMS
        // is asked.
        if (MWAccessConfig.getThrApiCmp() == MWAccessConfig.ThrApiCmp_Minonix) {
            shareAddUserMinonix(mobile, shareuserid, handler);
        } else {
            // Uses the saved account, session and current device ID from MWAccessConfig, so a
            // login and a device selection must have happened first.
            CMSElreriaKit.getInstance().shareAddUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), mobile, shareuserid, MWAccessConfig.getDevID(), handler);
        }

    }

    /**
     * 添加分享 并设置关系 （同时modifyUserName）
     *
     * @param mobile
     * @param shareuserid
     * @param handler
     */
    public void shareAddUser(String mobile, String shareuserid, final String linkName, final CMSRequestShareAddUserHandler handler) {
        // Chains two steps: add the member, then set its relationship name with setShareDevInfo,
        // using an empty head image. The caller gets the new member's id with setShareDevInfo's
        // result code. If naming fails, the add is not undone; the caller gets onError with a
        // prefixed message.
        shareAddUser(mobile, shareuserid, new CMSRequestShareAddUserHandler() {
            @Override
            public void onResult(int result, final String somone) {
                // somone is the member id returned by the add and becomes the target of
                // setShareDevInfo.
                setShareDevInfo(somone, linkName, "", new CMSRequestResultHandler() {
                    @Override
                    public void onResult(int result) {
                        handler.onResult(result, somone);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        handler.onError(errorCode, "添加成员，设置关系失败，" + message);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String message) {
                handler.onError(errorCode, message);
            }
        });
    }

    /**
     * 删除成员（同时roobo\图灵）
     *
     * @param shareUser
     * @param handler
     */
    public void shareDelUser(ShareUser shareUser, CMSRequestResultHandler handler) {
        // Dispatch on ThrApiCmp: ThrApiCmp_Minonix also deletes the SDK user, ThrApiCmp_Tuling
        // also unbinds through MWDeviceAPI, and any other value deletes from CMS only.
        if (MWAccessConfig.getThrApiCmp() == MWAccessConfig.ThrApiCmp_Minonix) {
            shareDelUserMinonix(shareUser, handler);
        } else if (MWAccessConfig.getThrApiCmp() == MWAccessConfig.ThrApiCmp_Tuling) {
            shareDelUserTuling(shareUser, handler);
        } else {
            // Default path: only the shareUser's someone id is sent, with the saved account,
            // session and device ID.
            CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), shareUser.getSomeone(), MWAccessConfig.getDevID(), handler);
        }

    }

    /**
     * 获取分享成员列表
     *
     * @param handler
     */
    public void getShareUserList(final CMSRequestShareListHandler handler) {
        // The Minonix path merges the CMS list with the SDK device users, and that merge can
        // delete mismatched members on either side.
        if (MWAccessConfig.getThrApiCmp() == MWAccessConfig.ThrApiCmp_Minonix) {
            CMSLog.i("CMSLog", "MWAccountAPI:getShareUserList,MINONIX，开始获取，getThrApiID=" + MWAccessConfig.getThrApiID() + ",getEvn=" + MWAccessConfig.getEnv());
            getShareUserListMinonix(handler);
        } else {
            CMSElreriaKit.getInstance().getShareUserList(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), MWAccessConfig.getDevID(), new CMSRequestShareListHandler() {
                @Override
                public void onSuccess(int resultCode, ArrayList<ShareUser> resultList) {
                    // A success callback carrying a non-zero code is turned into onError, so
                    // callers of onSuccess only ever see code 0.
                    if (resultCode == 0) {
                        handler.onSuccess(resultCode, resultList);
                    } else {
                        handler.onError(resultCode, "获取CMS分享列表失败");
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    handler.onError(errorCode, msg);
                }
            });
        }

    }

    /**
     * 编辑分享用信息
     *
     * @param someone
     * @param ThmName
     * @param ThmHeadImg
     * @param handler
     */
    public void setShareDevInfo(final String someone, final String ThmName, final String ThmHeadImg, final CMSRequestResultHandler handler) {
        // Updates a member's relationship name and head image in CMS for the current device. When
        // the edited member is the logged-in account, the cached device model and the
        // modifyUserName notification are also updated.
        CMSElreriaKit.getInstance().setShareDevInfo(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), someone, MWAccessConfig.getDevID(), ThmName, ThmHeadImg, new CMSRequestResultHandler() {
            @Override
            public void onResult(int result) {
                try {
                    // someone must not be null, since equals is called on it. The local updates
                    // apply only when the edited member is the current account.
                    if (someone.equals(MWAccessConfig.getAccount())) {
                        MWDevModel mwDevModel = MWAccessConfig.getCurMWDevModel();
                        // If no current device model is stored, the cache update is skipped, but
                        // modifyUserName below still runs.
                        if (mwDevModel != null) {
                            mwDevModel.setThmName(ThmName);
                            MWAccessConfig.saveCurMWDevModel(mwDevModel);
                        }
                        CMSElreriaKit.getInstance().modifyUserName(MWAccessConfig.getDevID(), ThmName);
                        CMSLog.i("CMSLog", "MWAccountAPI:setShareDevInfo 设置成功，同时并修改主人关系，并通知p2p,someone=" + someone + ",ThmName=" + ThmName + ",ThmHeadImg=" + ThmHeadImg);
                    }
                } catch (Exception e) {
                    CMSLog.i("CMSLog", "MWAccountAPI:setShareDevInfo 设置成功，更新当前设备信息失败，exception=" + e.getMessage());
                }
                // Called outside the try, so the caller always receives CMS's result once CMS has
                // succeeded.
                handler.onResult(result);
            }

            @Override
            public void onError(int errorCode, String message) {
                // CMS failure is passed on; no local state is touched.
                handler.onError(errorCode, message);
            }
        });

    }

    /**
     * 修改密码
     *
     * @param oldPwd
     * @param newPwd
     * @param handler
     */
    public void changePassword(String oldPwd, String newPwd, final CMSRequestResultHandler handler) {
        // Password change goes through the dyusdk account manager, not CMSElreriaKit, and the
        // result arrives as a Message on the Handler built here.
        com.velnerex.dyusdk.Account.AccountManager accountManager = new com.velnerex.dyusdk.Account.AccountManager(CmsGlobalInit.getInstance());
        accountManager.SetUserKey(oldPwd, newPwd, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle b = msg.getData();
                // The reply Bundle must carry a "result" string. "0" means success; any other
                // value must parse as an int. That int is mapped through result_ChangePassword,
                // and the message comes from Result_Eode_Msg of the mapped code.
                if (b.getString("result").equals("0")) {
                    handler.onResult(0);
                } else {
                    handler.onError(ElreriaCmsResultCode.result_ChangePassword(Integer.parseInt(b.getString("result"))), ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.result_ChangePassword(Integer.parseInt(b.getString("result")))));
                }
                // Returning false from Handler.Callback lets the Handler also run its own
                // handleMessage after this callback.
                return false;
            }
        }));

    }

    /**
     * 同步thruid
     *
     * @param thruid
     * @param handler
     */
    public void setThruid(String thruid, CMSRequestResultHandler handler) {
        // Pass-through that sends the given third-party user id to CMS; the handler receives CMS's
        // result directly.
        CMSElreriaKit.getInstance().setThruid(thruid, handler);
    }

    /**
     * 编辑用户昵称
     *
     * @param userName
     * @param handler
     */
    public void setUserName(final String userName, final CMSRequestResultHandler handler) {
        // The saved head image URL is sent along with the new name, so only the name changes on
        // CMS. getLoginUserinfo must return a stored user, since getHeadImageUrl is called on it.
        CMSElreriaKit.getInstance().setUserName(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), userName, MWAccessConfig.getLoginUserinfo().getHeadImageUrl(), new CMSRequestResultHandler() {
            @Override
            public void onResult(int result) {
                // The local copy is re-read and updated only after CMS confirms. A failure leaves
                // the stored name unchanged.
                LoginUserInfo loginUserinfo = MWAccessConfig.getLoginUserinfo();
                loginUserinfo.setName(userName);
                MWAccessConfig.saveLoginUserinfo(loginUserinfo);
                handler.onResult(result);
            }

            @Override
            public void onError(int errorCode, String message) {
                handler.onError(errorCode, message);
            }
        });

    }

    /**
     * 上传用户头像
     *
     * @param headimgpath
     * @param handler
     */
    public void setHeadImg(String headimgpath, final CMSRequestHeadImgUploadHandler handler) {
        // Two steps: upload the image file, then save the returned URL on CMS together with the
        // current stored name. The local head image URL changes only after both succeed.
        setHeadimgForUpload(headimgpath, new CMSRequestHeadImgUploadHandler() {
            @Override
            public void onResult(int result, final String headimgurl) {
                // Reuses setUserName's CMS call with the stored name, so the name is kept while
                // the head image URL is replaced.
                CMSElreriaKit.getInstance().setUserName(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), MWAccessConfig.getLoginUserinfo().getName(), headimgurl, new CMSRequestResultHandler() {
                    @Override
                    public void onResult(int result) {
                        CMSLog.i("CMSLog", "MWAccountAPI:setHeadImg->setHeadimgForUpload->CMS.setUserName,sucess:result=" + result + ",headimgurl=" + headimgurl);
                        // The stored LoginUserInfo is updated and saved before the caller is told,
                        // so getLoginUserinfo then returns the new URL.
                        LoginUserInfo loginUserinfo = MWAccessConfig.getLoginUserinfo();
                        loginUserinfo.setHeadImageUrl(headimgurl);
                        MWAccessConfig.saveLoginUserinfo(loginUserinfo);
                        handler.onResult(result, headimgurl);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        CMSLog.i("CMSLog", "MWAccountAPI:setHeadImg->CMS.setUserName,error:error=" + errorCode + ",msg=" + message);
                        handler.onError(errorCode, message);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String message) {
                CMSLog.i("CMSLog", "MWAccountAPI:setHeadImg->setHeadimgForUpload,error:error=" + errorCode + ",msg=" + message);
                // An upload failure stops the chain; CMS and the local user info are left
                // unchanged.
                handler.onError(errorCode, message);
            }
        });
    }

    /**
     * 获取app版本信息
     *
     * @param productType
     * @param handler
     */
    public void getAppVersionWithClientType(int productType, CMSRequestAppVersionHandler handler) {
        // The first argument is always 0 here; only productType comes from the caller.
        CMSElreriaKit.getInstance().getAppVersionWithClientType(0, productType, handler);
    }

    /**
     * 设置pushtoken
     *
     * @param pushToken
     */
    public void setPushToken(String pushToken, final CMSRequestResultHandler handler) {
        // Only ThrApiCmp_Minonix registers the token, through a new SDK AccountManager. Other
        // configurations report 0 at once without any request.
        if (MWAccessConfig.getThrApiCmp() == MWAccessConfig.ThrApiCmp_Minonix) {
            AccountManager roboaccountmg = new AccountManager(CmsGlobalInit.getInstance());
            roboaccountmg.setPushToken(pushToken, new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    CMSLog.i("CMSLog", "MWAccountAPI->(minonix)setPushToken :成功 data = " + resultSupport.getData());
                    // SDK success is always reported as 0, whatever the SDK result field holds.
                    handler.onResult(0);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    CMSLog.i("CMSLog", "MWAccountAPI->(minonix)setPushToken :失败 i = " + errorCode + ",msg=" + errorMsg);
                    handler.onError(errorCode, errorMsg);
                }
            });
        } else {
            handler.onResult(0);
        }

    }

    /**
     * Set only inside getInstance's synchronized block and never cleared.
     */
    private static MWAccountAPI mwAccountAPI = null;

    /**
     * 上传用户头像
     *
     * @param headimgpath
     * @param handler
     */
    public void setHeadimgForUpload(String headimgpath, final CMSRequestHeadImgUploadHandler handler) {
        // Uploads the file at headimgpath under the saved account. Only the done callback is used;
        // the progress callbacks below are empty.
        UtilMethod.getInstance().UploadHeadImage(headimgpath, MWAccessConfig.getAccount(), new UploadUtil.OnUploadProcessListener() {
            @Override
            public void onUploadDone(int responseCode, String message) {
                CMSLog.i("CMSLog", "MWAccountAPI:setHeadimgForUpload上传头像，responsecode=" + responseCode + ",message=" + message);
                // On an upload success code, the body must be JSON with string fields "result",
                // "imgpath" and "msg"; a missing field raises JSONException, which becomes
                // MWCMS_PARAM_NOT_VALID_Return. For example, {"result":"0","imgpath":"p","msg":""}
                // gives onResult(0, "p"), and result "3" gives onError(3, msg).
                if (responseCode == UploadUtil.UPLOAD_SUCCESS_CODE) {
                    if ((message != null) && (message.equals("") == false)) {
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            String result = jsonObject.getString("result");
                            String himgurl = jsonObject.getString("imgpath");
                            String msg = jsonObject.getString("msg");
                            if (result.equals("0")) {
                                handler.onResult(0, himgurl);
                            } else {
                                handler.onError(Integer.parseInt(result), msg);
                            }
                        } catch (JSONException e) {
                            handler.onError(ElreriaCmsResultCode.MWCMS_PARAM_NOT_VALID_Return, "返回数据解析错误");
                        }
                    } else {
                        // An empty or null body after an upload success code is reported with code
                        // 1040.
                        handler.onError(1040, "上传失败，返回内容为空");
                    }
                } else if (responseCode == UploadUtil.UPLOAD_FILE_NOT_EXISTS_CODE) {
                    // The file-not-found and server-error upload codes are mapped to their own
                    // MWCMS_DeviceBindInfo_HEADIMG result codes.
                    handler.onError(ElreriaCmsResultCode.MWCMS_DeviceBindInfo_HEADIMG_UPLOAD_FILE_NOTEXIST, "上传文件不存在");
                } else if (responseCode == UploadUtil.UPLOAD_SERVER_ERROR_CODE) {
                    handler.onError(ElreriaCmsResultCode.MWCMS_DeviceBindInfo_HEADIMG_UPLOAD_SERVER_ERROR, "上传文件服务器错误");
                }
            }

            @Override
            public void onUploadProcess(int uploadSize) {

            }

            @Override
            public void initUpload(int fileSize) {

            }
        });
    }

	/*---------------------------------------------------------------roobo统一---------------------------------------------------------------*/

    /**
     * 添加分享(同时roobo)
     *
     * @param mobile
     * @param shareuserid
     * @param handler
     */
    private void shareAddUserMinonix(final String mobile, String shareuserid, final CMSRequestShareAddUserHandler handler) {
        // Adds the member in CMS first and invites them into the SDK only after CMS returns 0. If
        // the SDK step fails, the CMS add is undone so both sides keep the same member set.
        CMSElreriaKit.getInstance().shareAddUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), mobile, shareuserid, MWAccessConfig.getDevID(), new CMSRequestShareAddUserHandler() {
            @Override
            public void onResult(int result, final String somone) {
                CMSLog.i("CMSLog", "MWAccountAPI->添加分享(cms->shareAddUserMinonix->shareAddUser)：onResult result=" + result);

                if (result == 0) {
                    AccountManager roboaccountmg = new AccountManager(CmsGlobalInit.getInstance());
                    // The invite uses the mobile number, not the CMS member id, because the SDK
                    // identifies invited users by mobile.
                    roboaccountmg.inviteUser(mobile, new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            CMSLog.i("CMSLog", "MWAccountAPI->添加分享(minonix->inviteUser)：success data=" + resultSupport.getData());
                            handler.onResult(0, somone);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            CMSLog.i("CMSLog", "MWAccountAPI->添加分享(minonix->inviteUser)：Error i=" + errorCode + ",msg=" + errorMsg);
                            // CODE_ALEADY_BIND_MAINCTRL from the SDK is treated as success, since
                            // the user is already present there.
                            if (errorCode == ErrorCodeManager.CODE_ALEADY_BIND_MAINCTRL) {
                                handler.onResult(0, somone);
                            } else {
                                // Any other SDK error undoes the CMS add with shareDelUser. The
                                // caller always gets onError: MWCMS_SHARE_ADDSUCESS_RB_ADD_SUCESS
                                // if the undo worked, MWCMS_SHARE_ADDSUCESS_RB_ADD_FAILE if it did
                                // not.
                                CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), somone, MWAccessConfig.getDevID(), new CMSRequestResultHandler() {
                                    @Override
                                    public void onResult(int result) {
                                        CMSLog.i("CMSLog", "MWAccountAPI->添加分享(minonix->inviteUser-》CMS再次删除成功shareDelUser)：result=" + result);
                                        handler.onError(ElreriaCmsResultCode.MWCMS_SHARE_ADDSUCESS_RB_ADD_SUCESS, ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.MWCMS_SHARE_ADDSUCESS_RB_ADD_SUCESS));
                                    }

                                    @Override
                                    public void onError(int errorCode, String message) {
                                        CMSLog.i("CMSLog", "MWAccountAPI->添加分享(minonix->inviteUser-》CMS再次删除失败shareDelUser)：result=" + errorCode + ",msg=" + message);
                                        handler.onError(ElreriaCmsResultCode.MWCMS_SHARE_ADDSUCESS_RB_ADD_FAILE, ElreriaCmsResultCode.Result_Eode_Msg(ElreriaCmsResultCode.MWCMS_SHARE_ADDSUCESS_RB_ADD_FAILE));
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // A non-zero CMS result is reported with an empty message and no SDK call.
                    handler.onError(result, "");
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
                CMSLog.i("CMSLog", "MWAccountAPI->添加分享(cms->shareAddUserMinonix)：返回onError error=" + error + ",msg=" + errorMsg);
                // CMS error 1025 still triggers an SDK invite. If the invite succeeds, the caller
                // still receives the original CMS error 1025; if it fails, the invite's error
                // replaces it.
                if (error == 1025) {
                    AccountManager roboaccountmg = new AccountManager(CmsGlobalInit.getInstance());
                    roboaccountmg.inviteUser(mobile, new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            CMSLog.i("CMSLog", "MWAccountAPI->添加分享(minonix->inviteUser)重添加：success data=" + resultSupport.getData());
                            handler.onError(error, errorMsg);
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            CMSLog.i("CMSLog", "MWAccountAPI->添加分享(minonix->inviteUser)重添加：Error i=" + errorCode + ",msg=" + message);
                            handler.onError(errorCode, message);
                        }
                    });
                } else {
                    // Every other CMS error is passed through with no SDK call.
                    handler.onError(error, errorMsg);
                }
            }
        });
    }

    /**
     * 删除成员，并同步删除roobo成员，失败时cms回增保持一致
     *
     * @param shareUser
     * @param handler
     */
    private void shareDelUserMinonix(final ShareUser shareUser, final CMSRequestResultHandler handler) {
        CMSLog.i("CMSLog", "MWAccountAPI->删除分享开始删除(cms->shareDelUserMinonix->Account=" + shareUser.getSomeone() + ",roobUid=" + shareUser.getMinonixUid() + ",devid=" + MWAccessConfig.getDevID() + ",mcid=" + SharedPreferencesUtil.getMasterId());
        // Deletes from CMS first, then deletes the member's SDK user id. If the SDK deletion
        // fails, the member is added back to CMS so both sides agree.
        CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), shareUser.getSomeone(), MWAccessConfig.getDevID(), new CMSRequestResultHandler() {
            @Override
            public void onResult(int result) {
                CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserMinonix->shareDelUser)：onResult result=" + result);
                if (result == 0) {
                    AccountManager accountManager = new AccountManager(CmsGlobalInit.getInstance());
                    accountManager.deleteUser(shareUser.getMinonixUid(), new ResultListener() {
                        // Per-listener flag: the CMS re-add in onError is attempted only if
                        // onSuccess has not already fired on this same listener.
                        boolean isSucess = false;

                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserMinonix->shareDelUser(cms成功)->deleteUser(minonix)成功)");
                            isSucess = true;
                            // SDK success reports the SDK's own result code, not a fixed 0.
                            handler.onResult(resultSupport.getResult());
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserMinonix->shareDelUser(cms成功)->deleteUser(minonix)失败)：i=" + errorCode + ",msg=" + errorMsg);
                            // CODE_USER_NOT_BIND_WITH_MC means the SDK user is already gone, so
                            // the deletion counts as success and CMS is not touched.
                            if (errorCode == ErrorCodeManager.CODE_USER_NOT_BIND_WITH_MC) {//一致性muserid已经不存在
                                handler.onResult(0);
                            } else {
                                if (isSucess == false) {
                                    // Re-adds the member in CMS with an empty mobile and the
                                    // member's someone id. The caller gets onError either way:
                                    // MWCMS_SHARE_DELSUCESS_RB_ADD_SUCESS if the re-add worked,
                                    // MWCMS_SHARE_DELSUCESS_RB_ADD_FAILE if not.
                                    CMSElreriaKit.getInstance().shareAddUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), "", shareUser.getSomeone(), MWAccessConfig.getDevID(), new CMSRequestShareAddUserHandler() {
                                        @Override
                                        public void onResult(int result, String someone) {
                                            //ROOBO异常，回增成功
                                            CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserMinonix->roobo删除成员失败，CMS回增成功");
                                            handler.onError(ElreriaCmsResultCode.MWCMS_SHARE_DELSUCESS_RB_ADD_SUCESS, "删除成员，ROOBO失败，回增成功");
                                        }

                                        @Override
                                        public void onError(int error, String errorMsg) {
                                            CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserMinonix->roobo删除成员失败，CMS回增失败，error=" + error + ",msg=" + errorMsg);
                                            handler.onError(ElreriaCmsResultCode.MWCMS_SHARE_DELSUCESS_RB_ADD_FAILE, "删除成员，ROOBO失败，回增失败");
                                        }
                                    });
                                }
                            }
                        }
                    });
                } else {
                    CMSLog.i("CMSLog", "member:删除成员 dy,失败,error=" + result);
                    // A non-zero CMS result is reported with an empty message, and the SDK is
                    // never called.
                    handler.onError(result, "");
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
                handler.onError(error, errorMsg);
            }
        });
    }

    /**
     * 删除成员，并同步图灵解绑
     *
     * @param shareUser
     * @param handler
     */
    private void shareDelUserTuling(ShareUser shareUser, final CMSRequestResultHandler handler) {
        // Deletes from CMS first, then unbinds the member's someone id through
        // MWDeviceAPI.TulingUnbindDev. Some unbind errors undo the CMS deletion.
        CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), shareUser.getSomeone(), MWAccessConfig.getDevID(), new CMSRequestResultHandler() {
            @Override
            public void onResult(int result) {
                CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserTuling->shareDelUser)：onResult result=" + result);
                if (result == 0) {
                    MWDeviceAPI.getInstance().TulingUnbindDev(shareUser.getSomeone(), new CMSRequestResultHandler() {
                        @Override
                        public void onResult(int result) {
                            CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserTuling->shareDelUser(cms成功)->TulingUnbindDev(tuling)成功)：result=" + result);
                            handler.onResult(result);
                        }

                        @Override
                        public void onError(int error, String errorMsg) {
                            CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserTuling->shareDelUser(cms成功)->TulingUnbindDev(tuling)失败)：onError=" + error + ",msg=" + errorMsg);
                            // Errors -1 and 41002 re-add the member in CMS. The caller always gets
                            // onError with code 16, and only the message shows whether the re-add
                            // worked.
                            if ((error == -1) || (error == 41002)) {
                                CMSElreriaKit.getInstance().shareAddUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), "", shareUser.getSomeone(), MWAccessConfig.getDevID(), new CMSRequestShareAddUserHandler() {
                                    @Override
                                    public void onResult(int result, String someone) {
                                        CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserTuling->shareDelUser(cms成功)->TulingUnbindDev(tuling)失败-》cms回增成功)：result=" + result);
                                        handler.onError(16, "删除图灵失败，回增CMS成功");
                                    }

                                    @Override
                                    public void onError(int errorCode, String message) {
                                        CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserTuling->shareDelUser(cms成功)->TulingUnbindDev(tuling)失败-》cms回增失败)：result=" + errorCode + ",msg=" + message);
                                        handler.onError(16, "删除图灵失败，回增CMS失败");
                                    }
                                });
                            } else if (error == 41004) {
                                handler.onResult(0);
                            } else {
                                // Any other unbind error is passed through, and the CMS deletion
                                // is kept.
                                handler.onError(error, errorMsg);
                            }
                        }
                    });
                } else {
                    // A non-zero CMS result stops the chain with an empty message.
                    handler.onError(result, "");
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
                handler.onError(error, errorMsg);
            }
        });
    }

    /**
     * 获取分享列表
     *
     * @param handler
     */
    private void getShareUserListMinonix(final CMSRequestShareListHandler handler) {
        // Built before the CMS call and final, so the CMS callback can query the SDK device detail
        // with it.
        final DeviceManager deviceManager = new DeviceManager(CmsGlobalInit.getInstance());
        // Two-stage fetch: the CMS member list, then the SDK device detail. Both must succeed
        // before the reconciled list is handed to the caller.
        CMSElreriaKit.getInstance().getShareUserList(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), MWAccessConfig.getDevID(), new CMSRequestShareListHandler() {
            @Override
            public void onSuccess(int resultCode, ArrayList<ShareUser> resultList) {
                CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(CMS->getShareUserList)：result=" + resultCode + ",设备数量=" + ((resultList != null) ? resultList.size() : "0"));
                if (resultCode == 0) {
                    // Called only after CMS returned code 0; any other code ends with onError and
                    // no SDK request.
                    deviceManager.getDeviceDetail(new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(minonix->getShareUserList)：成功 data=" + resultSupport.getData());
                            Gson gson = GsonUtils.getGson();
                            String json = resultSupport.getModel("data").toString();
                            // The device detail's "data" model is parsed into RobMentalModelData.
                            // getUsers must return a list, since the merge iterates it.
                            RobMentalModelData mentalBean = gson.fromJson(json, RobMentalModelData.class);
                            List<RobMentalModelData.UsersBean> roobouserbeans = mentalBean.getUsers();
                            //roobbo原有逻辑成员太复杂，需要CMS做一层处理
                            handler.onSuccess(0, mGetShareUserByCMS(resultList, roobouserbeans));
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(cms->getShareUserList->minonix getDeviceDetail)：失败 ");
                            // An SDK failure discards the CMS list already fetched and reports the
                            // SDK code with a prefixed message.
                            handler.onError(errorCode, "获取roobo成员失败：" + errorMsg);
                        }
                    });
                } else {
                    handler.onError(resultCode, "cms获取分享列表失败");
                }

            }

            @Override
            public void onError(int errorCode, String msg) {
                handler.onError(errorCode, msg);
            }
        });

    }

    /**
     * 比较两个列表User以哪个列表为准,mwUserModels准
     *
     * @param mwUserModels
     * @param rooUserModels
     * @return
     */
    private ArrayList<ShareUser> mGetShareUserByCMS(ArrayList<ShareUser> mwUserModels, List<RobMentalModelData.UsersBean> rooUserModels) {
        // Reconciles the two member lists, with CMS as the reference, and returns only CMS entries
        // in CMS order. It also starts asynchronous deletions on whichever side holds an extra
        // member. For example, with CMS [manager A, B uid "u1", C uid ""] and SDK [manager, u1,
        // u2], u2 is deleted from the SDK and [A, B, C] is returned. If the SDK lacked u1, B would
        // be deleted from CMS and [A, C] returned.
        ArrayList<ShareUser> tmpShareUserList = new ArrayList<ShareUser>();
        //CMS没有用户，Roobo有用户处理，删除改用户
        for (RobMentalModelData.UsersBean userbean : rooUserModels) {
            // SDK managers are never deleted or matched.
            if (userbean.isManager()) {
                continue;
            }
            ShareUser tmprcmsuserbean = RobGetShareUserByCMS(userbean.getUserid(), mwUserModels);
            // Any non-manager CMS member with the same SDK user id keeps this SDK user; only
            // unmatched ones fall through to deletion.
            if (((tmprcmsuserbean != null) && (tmprcmsuserbean.getisManager()))
                    || (tmprcmsuserbean != null)) {
                continue;
            } else {
                CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserMinonix->mGetShareUserByCMS(cms成功)->删除roobo存在但cms不存在的成员：userid==" + userbean.getUserid() + ",username=" + userbean.getName());
                AccountManager accountManager = new AccountManager(CmsGlobalInit.getInstance());
                // The deletion is not awaited and its result is only logged; the merged list is
                // returned before it completes.
                accountManager.deleteUser(userbean.getUserid(), new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserMinonix->mGetShareUserByCMS(cms成功)->删除roobo存在但cms不存在的成员：成功");
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserMinonix->mGetShareUserByCMS(cms成功)->删除roobo存在但cms不存在的成员：失败 i=" + errorCode + ",msg=" + errorMsg);
                    }
                });
            }
        }
        //roobo没有用户，但cms有用户
        for (ShareUser mwbean : mwUserModels) {
            // CMS managers are always kept, without looking them up in the SDK list.
            if (mwbean.getisManager()) {
                CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(minonix->getShareUserList)-》mGetShareUserByCMS：CMS管理员,user=" + mwbean.getSomeone() + ",roobuid=" + mwbean.getMinonixUid() + ",ThmName=" + mwbean.getThmName() + ",mobile=" + mwbean.getMobile() + ",thmUrl=" + mwbean.getThmHeadImg());
                tmpShareUserList.add(mwbean);
                continue;
            }
            // An empty SDK user id marks a member with no SDK account yet. Such members are kept
            // unchecked. getMinonixUid must not be null here.
            if (mwbean.getMinonixUid().equals("")) {//可能还没登录
                CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(minonix->getShareUserList)-》mGetShareUserByCMS：成员注册后，未登录,user=" + mwbean.getSomeone() + ",roobuid=" + mwbean.getMinonixUid() + ",ThmName=" + mwbean.getThmName());
                tmpShareUserList.add(mwbean);
                continue;
            }
            RobMentalModelData.UsersBean tmproobuserbean = RobGetShareUserByMinonix(mwbean.getMinonixUid(), rooUserModels);
            // A CMS member whose SDK user id is absent from the SDK list is deleted from CMS and
            // left out of the result.
            if (tmproobuserbean == null) {//删除
                CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(minonix->getShareUserList)-》mGetShareUserByCMS：删除CMS中存在但ROOBO不存在的成员,user=" + mwbean.getSomeone() + ",roobuid=" + mwbean.getMinonixUid() + ",ThmName=" + mwbean.getThmName());
                // The CMS deletion runs asynchronously and is only logged; the member is dropped
                // from the returned list whether or not it succeeds.
                CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), mwbean.getSomeone(), MWAccessConfig.getDevID(), new CMSRequestResultHandler() {
                    @Override
                    public void onResult(int result) {
                        CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(minonix->getShareUserList)-》mGetShareUserByCMS：删除CMS中存在但ROOBO不存在的成员 result=" + result);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(minonix->getShareUserList)-》mGetShareUserByCMS：删除CMS中存在但ROOBO不存在的成员 error=" + errorCode + ",msg=" + message);
                    }
                });
            } else {
                //更新cms成员
                CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(minonix->getShareUserList)-》mGetShareUserByCMS：CMS和roobo都存在的成员,user=" + mwbean.getSomeone() + ",roobuid=" + mwbean.getMinonixUid() + ",ThmName=" + mwbean.getThmName() + ",mobile=" + mwbean.getMobile() + ",ThmImg=" + mwbean.getThmHeadImg() + ",username=" + mwbean.getUserName());
                // Present on both sides: the CMS entry is kept as is, and no fields are copied
                // from the SDK entry.
                tmpShareUserList.add(mwbean);
            }
        }
        CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(minonix->getShareUserList)-》mGetShareUserByCMS：cms和roobo统一后成员数量,size=" + tmpShareUserList.size());
        return tmpShareUserList;
    }

    /**
     * 根据roobuid在cms中搜索
     *
     * @param rbuser       搜索的users
     * @param mwUserModels 已经有的列表User
     * @return
     */
    private ShareUser RobGetShareUserByCMS(String rbuser, ArrayList<ShareUser> mwUserModels) {
        // Linear search over non-manager CMS members for the given SDK user id. The first match
        // wins, and null means none was found. Non-manager entries must have a non-null
        // getMinonixUid.
        ShareUser mshareuser = null;
        for (ShareUser bean : mwUserModels) {
            if (bean.getisManager()) {
                continue;
            }
            if (bean.getMinonixUid().equals(rbuser)) {
                mshareuser = bean;
                break;
            }
        }
        return mshareuser;
    }

    /**
     * 根据userid在列表中搜索
     *
     * @param userrbid
     * @param minonixUsers
     * @return
     */
    private RobMentalModelData.UsersBean RobGetShareUserByMinonix(String userrbid, List<RobMentalModelData.UsersBean> minonixUsers) {
        // Linear search of the SDK user list by userid. The first match wins, null means none was
        // found, and every entry's getUserid must be non-null.
        RobMentalModelData.UsersBean tmpuserbean = null;
        for (RobMentalModelData.UsersBean userbean : minonixUsers) {
            if (userbean.getUserid().equals(userrbid)) {
                tmpuserbean = userbean;
                break;
            }
        }
        return tmpuserbean;
    }

    /*---------------------------------------------------------------roobo统一---------------------------------------------------------------*/

}
