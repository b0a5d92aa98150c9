/*
 * Wraps each operation of a SOAP web service in one static method that builds a typed request
 * bean, sends it through BaseHttpRequest.wsRequestStruct, and turns the reply into a ResultSupport
 * or a Handler Message. Every method follows the same path: fill the bean, wrap it in a
 * PropertyInfo named "req", wait for the SoapObject, read its "Result" text as an integer code,
 * and map that code to a message through MsgEnum or ElreriaCmsResultCode. Many methods take the
 * account and login session from DyuSharedPreferencesUtil rather than from parameters, so those
 * values must already be saved there before they are called. A null reply always becomes result
 * -1, except in StdGetDeviceBindInfo, which uses 100. Apart from MonRefreshDevList2McThread, every
 * method blocks until the reply arrives and then calls the listener or handler on the same thread.
 */
package com.velnerex.basic;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.manager.ElreriaCmsResultCode;
import com.velnerex.basic.bean.ChannelBean;
import com.velnerex.basic.bean.MonShareInfo;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.bean.VedioPointBean;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.Request.AddDevRequest;
import com.velnerex.dyusdk.basic.Request.AuthTelSessionRequest;
import com.velnerex.dyusdk.basic.Request.ControlPtzRequest;
import com.velnerex.dyusdk.basic.Request.DelDevRequest;
import com.velnerex.dyusdk.basic.Request.GetDevBySnRequest;
import com.velnerex.dyusdk.basic.Request.GetDevVersionRequest;
import com.velnerex.dyusdk.basic.Request.GetPublicKeyRequest;
import com.velnerex.dyusdk.basic.Request.MobileRegisterRequest;
import com.velnerex.dyusdk.basic.Request.MonAddShareDevMcRequest;
import com.velnerex.dyusdk.basic.Request.MonCancelShareDevMcRequest;
import com.velnerex.dyusdk.basic.Request.MonGetAccountsByPhoneRequest;
import com.velnerex.dyusdk.basic.Request.MonGetAuthCodeRequest;
import com.velnerex.dyusdk.basic.Request.MonGetDevShareListMcRequest;
import com.velnerex.dyusdk.basic.Request.MonGetProductClientVersionRequest;
import com.velnerex.dyusdk.basic.Request.MonGetPwdRequest;
import com.velnerex.dyusdk.basic.Request.MonRefreshDevList2McRequest;
import com.velnerex.dyusdk.basic.Request.MonUserLoginMcRequest;
import com.velnerex.dyusdk.basic.Request.NotifyUpgradeRequest;
import com.velnerex.dyusdk.basic.Request.OperateDeviceRequest;
import com.velnerex.dyusdk.basic.Request.RebootDevRequest;
import com.velnerex.dyusdk.basic.Request.ResetPwdRequest;
import com.velnerex.dyusdk.basic.Request.SetDevNameRequest;
import com.velnerex.dyusdk.basic.Request.SetMinonixUidRequest;
import com.velnerex.dyusdk.basic.Request.SetUserKeyRequest;
import com.velnerex.dyusdk.basic.Request.SetUserNameRequest;
import com.velnerex.dyusdk.basic.Request.StdGetDeviceBindInfoRequest;
import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.net.BaseHttpRequest;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.dyusdk.basic.unitily.MsgEnum;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Holds no fields and keeps no state of its own. The only state shared between calls lives in
 * DyuSharedPreferencesUtil, which supplies the app key, user ID, login session and device ID, and
 * in MWAccessConfig, which GetDevBySn writes to.
 */
public class RequestManager {

    /**
     * Sends one PTZ move for the device to the device-side endpoint DevCms, using the account and
     * session passed in rather than the saved ones. The listener receives the server code, or -1
     * when no reply came back.
     */
    public static void ControlPtz(final String Account,final String DevID,final String loginSession,final int PtzDirection,final String DevCms, final ResultAllListener listener) {
        LogUtil.i(LogUtil.LOG, "ControlPtz（云台控制）开始请求:Account="+Account+",DevID="+DevID+",PtzDirection="+PtzDirection+",DevCms="+DevCms);
        ControlPtzRequest request=new ControlPtzRequest();
        request.setAccount(Account);
        // Channel 0 is always sent, so the direction applies only to that channel; callers cannot
        // choose another channel.
        request.setChannelNo(0);
        request.setDevID(DevID);
        request.setLoginSession(loginSession);
        request.setPtzDirection(PtzDirection);

        // The service reads the request body as a property called "req" whose type is the bean's
        // class. wsRequestStruct also receives the bean itself and its SOAP type name as the last
        // argument.
        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setType(request.getClass());
        pi.setValue(request);

        ResultSupport resultsupport=new ResultSupport();
        // wsRequestStruct returns the parsed reply, or null when no reply object was produced; the
        // null branch below turns that case into -1.
        SoapObject soapObject= BaseHttpRequest.wsRequestStruct(DevCms,"ControlPtz",pi,request,"ControlPtzRequest");
        if(soapObject!=null){
            Object objRes=soapObject.getProperty("Result");
            // Result arrives as text and is parsed with Integer.parseInt. A non-numeric value
            // throws NumberFormatException out of this method, and in that case the listener is
            // never called.
            String strReString=objRes.toString();
            resultsupport.setResult(Integer.parseInt(strReString));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(strReString)));
        }else{
            // -1 is the local code for "no reply" and is passed through the same MsgEnum lookup as
            // the server codes, so the table provides its text.
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
        }
        LogUtil.i(LogUtil.LOG, "ControlPtz（云台控制）开始完成:Result="+resultsupport.getResult()+",REMsg="+resultsupport.getMsg());
        // Success and failure both reach onSuccess, so listeners must inspect getResult(): 0 means
        // the server accepted the command, and any other value, including -1, is a failure.
        listener.onSuccess(resultsupport);
    }

    /**
     * Looks up a device by its serial number on the base endpoint. When the code is 0, the
     * device's fields are collected into a string map under the model key "data". As a side
     * effect, the returned device ID is stored through MWAccessConfig.saveDevID.
     */
    public static void GetDevBySn(final String Account, final String loginSession, final String DevSn, final String baseCms, final ResultAllListener resultalllistener) {
        LogUtil.i(LogUtil.LOG, "GetDevBySn（根据devsn号获取设备ID等信息）开始请求:DevSn=" + DevSn + ",baseCms=" + baseCms);
        ResultSupport resultsupport = new ResultSupport();
        GetDevBySnRequest request = new GetDevBySnRequest();
        request.setAccount(Account);
        request.setLoginSession(loginSession);
        request.setDevSn(DevSn);

        PropertyInfo pi = new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms, "GetDevBySn", pi, request, "GetDevBySnRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();
            String Devid, Name, version, Logintime, State, IpForUserLogin, PortForUserLogin, CloudStorageFlag, apiID, apiToken, DevSN, p2pID, MAC;
            // Device fields are read only when the code is the string "0". Every other code skips
            // straight to setting the result, so no "data" model is attached and MWAccessConfig is
            // not touched.
            if (objRes.equals("0")) {
                Devid = soapObject.getProperty("Devid").toString();
                Name = soapObject.getProperty("Name").toString();
                // "version" is the only field checked for null before toString, and an absent
                // version becomes "". The other fields, apart from Account below, are read without
                // a guard.
                if (soapObject.getProperty("version") == null) {
                    version = "";
                } else {
                    version = soapObject.getProperty("version").toString();
                }
                Logintime = soapObject.getProperty("Logintime").toString();
                State = soapObject.getProperty("State").toString();
                IpForUserLogin = soapObject.getProperty("IpForUserLogin").toString();
                PortForUserLogin = soapObject.getProperty("PortForUserLogin").toString();
                CloudStorageFlag = soapObject.getProperty("CloudStorageFlag").toString();
                apiID = soapObject.getProperty("apiID").toString();
                apiToken = soapObject.getProperty("apiToken").toString();
                DevSN = soapObject.getProperty("DevSN").toString();
                p2pID = soapObject.getProperty("p2pID").toString();
                MAC = soapObject.getProperty("MAC").toString();
                // The device ID is saved before the optional Account lookup, so it is stored even
                // if the map is never built because a later step throws.
                MWAccessConfig.saveDevID(Devid);
                String maccount = "";
                // Account is optional in the reply: any exception while reading it is swallowed,
                // and the map then carries "" under "Account".
                try {
                    maccount = soapObject.getProperty("Account").toString();
                } catch (Exception e) {
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put("Devid", Devid);
                map.put("Name", Name);
                map.put("version", version);
                map.put("Logintime", Logintime);
                map.put("State", State);
                map.put("IpForUserLogin", IpForUserLogin);
                map.put("PortForUserLogin", PortForUserLogin);
                map.put("CloudStorageFlag", CloudStorageFlag);
                map.put("apiID", apiID);
                map.put("apiToken", apiToken);
                map.put("DevSN", DevSN);
                map.put("p2pID", p2pID);
                map.put("MAC", MAC);
                map.put("Account", maccount);
                // The map keys match the SOAP property names exactly, for example "Devid",
                // "IpForUserLogin" and "p2pID". Listeners must use these spellings, which differ
                // in case from the device-list keys built in refreshData.
                resultsupport.setModel("data", map);
                resultsupport.setResult(Integer.parseInt(objRes));
                resultsupport.setMsg(MsgEnum.GetCODE_ERROR_GetDevBySn(Integer.parseInt(objRes)));
            } else {
                resultsupport.setResult(Integer.parseInt(objRes));
                resultsupport.setMsg(MsgEnum.GetCODE_ERROR_GetDevBySn(Integer.parseInt(objRes)));
            }
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_GetDevBySn(-1));
        }
        // The whole reply object is logged, including fields such as apiToken, whenever logging is
        // enabled.
        LogUtil.i(LogUtil.LOG, "GetDevBySn（根据devsn号获取设备ID等信息）请求完成:soapObject=" + soapObject);

        resultalllistener.onSuccess(resultsupport);
    }
    /**
     * Validates a phone number together with a login session against the base endpoint and returns
     * only the result code. No data map is attached on any path.
     */
    public static void AuthTelSession(final String tel, final String loginSession, final String baseCms, final ResultAllListener resultalllistener) {
        LogUtil.i(LogUtil.LOG, "AuthTelSession（ROOBO登录验证）开始请求:tel=" + tel + ",baseCms=" + baseCms);
        ResultSupport resultsupport = new ResultSupport();
        AuthTelSessionRequest request = new AuthTelSessionRequest();
        request.setTel(tel);
        request.setLoginSession(loginSession);

        PropertyInfo pi = new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms, "AuthTelSession", pi, request, "AuthTelSessionRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();
            resultsupport.setResult(Integer.parseInt(objRes));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_AuthTelSession(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_AuthTelSession(-1));
        }
        // A null reply is logged as an empty string so the log line never calls toString on null.
        LogUtil.i(LogUtil.LOG, "AuthTelSession（ROOBO登录验证）请求完成:result=" + resultsupport.getResult() + ",soapObject=" + (soapObject == null ? "" : soapObject.toString()));

        resultalllistener.onSuccess(resultsupport);
    }
    /**
     * Asks the base endpoint for an SMS verification code for the given mobile number. On code 0
     * the returned code is exposed as "AuthCode" in the "data" map.
     */
    public static void MonGetAuthCode(final String mobileNo, final String baseCms, final ResultAllListener resultalllistener){
        LogUtil.i(LogUtil.LOG,"MonGetAuthCode（获取短信验证码）开始请求:tel="+mobileNo+",baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        MonGetAuthCodeRequest request=new MonGetAuthCodeRequest();
        request.setMobileTel(mobileNo);
       // The app key is sent only when DyuSharedPreferencesUtil has one. Otherwise the bean's
       // field is left at whatever default it has, and the getter is read a second time to set it.
       if(DyuSharedPreferencesUtil.getAppKey()!=null) {
           request.setAppKey(DyuSharedPreferencesUtil.getAppKey());
       }

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());

        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"MonGetAuthCode",pi,request,"MonGetAuthCodeRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();
            // AuthCode is read only on success. A non-zero code still sets the result and message,
            // but leaves the model empty.
            if (objRes.equals("0")) {
                String AuthCode = soapObject.getProperty("AuthCode").toString();
                Map<String,String> map=new HashMap<String, String>();
                map.put("AuthCode", AuthCode);
                resultsupport.setModel("data", map);
            }
            resultsupport.setResult(Integer.parseInt(objRes));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_MonGetAuthCode(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_MonGetAuthCode(-1));
        }
        LogUtil.i(LogUtil.LOG,"MonGetAuthCode（获取短信验证码）请求完成:result="+resultsupport.getResult());
        resultalllistener.onSuccess(resultsupport);
    }
    /**
     * Registers an account with a mobile number and password on the base endpoint and reports only
     * the result code. The saved app key is attached when one exists.
     */
    public static void MobileRegister(final String Account,final String MobileTel,final String TelPassword,final String baseCms,final ResultAllListener resultalllistener){
        LogUtil.i(LogUtil.LOG,"MobileRegister（注册帐号）开始请求:Account="+Account+",MobileTel="+MobileTel+",baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        MobileRegisterRequest request=new MobileRegisterRequest();
        request.setAccount(Account);
        request.setMobileTel(MobileTel);
        request.setTelPassword(TelPassword);
        // Password type 0 and null device ID and key are always sent, so this path registers the
        // account without binding a device.
        request.setPwdType(0);
        request.setDevID(null);
        request.setDevKey(null);
        if(DyuSharedPreferencesUtil.getAppKey()!=null) {
            request.setAppKey(DyuSharedPreferencesUtil.getAppKey());
        }

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"MobileRegister",pi,request,"MobileRegisterRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();
            resultsupport.setResult(Integer.parseInt(objRes));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_MobileRegister(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_MobileRegister(-1));
        }
        LogUtil.i(LogUtil.LOG,"MobileRegister（注册帐号）请求完成:result="+resultsupport.getResult());
        resultalllistener.onSuccess(resultsupport);
    }
    /**
     * Replaces the password of an explicitly named account: the phone-side password goes in
     * TelPassword and the new one in NewPassword. Unlike SetUserKey, it uses no saved session, so
     * it can be called before login.
     */
    public static void ResetPwd(final String Account,final String TelPassword,final String NewPassword,
                                final String baseCms,final ResultAllListener resultalllistener){
        LogUtil.i(LogUtil.LOG,"ResetPwd（重置密码）开始请求:Account="+Account+",baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        ResetPwdRequest request=new ResetPwdRequest();
        request.setAccount(Account);
        request.setTelPassword(TelPassword);
        request.setNewPassword(NewPassword);

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"ResetPwd",pi,request,"ResetPwdRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();

            resultsupport.setResult(Integer.parseInt(objRes));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ResetPwd(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ResetPwd(-1));
        }
        // The message logged here comes from the ResetPwd table, so a -1 produced by the null
        // branch prints that table's text for -1.
        LogUtil.i(LogUtil.LOG,"ResetPwd（重置密码）请求完成:result="+resultsupport.getResult()+",message="+resultsupport.getMsg());
        resultalllistener.onSuccess(resultsupport);
    }
    /**
     * Fetches the server's public key for an account. On success it returns the key under
     * "PublicKey" in the "data" map.
     */
    public static void GetPublicKey(final String Account,final String baseCms,final ResultAllListener resultalllistener){
        LogUtil.i(LogUtil.LOG,"GetPublicKey（获取公钥）开始请求:Account="+Account+",baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        GetPublicKeyRequest request=new GetPublicKeyRequest();
        request.setAccount(Account);
        // Mobile number, protocol version and client version are sent as empty strings and client
        // type as 0; only the account identifies the request.
        request.setMobileTel("");
        request.setProtocolVersion("");
        request.setClientType(0);
        request.setClientVersion("");

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"GetPublicKey",pi,request,"GetPublicKeyRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();

            if(objRes.equals("0")){
                // If the reply says 0 but PublicKey cannot be read, objRes is overwritten with "1"
                // before parsing. The listener then sees result 1 with no data, and the message is
                // looked up for code 1.
                try {
                    String PublicKey=soapObject.getProperty("PublicKey").toString();
                    Map<String,String> map=new HashMap<String, String>();
                    map.put("PublicKey",PublicKey);
                    resultsupport.setModel("data",map);
                }catch(Exception ex){ objRes="1";}
            }
            resultsupport.setResult(Integer.parseInt(objRes));
            resultsupport.setMsg(MsgEnum.GetCODE_GetPublicKey(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_GetPublicKey(-1));
        }
        LogUtil.i(LogUtil.LOG,"GetPublicKey（获取公钥）请求完成:result="+resultsupport.getResult()+",message="+resultsupport.getMsg()+",data="+resultsupport.getData());
        resultalllistener.onSuccess(resultsupport);
    }

    /**
     * Changes the password of the logged-in user. The account and session are read from
     * DyuSharedPreferencesUtil at call time, so they must be stored there first; the old password
     * goes in Password and the new one in NewPassword.
     */
    public static void SetUserKey(final String oldPassword,final String NewPassword,final String baseCms,final ResultAllListener resultalllistener){
        LogUtil.i(LogUtil.LOG,"SetUserKey（修改密码）开始请求:baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        SetUserKeyRequest request=new SetUserKeyRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        request.setNewPassword(NewPassword);
        request.setPassword(oldPassword);

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"SetUserKey",pi,request,"SetUserKeyRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();

            resultsupport.setResult(Integer.parseInt(objRes));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_SetUserKey(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_SetUserKey(-1));
        }
        LogUtil.i(LogUtil.LOG,"SetUserKey（修改密码）请求完成:result="+resultsupport.getResult()+",message="+resultsupport.getMsg());
        resultalllistener.onSuccess(resultsupport);
    }
    /**
     * Finds the login account tied to a phone number. From the accounts the server lists, it picks
     * the one whose name equals common.GetAccountByAuthoPhone(context, phone), and returns
     * AccountNum, Account and UserName in the "data" map.
     */
    public static void MonGetAccountsByPhone(final String phone,final String baseCms,final Context context,final ResultAllListener resultalllistener){
        LogUtil.i(LogUtil.LOG,"MonGetAccountsByPhone（手机号获取登录帐号）开始请求:phone="+phone+",baseCms="+baseCms);
        MonGetAccountsByPhoneRequest request = new MonGetAccountsByPhoneRequest();
        request.setPhone(phone);
        PropertyInfo info=new PropertyInfo();
        info.setName("req");
        info.setValue(request);
        info.setType(request.getClass());

        ResultSupport resultsupport = new ResultSupport();
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"MonGetAccountsByPhone",info,request,"MonGetAccountsByPhoneRequest");
        if (soapObject != null) {
            Object objRes=soapObject.getProperty("Result");
            String strRes=objRes.toString();
            if(strRes.equals("0")){
                Object AccountNumobj=soapObject.getProperty("AccountNum");
                String Accountbj="";
                String UserNameobj="";
                // Entries are scanned only when AccountNum parses to a value above zero and the
                // reply has more than two properties. Otherwise Account and UserName stay "" while
                // AccountNum is still reported.
                if(Integer.parseInt(AccountNumobj.toString())>0)
                {
                    if(soapObject.getPropertyCount()>2) {
                        // Indexes 0 and 1 are skipped and every later property is cast to
                        // SoapObject as an account entry. For example, with four properties, only
                        // indexes 2 and 3 are examined.
                        for (int i = 2; i < soapObject.getPropertyCount(); i++) {
                            String mmacount = ((SoapObject) (soapObject.getProperty(i))).getProperty("Account").toString();
                            String mmUserName = ((SoapObject) (soapObject.getProperty(i))).getProperty("UserName").toString();
                            // common.GetAccountByAuthoPhone is called again on each pass. Only the
                            // trimmed account name is compared with it, and the loop stops at the
                            // first match, so a later duplicate entry is ignored.
                            if(mmacount.trim().equals(common.GetAccountByAuthoPhone(context,phone)))
                            {
                                Accountbj=mmacount;
                                UserNameobj=mmUserName;
                                break;
                            }
                        }
                    }
                }
                // The map is built whenever the code is "0", even when no entry matched. An
                // AccountNum above zero together with an empty Account therefore means none of the
                // listed accounts matched.
                Map<String,String> map=new HashMap<String, String>();
                map.put("AccountNum", AccountNumobj.toString());
                map.put("Account", Accountbj.toString());
                map.put("UserName", UserNameobj.toString());
                resultsupport.setModel("data",map);
            }
            resultsupport.setResult(Integer.parseInt(strRes));
            resultsupport.setMsg(MsgEnum.GetCODE_MonGetAccountsByPhone(Integer.parseInt(strRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_MonGetAccountsByPhone(-1));
        }
        // The full reply is logged, and a null reply is logged as an empty string.
        LogUtil.i(LogUtil.LOG,"MonGetAccountsByPhone（手机号获取登录帐号）请求完成:Result="+resultsupport.getResult()+";msg="+resultsupport.getMsg()+";soapObject="+(soapObject==null?"":soapObject.toString()));
        resultalllistener.onSuccess(resultsupport);
    }
    /**
     * Logs in with an account and a password whose kind is given by PwdType. The saved app key is
     * attached when present. On code 0 the new session is returned as "LoginSession" in the "data"
     * map.
     */
    public static void MonUserLoginMc(final String Account,final String Password,final int PwdType,final String ClientVersion,final String ProtocolVersion,
                                      final int ClientType,final String baseCms,final ResultAllListener resultalllistener){
        LogUtil.i(LogUtil.LOG,"MonUserLoginMc（登录）开始请求:Account="+Account+",PwdType="+PwdType+",ClientVersion="+ClientVersion+
                ",ProtocolVersion="+ProtocolVersion+",ClientType="+ClientType+",baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        MonUserLoginMcRequest request=new MonUserLoginMcRequest();
        request.setAccount(Account);
        request.setTelPassword(Password);
        request.setPwdType(PwdType);
        request.setClientVersion(ClientVersion);
        request.setProtocolVersion(ProtocolVersion);
        request.setClientType(ClientType);
        if(DyuSharedPreferencesUtil.getAppKey()!=null) {
            request.setAppKey(DyuSharedPreferencesUtil.getAppKey());
        }

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"MonUserLoginMc",pi,request,"MonUserLoginMcRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();
            if (objRes.equals("0")) {
                // The session is only placed in the returned map and is not saved here. The
                // methods that read DyuSharedPreferencesUtil.getLoginSession() need the caller to
                // store it first.
                String LoginSession = soapObject.getProperty("LoginSession").toString();
               Map<String,String> map=new HashMap<String, String>();
                map.put("LoginSession",LoginSession);
                resultsupport.setModel("data",map);
            }
            resultsupport.setResult(Integer.parseInt(objRes));
            resultsupport.setMsg(MsgEnum.GetCODE_MonUserLoginMc(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_MonUserLoginMc(-1));
        }
        LogUtil.i(LogUtil.LOG,"MonUserLoginMc（登录）请求完成:result="+resultsupport.getResult());
        resultalllistener.onSuccess(resultsupport);
    }

    /**
     * Asks the server to issue a password for the account, of the kind given by mpwdtype, and
     * reports only the result code. The log line prints getData(), which holds nothing from this
     * method on any path.
     */
    public static void MonGetPassword(final String mAccount, final int mpwdtype, final String baseCms, final ResultAllListener resultalllistener) {
        LogUtil.i(LogUtil.LOG,"MonGetPassword（随机密码）开始请求:Account="+mAccount+",mpwdtype="+mpwdtype+",baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        MonGetPwdRequest request=new MonGetPwdRequest();
        request.setAccount(mAccount);
        request.setPwdType(mpwdtype);
        if(DyuSharedPreferencesUtil.getAppKey()!=null) {
            request.setAppKey(DyuSharedPreferencesUtil.getAppKey());
        }

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        // The SOAP operation is "MonGetPassword", but the type name sent is "MonGetPwdRequest",
        // which matches the bean class name rather than the operation.
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"MonGetPassword",pi,request,"MonGetPwdRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();
            resultsupport.setResult(Integer.parseInt(objRes));
            resultsupport.setMsg(MsgEnum.GetCODE_MonGetPassword(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_MonGetPassword(-1));
        }
        LogUtil.i(LogUtil.LOG,"MonGetPassword（随机密码）请求完成:result="+resultsupport.getResult()+"msg="+resultsupport.getMsg()+",data="+resultsupport.getData());
        resultalllistener.onSuccess(resultsupport);

    }
    /**
     * Loads the logged-in user's device list using the saved account and session. On code 0 the
     * list built by refreshData is attached as the "data" model.
     */
    public static void MonRefreshDevList2Mc(final String baseCms, final ResultAllListener resultalllistener) {
        LogUtil.i(LogUtil.LOG,"MonRefreshDevList2Mc（获取设备列表）开始请求:baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        MonRefreshDevList2McRequest request=new MonRefreshDevList2McRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"MonRefreshDevList2Mc",pi,request,"MonRefreshDevList2McRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();
            if (objRes.equals("0")) {
                resultsupport.setModel("data",refreshData(soapObject));
            }
            resultsupport.setResult(Integer.parseInt(objRes));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_MonRefreshDevList2Mc(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_MonRefreshDevList2Mc(-1));
        }
        LogUtil.i(LogUtil.LOG,"MonRefreshDevList2Mc（获取设备列表）请求完成:result="+resultsupport.getResult());
        resultalllistener.onSuccess(resultsupport);
    }
    /**
     * The same device-list request, handed to common.execRunnable instead of running inline, with
     * the outcome posted to mhandler rather than a listener. The Message's data bundle holds
     * "result" and "msg" as strings, and obj holds the device list only on success.
     */
    public static void MonRefreshDevList2McThread(final String baseCms, final Handler mhandler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(LogUtil.LOG,"MonRefreshDevList2Mc（获取设备列表）开始请求:baseCms="+baseCms);
                // The Message and Bundle are created before the request, so a message is still
                // sent when the reply is null; in that case it carries result "-1" and no obj.
                Message handlermsg=mhandler.obtainMessage();
                Bundle handlerB=new Bundle();
                MonRefreshDevList2McRequest request=new MonRefreshDevList2McRequest();
                request.setAccount(DyuSharedPreferencesUtil.getUserID());
                request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());

                PropertyInfo pi=new PropertyInfo();
                pi.setName("req");
                pi.setValue(request);
                pi.setType(request.getClass());
                SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"MonRefreshDevList2Mc",pi,request,"MonRefreshDevList2McRequest");
                if (soapObject != null) {
                    String objRes = soapObject.getProperty("Result").toString();
                    // The code is stored as the raw reply text rather than an int. Receivers
                    // compare or parse the "result" string, which is "-1" when no reply arrived.
                    handlerB.putString("result", objRes);
                    // The code is parsed here before the "0" check, so a non-numeric Result throws
                    // inside the runnable and no message is sent.
                    handlerB.putString("msg", MsgEnum.GetCODE_ERROR_MonRefreshDevList2Mc(Integer.parseInt(objRes)));
                    if (objRes.equals("0")) {
                        // obj stays null for any code other than "0"; receivers must check
                        // "result" before casting obj to a list.
                        handlermsg.obj=refreshData(soapObject);
                    }
                } else {
                    handlerB.putString("result", "-1");
                    handlerB.putString("msg", MsgEnum.GetCODE_ERROR_MonRefreshDevList2Mc(-1));
                }
                LogUtil.i(LogUtil.LOG,"MonRefreshDevList2Mc（获取设备列表）请求完成:obj="+(soapObject==null?"null":soapObject.toString()));
                handlermsg.setData(handlerB);
                // sendMessage queues the message for the handler's own thread, so the list is read
                // there and not on the thread that ran the request.
                mhandler.sendMessage(handlermsg);
            }
        });
    }
    /**
     * Turns a device-list reply into one VedioPointBean per device. Each device property is
     * recognised by its text and then read by field name; its channel entries become ChannelBean
     * objects. Shared by both device-list methods.
     */
    private static ArrayList<VedioPointBean> refreshData(SoapObject soapObject) {
        List<VedioPointBean> resultlist = new ArrayList<VedioPointBean>();
        // This first bean is never added, because each matching device replaces it before anything
        // is added; it only gives the variable a starting value.
        VedioPointBean point = new VedioPointBean();
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            Object soapChilds = soapObject.getProperty(i);
            // A child counts as a device when its toString contains "DevID", which also skips the
            // Result property. Any other child whose text happens to contain "DevID" would be
            // parsed as a device too.
            if (soapChilds.toString().indexOf("DevID") != -1) {
                point = new VedioPointBean();
                boolean blOnline;
                // Online state comes from the OnLine field of the device's ChannelList ("1" means
                // online) and is copied onto the device and every channel, so all channels of one
                // device share the same state.
                if (((SoapObject) (((SoapObject) soapChilds).getProperty("ChannelList"))).getProperty("OnLine").toString().equals("1")) {
                    blOnline = true;
                } else {
                    blOnline = false;
                }
                SoapObject IPCs = (SoapObject) soapChilds;
                // Every child whose text contains "ChannelNo" becomes a ChannelBean, and
                // setChannel is called for each. When a device has several channels, the last one
                // scanned is the one the bean keeps.
                for (int j = 0; j < IPCs.getPropertyCount(); j++) {
                    Object soapChild = IPCs.getProperty(j);
                    if (soapChild.toString().indexOf("ChannelNo") != -1) {
                        ChannelBean channelBean = new ChannelBean();
                        channelBean.setOpenLive(Integer.parseInt(((SoapObject) soapChild).getProperty("OpenLive").toString()));
                        channelBean.setLiveType(Integer.parseInt(((SoapObject) soapChild).getProperty("LiveType").toString()));
                        channelBean.setChannelNo(Integer.parseInt(((SoapObject) soapChild).getProperty("ChannelNo").toString()));
                        channelBean.setChannelName(((SoapObject) soapChild).getProperty("ChannelName").toString());
                        channelBean.setOnLine(blOnline);
                        channelBean.setPtzFlag(Integer.parseInt(((SoapObject) soapChild).getProperty("PtzFlag").toString()));
                        channelBean.setShareFlag(Integer.parseInt(((SoapObject) soapChild).getProperty("ShareFlag").toString()));
                        // CloudStorageStatus is optional; when the channel text lacks it, the
                        // bean's status is left at its default rather than parsed.
                        if (soapChild.toString().indexOf("CloudStorageStatus") != -1) {
                            channelBean.setCloudStorageStatus(Integer.parseInt(((SoapObject) soapChild).getProperty("CloudStorageStatus").toString()));
                        }
                        point.setChannel(channelBean);
                    }
                }
                point.setName(((SoapObject) soapChilds).getProperty("Name").toString());
                point.setDevID(((SoapObject) soapChilds).getProperty("DevID").toString());
                // ChannelNum (the channel count field) is stored through setChannelNo as a string,
                // while the channel's own ChannelNo is an int inside ChannelBean.
                point.setChannelNo(((SoapObject) soapChilds).getProperty("ChannelNum").toString());//通道号
                point.setOnline(blOnline);
                point.setGroupid(Integer.parseInt(((SoapObject) soapChilds).getProperty("Groupid").toString()));
                // URL is always set to "", since the reply gives no URL.
                point.setURL("");
                point.setIpForUserlogin(((SoapObject) soapChilds).getProperty("IpForUserlogin").toString());
                point.setPortForUserlogin(Integer.parseInt(((SoapObject) soapChilds).getProperty("PortForUserlogin").toString()));

                // The device-level PTZ and share flags are copied from the kept channel, meaning
                // the last channel scanned, not combined across channels.
                point.setPtzFlag(point.getChannel().getPtzFlag());//云台控制标志
                point.setShareFlag(point.getChannel().getShareFlag());

                resultlist.add(point);
            }
        }
        LogUtil.i(LogUtil.LOG,"MonRefreshDevList2Mc（获取设备列表）请求完成中:设备数量="+resultlist.size());
        // The cast always succeeds because resultlist was created as an ArrayList; a reply with no
        // device children gives an empty list, not null.
        return (ArrayList<VedioPointBean>) resultlist;
    }
    /**
     * Sends a generic device operation, selected by the numeric mOperate, with a free-text message
     * to the device endpoint. The saved account and session are used, and any Message text in the
     * reply is returned under "Message" in the "data" map.
     */
    public static void OperateDevice(final String DevID,final int mOperate,String mMessage,final String devCmsUrl, final ResultAllListener resultalllistener) {
        LogUtil.i(LogUtil.LOG,"OperateDevice（通用接口）开始请求:account="+DyuSharedPreferencesUtil.getUserID()+", DevID="+DevID+",Operate="+mOperate+",Message="+mMessage+
                ", devCmsUrl="+devCmsUrl);
        ResultSupport resultsupport = new ResultSupport();
        OperateDeviceRequest request=new OperateDeviceRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        request.setDevID(DevID);
        // Channel 0 is fixed, as in ControlPtz.
        request.setChannelNo(0);
        request.setOperate(mOperate);
        request.setMessage(mMessage);


        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(devCmsUrl,"OperateDevice",pi,request,"OperateDeviceRequest");
        // The map is created outside the reply check and attached after it, so the listener always
        // finds a "data" model. It is empty when no reply came back and holds "Message" = "" for
        // non-zero codes.
        Map<String,String> map=new HashMap<String, String>();
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();
            if (objRes.equals("0")) {
                String mmMessage="";
                // A missing or unreadable Message on success is swallowed and leaves "", so code 0
                // does not by itself guarantee a non-empty message.
                try{
                    Object messageobj =        soapObject.getProperty("Message");
                    if(messageobj!= null) {
                        mmMessage = messageobj.toString();
                        LogUtil.i(LogUtil.LOG,"OperateDevice（通用接口）请求完成中返回:mmMessage="+mmMessage);
                    }
                }catch(Exception ex) {}
                map.put("Message",mmMessage);
            }else{
                map.put("Message","");
            }
            resultsupport.setResult(Integer.parseInt(objRes));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_OperateDevice(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_OperateDevice(-1));
        }
        resultsupport.setModel("data",map);

        LogUtil.i(LogUtil.LOG,"OperateDevice（通用接口）请求完成:DevID="+DevID+",Operate="+mOperate+",result="+resultsupport.getResult()+",msg="+resultsupport.getMsg()+",soapObject="+soapObject);
        resultalllistener.onSuccess(resultsupport);
    }
    /**
     * Shares the given device with another user, passed as shareuserid, using the saved account
     * and session, and reports only the result code.
     */
    public static void MonAddShareDev(final String devid, final String shareuserid, final String baseCms, final ResultAllListener resultalllistener) {
        LogUtil.i(LogUtil.LOG,"MonAddShareDev（分享用户）开始请求:devid="+devid+",shareuserid="+shareuserid+",baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        MonAddShareDevMcRequest request=new MonAddShareDevMcRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        request.setDevID(devid);
        request.setSomeone(shareuserid);
        // The begin and end strings, privilege 1 and channel -1 are fixed literals, so every share
        // is created with the same window and rights; callers cannot change them through this
        // method.
        request.setBegintime("201001010000");
        request.setEndtime("211001012359");
        request.setPrivilege(1);
        request.setChannelNo(-1);


        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        // The operation is "MonAddShareDev" and the type name "MonAddShareDevRequest", while the
        // bean class is MonAddShareDevMcRequest; the service receives the name given here.
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"MonAddShareDev",pi,request,"MonAddShareDevRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();
            resultsupport.setResult(Integer.parseInt(objRes));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_MonAddShareDev(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_MonAddShareDev(-1));
        }
        LogUtil.i(LogUtil.LOG,"MonAddShareDev（分享用户）开始请求请求完成:result="+resultsupport.getResult());
        resultalllistener.onSuccess(resultsupport);
    }

    /**
     * Removes a user's share of a device, again with channel -1 and the saved account and session,
     * and reports only the result code.
     */
    public static void MonCancelShareDevMc(final String devid, final String shareuserid, final String baseCms, final ResultAllListener resultalllistener) {
        LogUtil.i(LogUtil.LOG,"MonCancelShareDevMc（取消分享用户）开始请求:devid="+devid+",shareuserid="+shareuserid+",baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        MonCancelShareDevMcRequest request=new MonCancelShareDevMcRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        request.setDevID(devid);
        request.setSomeone(shareuserid);
        request.setChannelNo(-1);


        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"MonCancelShareDevMc",pi,request,"MonCancelShareDevMcRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();
            resultsupport.setResult(Integer.parseInt(objRes));
            // Result text is looked up in the MonAddShareDev table, so add and cancel codes share
            // one set of messages.
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_MonAddShareDev(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_MonAddShareDev(-1));
        }
        LogUtil.i(LogUtil.LOG,"MonCancelShareDevMc（取消分享用户）开始请求请求完成:result="+resultsupport.getResult());
        resultalllistener.onSuccess(resultsupport);
    }
    /**
     * Lists who a device is shared with and posts the outcome to handler: what holds the result
     * code, the bundle holds "msg", and obj holds a List of MonShareInfo on success. The request
     * runs on the calling thread, and sendMessage then moves delivery to the handler's thread.
     */
    public static void MonGetDevShareListMc(final String baseCms, final Handler handler) {
        LogUtil.i(LogUtil.LOG,"MonGetDevShareListMc（分享用户列表）开始请求:baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        MonGetDevShareListMcRequest request=new MonGetDevShareListMcRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        // The device is not a parameter; it is whatever DyuSharedPreferencesUtil.getDevID()
        // returns at call time, so that value must be set before calling.
        request.setDevID(DyuSharedPreferencesUtil.getDevID());
        request.setChannelNo(0);

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        Message msg=handler.obtainMessage();
        Bundle b=new Bundle();
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"MonGetDevShareListMc",pi,request,"MonGetDevShareListMcRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();
            // what carries the raw server code, so a receiver can switch on it directly; -1 stands
            // for no reply.
            msg.what=Integer.parseInt(objRes);
            resultsupport.setResult(Integer.parseInt(objRes));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_MonAddShareDev(msg.what));
            b.putString("msg",MsgEnum.GetCODE_ERROR_MonAddShareDev(msg.what));

            if(objRes.equals("0")){
                List<MonShareInfo> list = new ArrayList<MonShareInfo>();
                for(int i=0;i<soapObject.getPropertyCount();i++){
                    Object soapChilds = soapObject.getProperty(i);
                    // A child counts as a share entry when its text contains "Someone", which
                    // skips the Result property.
                    if(soapChilds.toString().indexOf("Someone")!=-1){
                        MonShareInfo item = new MonShareInfo();

                        item.setSomeone(((SoapObject)soapChilds).getProperty("Someone").toString());
                        item.setBeginTime(((SoapObject) soapChilds).getProperty("BeginTime").toString());
                        item.setEndTime(((SoapObject)soapChilds).getProperty("EndTime").toString());
                        item.setPrivilege(((SoapObject)soapChilds).getProperty("Privilege").toString());
                        String musername=((SoapObject)soapChilds).getProperty("UserName").toString();
                        // UserName values "anyType{}" and "(null)" are both turned into "", so
                        // receivers see one empty form. For example, a reply with UserName
                        // "(null)" gives setUserName("").
                        if(musername.equals("anyType{}") || musername.equals("(null)")) musername="";
                        item.setUserName(musername);
                        // MinonixUid is optional per entry: when reading it throws, the entry is
                        // still added with its MinonixID left unset, and the same two placeholder
                        // texts are emptied as for UserName.
                        try{
                            String mrooboid=((SoapObject)soapChilds).getProperty("MinonixUid").toString();
                            if(mrooboid.equals("anyType{}")|| mrooboid.equals("(null)")) mrooboid="";
                            item.setMinonixID(mrooboid);
                        }catch(Exception ex){}
                        list.add(item);
                    }
                }
                LogUtil.i(LogUtil.LOG,"MonGetDevShareListMc（分享用户列表）请求完成中:列表数="+list.size());
                msg.obj=list;
            }
        } else {
            msg.what=-1;
            b.putString("msg",MsgEnum.GetCODE_ERROR_MonAddShareDev(-1));
            resultsupport.setResult(msg.what);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_MonAddShareDev(msg.what));
        }
        // The ResultSupport here is used only for this log line; the handler gets the outcome
        // through what, the bundle and obj.
        LogUtil.i(LogUtil.LOG,"MonGetDevShareListMc（分享用户列表）开始请求请求完成:result="+resultsupport.getResult()+",soapObject="+soapObject);
        msg.setData(b);
        handler.sendMessage(msg);
    }
    /**
     * Binds a device to the logged-in user, sending a device key derived from the ID together with
     * the saved account and session, and reports only the result code.
     */
    public static void AddDev(final String devID, final String baseCms, final ResultAllListener resultalllistener){
        LogUtil.i(LogUtil.LOG,"AddDev（绑定设备用户）开始请求:devid="+devID+",baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        String DevKey="";
        // The key is the last six characters of the ID. For example, "A1B2C3D4" (length 8) gives
        // substring(2) = "B2C3D4", while an ID of six characters or fewer is sent whole.
        if(devID.length()>6) {
            DevKey = devID.substring(devID.length() - 6);
        }else{ DevKey=devID;}
        AddDevRequest request=new AddDevRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        request.setDevID(devID);
        request.setDevKey(DevKey);

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"AddDev",pi,request,"AddDevRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();
            resultsupport.setResult(Integer.parseInt(objRes));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ADD_DEV(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ADD_DEV(-1));
        }
        LogUtil.i(LogUtil.LOG,"AddDev（取消分享用户）开始请求请求完成:result="+resultsupport.getResult());
        resultalllistener.onSuccess(resultsupport);
    }
    /**
     * Unbinds a device from the logged-in user, deriving the key from the ID the same way AddDev
     * does.
     */
    public static void DelDev(final String devID, final String baseCms, final ResultAllListener resultalllistener){
        LogUtil.i(LogUtil.LOG,"DelDev（删除设备）开始请求:devid="+devID+",baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        // IDs of six characters or fewer are used whole as the key
        String DevKey=devID.length()>6 ? devID.substring(devID.length()-6) : devID;
        DelDevRequest request=new DelDevRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        request.setDevID(devID);
        request.setDevKey(DevKey);

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"DelDev",pi,request,"DelDevRequest");
        if (soapObject != null) {
            String objRes = soapObject.getProperty("Result").toString();
            resultsupport.setResult(Integer.parseInt(objRes));
            // Messages come from the ADD_DEV table, so bind and unbind share one set of code
            // texts.
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ADD_DEV(Integer.parseInt(objRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ADD_DEV(-1));
        }
        LogUtil.i(LogUtil.LOG,"DelDev（删除设备）开始请求请求完成:result="+resultsupport.getResult());
        resultalllistener.onSuccess(resultsupport);
    }
    /**
     * Renames a device on the device endpoint. The new name travels as ChannelName with channel
     * -1, and the saved account and session are used.
     */
    public static void SetDevName(final String DevID,final String devname,final String DevCms, final ResultAllListener listener) {
        LogUtil.i(LogUtil.LOG,"SetDevName（修改设备名称）开始请求:DevID="+DevID+",devname="+devname+",DevCms="+DevCms);
        SetDevNameRequest request=new SetDevNameRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        request.setDevID(DevID);
        request.setChannelNo(-1);
        request.setChannelName(devname);


        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setType(request.getClass());
        pi.setValue(request);

        ResultSupport resultsupport=new ResultSupport();
        SoapObject soapObject= BaseHttpRequest.wsRequestStruct(DevCms,"SetDevName",pi,request,"SetDevNameRequest");
        if(soapObject!=null){
            Object objRes=soapObject.getProperty("Result");
            String strReString=objRes.toString();
            resultsupport.setResult(Integer.parseInt(strReString));
            // The message for every code is looked up in the ControlPtz table. RebootDev,
            // NotifyUpgrade, GetDevVersion, SetUserName and SetMinonixUid use the same table.
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(strReString)));
        }else{
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
        }
        LogUtil.i(LogUtil.LOG,"SetDevName（修改设备名称）开始完成:Result="+resultsupport.getResult()+",REMsg="+resultsupport.getMsg());
        listener.onSuccess(resultsupport);
    }
    /**
     * Asks the device endpoint to restart the device using the saved account and session; only the
     * result code and message come back.
     */
    public static void RebootDev(final String DevID, final String DevCms, final ResultAllListener listener) {
        LogUtil.i(LogUtil.LOG,"RebootDev（重启设备）开始请求:DevID="+DevID+",DevCms="+DevCms);
        RebootDevRequest request=new RebootDevRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        request.setDevID(DevID);

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setType(request.getClass());
        pi.setValue(request);

        ResultSupport resultsupport=new ResultSupport();
        SoapObject soapObject= BaseHttpRequest.wsRequestStruct(DevCms,"RebootDev",pi,request,"RebootDevRequest");
        if(soapObject!=null){
            Object objRes=soapObject.getProperty("Result");
            String strReString=objRes.toString();
            resultsupport.setResult(Integer.parseInt(strReString));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(strReString)));
        }else{
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
        }
        LogUtil.i(LogUtil.LOG,"RebootDev（重启设备）开始完成:Result="+resultsupport.getResult()+",REMsg="+resultsupport.getMsg());
        listener.onSuccess(resultsupport);
    }
    /**
     * Asks the device endpoint to start an upgrade of the device. Like RebootDev, it returns only
     * the code, so completion of the upgrade is not reported here.
     */
    public static void NotifyUpgrade(final String DevID, final String DevCms, final ResultAllListener listener) {
        LogUtil.i(LogUtil.LOG,"NotifyUpgrade（升级设备）开始请求:DevID="+DevID+",DevCms="+DevCms);
        NotifyUpgradeRequest request=new NotifyUpgradeRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        request.setDevID(DevID);

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setType(request.getClass());
        pi.setValue(request);

        ResultSupport resultsupport=new ResultSupport();
        SoapObject soapObject= BaseHttpRequest.wsRequestStruct(DevCms,"NotifyUpgrade",pi,request,"NotifyUpgradeRequest");
        if(soapObject!=null){
            Object objRes=soapObject.getProperty("Result");
            String strReString=objRes.toString();
            resultsupport.setResult(Integer.parseInt(strReString));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(strReString)));
        }else{
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
        }
        LogUtil.i(LogUtil.LOG,"NotifyUpgrade（升级设备）开始完成:Result="+resultsupport.getResult()+",REMsg="+resultsupport.getMsg());
        listener.onSuccess(resultsupport);
    }
    /**
     * Reads the device's current and available firmware versions from the device endpoint. On code
     * 0 they are returned as "CurDevVer" and "NewDevVer" in the "data" map.
     */
    public static void GetDevVersion(final String DevID,final String DevCms, final ResultAllListener listener) {
        LogUtil.i(LogUtil.LOG,"GetDevVersion（获取设备设备新旧版本）开始请求:DevID="+DevID+",DevCms="+DevCms);
        GetDevVersionRequest request=new GetDevVersionRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        request.setDevID(DevID);

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setType(request.getClass());
        pi.setValue(request);

        ResultSupport resultsupport=new ResultSupport();
        SoapObject soapObject= BaseHttpRequest.wsRequestStruct(DevCms,"GetDevVersion",pi,request,"GetDevVersionRequest");
        if(soapObject!=null){
            Object objRes=soapObject.getProperty("Result");
            String strReString=objRes.toString();
            if(strReString.equals("0")) {
                Object objCurDevVer=soapObject.getProperty("CurDevVer");
                Object objNewDevVer=soapObject.getProperty("NewDevVer");

                String CurDevVer=objCurDevVer.toString();
                String NewDevVer=objNewDevVer.toString();
                // Only NewDevVer has the "anyType{}" placeholder turned into "", so an empty
                // string means no newer version was given. CurDevVer is passed through unchanged.
                if(NewDevVer.equals("anyType{}"))   NewDevVer="";
                Map<String,String> map=new HashMap<String, String>();
                map.put("CurDevVer",CurDevVer);
                map.put("NewDevVer",NewDevVer);
                resultsupport.setModel("data",map);
            }
            resultsupport.setResult(Integer.parseInt(strReString));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(strReString)));
        }else{
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
        }
        LogUtil.i(LogUtil.LOG,"GetDevVersion（获取设备设备新旧版本）开始完成:Result="+resultsupport.getResult()+",REMsg="+resultsupport.getMsg()+",data="+resultsupport.getData());
        listener.onSuccess(resultsupport);
    }
    /**
     * Asks the base endpoint for the latest app release for a client type and product type. On
     * code 0 the download URL and versions are returned in the "data" map.
     */
    public static void MonGetProductClientVersion(final int ClientType, final int mProductType, final String baseCms, final ResultAllListener resultalllistener) {
        LogUtil.i(LogUtil.LOG,"MonGetProductClientVersion（获取APP版本号）开始请求:ClientType="+ClientType+",mProductType="+mProductType+",baseCms="+baseCms);
        MonGetProductClientVersionRequest request=new MonGetProductClientVersionRequest();
        request.setClientType(ClientType);
        request.setProductType(mProductType);

        PropertyInfo info=new PropertyInfo();
        info.setName("req");
        info.setValue(request);
        info.setType(request.getClass());
        ResultSupport resultsupport = new ResultSupport();
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"MonGetProductClientVersion",info,request,"MonGetProductClientVersionRequest");
        if (soapObject != null) {
             Object objRes=soapObject.getProperty("Result");
            String strRes=objRes.toString();
            if(strRes.equals("0")) {
                Object DownloadUrl = soapObject.getProperty("DownloadUrl");
                Object ClientVersion = soapObject.getProperty("ClientVersion");
                Object ProtocolVersion = soapObject.getProperty("ProtocolVersion");
                String DownloadUrlstr = DownloadUrl.toString();
                String ClientVersionstr = ClientVersion.toString();
                String ProtocolVersionstr = ProtocolVersion.toString();
                // The two version strings have the "anyType{}" placeholder turned into "", while
                // DownloadUrl is passed through as it arrived.
                if (ClientVersionstr.equals("anyType{}")) ClientVersionstr = "";
                if (ProtocolVersionstr.equals("anyType{}")) ProtocolVersionstr = "";
                Map<String,String> map=new HashMap<String, String>();
                map.put("DownloadUrl",DownloadUrlstr);
                // The client version is stored under "ClientVersionstr", not "ClientVersion",
                // while the other two keys match their property names; readers must use this key.
                map.put("ClientVersionstr",ClientVersionstr);
                map.put("ProtocolVersion",ProtocolVersionstr);
                resultsupport.setModel("data",map);
            }
            resultsupport.setResult(Integer.parseInt(strRes));
            resultsupport.setMsg(MsgEnum.getCODE_MonGetProductClientVersion(Integer.parseInt(strRes)));
        } else {
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.getCODE_MonGetProductClientVersion(-1));
        }
        LogUtil.i(LogUtil.LOG,"MonGetProductClientVersion（获取APP版本号）请求完成:Result="+resultsupport.getResult()+";data="+resultsupport.getData());
        resultalllistener.onSuccess(resultsupport);
    }
    /**
     * Sets the logged-in user's display name and head image. The endpoint parameter is named
     * DevCms but is used only as the URL passed to wsRequestStruct.
     */
    public static void SetUserName(final String UserName,final String userheadimg, final String DevCms, final ResultAllListener listener) {
        LogUtil.i(LogUtil.LOG,"SetUserName（修改用户名称）开始请求:UserName="+UserName+",DevCms="+DevCms);
        SetUserNameRequest request=new SetUserNameRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        request.setUserName(UserName);
        request.setUserHeadImg(userheadimg);

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setType(request.getClass());
        pi.setValue(request);

        ResultSupport resultsupport=new ResultSupport();
        SoapObject soapObject= BaseHttpRequest.wsRequestStruct(DevCms,"SetUserName",pi,request,"SetUserNameRequest");
        if(soapObject!=null){
            Object objRes=soapObject.getProperty("Result");
            String strReString=objRes.toString();
            resultsupport.setResult(Integer.parseInt(strReString));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(strReString)));
        }else{
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
        }
        LogUtil.i(LogUtil.LOG,"SetUserName（修改用户名称）开始完成:Result="+resultsupport.getResult()+",REMsg="+resultsupport.getMsg());
        listener.onSuccess(resultsupport);
    }
    /**
     * Stores a MinonixUid for the logged-in user on the base endpoint using the saved account and
     * session, and reports only the result code.
     */
    public static void SetMinonixUid(final String MinonixUid, final String baseCms, final ResultAllListener listener) {
        LogUtil.i(LogUtil.LOG,"SetMinonixUid（修改保存用户ROOBUID）开始请求:MinonixUid="+MinonixUid+",baseCms="+baseCms);
        SetMinonixUidRequest request=new SetMinonixUidRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        request.setMinonixUid(MinonixUid);

        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setType(request.getClass());
        pi.setValue(request);

        ResultSupport resultsupport=new ResultSupport();
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"SetMinonixUid",pi,request,"SetMinonixUidRequest");
        if(soapObject!=null){
            Object objRes=soapObject.getProperty("Result");
            String strReString=objRes.toString();
            resultsupport.setResult(Integer.parseInt(strReString));
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(strReString)));
        }else{
            resultsupport.setResult(-1);
            resultsupport.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
        }
        LogUtil.i(LogUtil.LOG,"SetMinonixUid（修改保存用户ROOBUID）开始完成:Result="+resultsupport.getResult()+",REMsg="+resultsupport.getMsg());
        listener.onSuccess(resultsupport);
    }

    /**
     * Fetches the bind information for the logged-in user: DevID, BindAccount and BindMobile in
     * the "data" map. Unlike the other methods, it maps the code through ElreriaCmsResultCode and
     * uses 100, not -1, when no reply arrives.
     */
    public static void StdGetDeviceBindInfo(final String baseCms, final ResultAllListener resultalllistener){
        LogUtil.i(LogUtil.LOG,"StdGetDeviceBindInfo（获取绑定信息）开始请求:baseCms="+baseCms);
        ResultSupport resultsupport = new ResultSupport();
        StdGetDeviceBindInfoRequest request=new StdGetDeviceBindInfoRequest();
        request.setAccount(DyuSharedPreferencesUtil.getUserID());
        request.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());


        PropertyInfo pi=new PropertyInfo();
        pi.setName("req");
        pi.setValue(request);
        pi.setType(request.getClass());
        SoapObject soapObject = BaseHttpRequest.wsRequestStruct(baseCms,"StdGetDeviceBindInfo",pi,request,"StdGetDeviceBindInfoRequest");
        if (soapObject != null) {
            // The raw reply is logged before parsing, so it appears in the log even if the parsing
            // below throws.
            LogUtil.i(LogUtil.LOG,"StdGetDeviceBindInfo（获取绑定信息）请求完成:soapObject="+soapObject.toString());
            String objRes = soapObject.getProperty("Result").toString();
            String DevID="",BindAccount="",BindMobile="";
            // Each field is read separately and any failure leaves it "". The map therefore always
            // has all three keys, even for non-zero codes.
            try{  DevID= soapObject.getProperty("DevID").toString();}catch(Exception ex){ }
            try{  BindAccount= soapObject.getProperty("BindAccount").toString();}catch(Exception ex){ }
            try{  BindMobile= soapObject.getProperty("BindMobile").toString();}catch(Exception ex){ }

            // The server code is first converted by result_StdGetDeviceBindInfo, and the converted
            // value is what the listener gets and what the message is looked up with, so it may
            // differ from the raw Result text.
            int intresult=ElreriaCmsResultCode.result_StdGetDeviceBindInfo(Integer.parseInt(objRes));
            Map<String, String> map=new HashMap<String, String>();
            map.put("DevID", DevID);
            map.put("BindAccount", BindAccount);
            map.put("BindMobile", BindMobile);
            resultsupport.setModel("data",map);
            resultsupport.setResult(intresult);
            resultsupport.setMsg(ElreriaCmsResultCode.Result_Eode_Msg(intresult));
        } else {
            // A missing reply gives result 100 with a fixed message and no "data" model, so
            // listeners must not treat -1 as the only no-reply code here.
            resultsupport.setResult(100);
            resultsupport.setMsg("网络错误");
        }

        LogUtil.i(LogUtil.LOG,"StdGetDeviceBindInfo（获取绑定信息）请求完成:result="+resultsupport.getResult()+",message="+resultsupport.getMsg());
        resultalllistener.onSuccess(resultsupport);
    }
}
