/*
 * Exposes device operations to the app as one shared object: it reads the current account,
 * session, device id and selected device model from MWAccessConfig and forwards most requests to
 * CMSElreriaKit, passing the caller's handler through. Requests that must stay consistent across
 * services chain asynchronous callbacks: a CMS step runs first, the Minonix or Tuling step starts
 * in its success callback, and on some failures of that later step the device is bound again on
 * CMS. Tuling bind and unbind are blocking HTTP posts run on ThreadManager threads, so their
 * handlers are called from that worker thread. Bind info in mode 1 takes two calls, with progress
 * kept in the public deviceBindInfoModel field, and sound-wave pairing reuses the one ElreRiaSonic
 * held in mSonic.
 */
package com.telderia.cms.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telderia.cms.been.DeviceBindInfoModel;
import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.been.ShareUser;
import com.telderia.cms.been.TalkHistoryModel;
import com.telderia.cms.been.minonix.RobDetailInfoBean;
import com.telderia.cms.been.minonix.RobMentalModelData;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.global.CmsGlobalInit;
import com.telderia.cms.handler.CMSRequestGetAlarmClockHandler;
import com.telderia.cms.handler.CMSRequestGetDevChildrenLockHandler;
import com.telderia.cms.handler.CMSRequestGetDevElectricityHandler;
import com.telderia.cms.handler.CMSRequestGetDevLedArrayHandler;
import com.telderia.cms.handler.CMSRequestGetDevListHandler;
import com.telderia.cms.handler.CMSRequestGetDevMuteHandler;
import com.telderia.cms.handler.CMSRequestGetDevVersionHandler;
import com.telderia.cms.handler.CMSRequestGetDeviceBindInfoHandler;
import com.telderia.cms.handler.CMSRequestGetMp2VolumeHandler;
import com.telderia.cms.handler.CMSRequestGetP2PInfoHandler;
import com.telderia.cms.handler.CMSRequestGetPtzStatusHandler;
import com.telderia.cms.handler.CMSRequestGetTalkHistoryHandler;
import com.telderia.cms.handler.CMSRequestGetVoicePromptHandler;
import com.telderia.cms.handler.CMSRequestLoadDevInfoHandler;
import com.telderia.cms.handler.CMSRequestPtzCtrlDragHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.telderia.cms.handler.CMSRequestShareListHandler;
import com.telderia.cms.handler.CMSRequestUnitAppInfoHandler;
import com.telderia.cms.listener.ElreriaWechatListener;
import com.telderia.cms.log.CMSLog;
import com.telderia.cms.manager.CMSElreriaKit;
import com.telderia.cms.manager.ElreriaCmsResultCode;
import com.telderia.cms.manager.ThreadManager;
import com.telderia.cms.manager.UtilMethod;
import com.google.gson.Gson;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.http.NetworkTask;
import com.velnerex.dyusdk.basic.net.BaseHttpRequest;
import com.velnerex.sdk.AppConfig;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.elreria.sonic.ElreRiaSonic;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.SharedPreferencesUtil;
import com.minonix.sdk.device.DeviceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton facade for device operations. Most calls go straight to CMSElreriaKit; getThrApiCmp()
 * picks extra paths: 1 runs the Minonix flows (list merging, two-sided unbind, bind info), 2 runs
 * the Tuling unbind, and any other value touches CMS only.
 */
public class MWDeviceAPI {
    /**
     * Created lazily by getInstance and then reused, so every caller shares the fields below,
     * including mSonic and deviceBindInfoModel.
     */
    private static MWDeviceAPI mwDeviceAPI = null;
    /**
     * Minonix device manager built once per instance from the global application object. Rename,
     * owner unbind, device detail and bind-info calls go through it, while the list merge and its
     * cleanup deletions create fresh DeviceManager objects.
     */
    DeviceManager rooDeviceMg = new DeviceManager(CmsGlobalInit.getInstance());

    /**
     * The single sound-wave sender, created by the first ShengboSend and kept so a later send or
     * ShengboStop can stop it; null until then.
     */
    ElreRiaSonic mSonic = null;

    /**
     * 获取实例化API
     */
    public static MWDeviceAPI getInstance()
    {
        // Checks once without the lock so later calls skip synchronization, then again inside the
        // lock so two threads racing on the first call build only one instance.
        if (mwDeviceAPI == null) {
            synchronized (MWDeviceAPI.class) {
                if(mwDeviceAPI == null) {
                    mwDeviceAPI = new MWDeviceAPI();
                }
            }
        }
        return mwDeviceAPI;
    }
    public  void  getUnitAppInfo(CMSRequestUnitAppInfoHandler handler)
    {
        // Uses the stored current device id, not a passed one, so a device must already be
        // selected in MWAccessConfig before this is called.
        CMSElreriaKit.getInstance().getUnitAppInfo(MWAccessConfig.getDevID(),handler);
    }

    /**
     * 获取设备列表
     * @param handler
     */
    public void getDevList(CMSRequestGetDevListHandler handler)
    {
        // Mode 1 merges the CMS list with the Minonix list and may delete devices on either side as
        // a side effect. Other modes return the CMS list unchanged.
        if(MWAccessConfig.getThrApiCmp() ==MWAccessConfig.ThrApiCmp_Minonix) {
            getDevListMinonix(handler);
        }
        else {
            CMSElreriaKit.getInstance().getDevList(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), handler);
        }
    }

    /**
     * Picks the unbind flow by mode: 1 removes the device from CMS and Minonix, 2 from CMS and
     * Tuling, and any other value from CMS only. In each flow an owner deletes the device while a
     * shared member only leaves its share. All three flows read getCurMWDevModel, so a device
     * model must have been saved first.
     */
    public void unBindDev(CMSRequestResultHandler handler)
    {
        if(MWAccessConfig.getThrApiCmp() ==MWAccessConfig.ThrApiCmp_Minonix) {
            RemoveDevMinonix(handler);
        }
        else if(MWAccessConfig.getThrApiCmp() ==MWAccessConfig.ThrApiCmp_Tuling) {
            RemoveDevTuling(handler);
        }
        else {
            RemoveDev(handler);
        }
    }

    /**
     * 修改设备名
     * @param newDeviceName
     * @param handler
     * @return
     */
    public int modifyDeviceName(final String newDeviceName, final CMSRequestResultHandler handler){
        // The status comes back as the return value, for the stored account and device id.
        return  CMSElreriaKit.getInstance().modifyDeviceName(MWAccessConfig.getAccount(), MWAccessConfig.getDevID(), newDeviceName);
    }

    /**
     * 删除设备
     * @param handler
     * @return
     */
    public int deleteDevice(CMSRequestResultHandler handler){
        return CMSElreriaKit.getInstance().deleteIPC("","","");
    }

    /**
     * 客户端建立session
     * @return
     */
    public int addCurrentClient(int port, String userid,String userName,String deviceid,String aacPath,boolean bemaster,ElreriaWechatListener listener)
    {
        // Opens a client session for the given device on the given port; the int status is
        // CMSElreriaKit's own, and the listener is handed over unchanged.
        return CMSElreriaKit.getInstance().addCurrentClient(port,userid,userName,deviceid,aacPath,bemaster,listener);
    }

    public int removeCurrentClient(String deviceid,CMSRequestResultHandler handler){
        return CMSElreriaKit.getInstance().removeCurrentClient(deviceid);
    }

    public void sendAudioMessage(String deviceid,byte[] aacBuf,int aacLen,CMSRequestResultHandler handler){
        CMSElreriaKit.getInstance().sendAudioMessage(MWAccessConfig.getAccount(),deviceid,aacBuf,aacLen);
    }

    /**
     * 发送聊天文字消息
     */
    public void  sendTextMessage(String text, String deviceid,CMSRequestResultHandler handler)
    {
        // The text goes out under the stored account, but to the device id passed in rather than
        // the stored one.
        CMSElreriaKit.getInstance().sendTextMessage(MWAccessConfig.getAccount(), text,deviceid);
    }

    /**
     * These pass-through methods take no device id here, so the target device is decided inside
     * CMSElreriaKit; each handler is forwarded as is.
     */
    public void GetDevElectricity(CMSRequestGetDevElectricityHandler handler)
    {
        CMSElreriaKit.getInstance().GetDevElectricity(handler);
    }

    public void GetMp2Volume(CMSRequestGetMp2VolumeHandler handler)
    {
        CMSElreriaKit.getInstance().GetMp2Volume(handler);
    }

    public void SetMp2Volume(int volume, CMSRequestResultHandler handler)
    {
        CMSElreriaKit.getInstance().SetMp2Volume(volume,handler);
    }

    public void LoadDevInfo(CMSRequestLoadDevInfoHandler handler)
    {
        CMSElreriaKit.getInstance().LoadDevInfo(handler);
    }

    public void SetDevChildrenLock(int lock,CMSRequestResultHandler handler)
    {
        CMSElreriaKit.getInstance().SetDevChildrenLock(lock,handler);
    }

    public void GetDevChildrenLock(CMSRequestGetDevChildrenLockHandler handler)
    {
        CMSElreriaKit.getInstance().GetDevChildrenLock(handler);
    }

    public void DevShutDown(CMSRequestResultHandler handler)
    {
        CMSElreriaKit.getInstance().DevShutDown(handler);
    }

    public void SetDevLedArray(int LedArrayState, CMSRequestResultHandler handler)
    {
        CMSElreriaKit.getInstance().SetDevLedArray(LedArrayState,handler);
    }

    public void GetDevLedArray(CMSRequestGetDevLedArrayHandler handler)
    {
        CMSElreriaKit.getInstance().GetDevLedArray(handler);
    }

    public void SetVoicePrompt(int videoPrompt, CMSRequestResultHandler handler){
        CMSElreriaKit.getInstance().SetVoicePrompt(videoPrompt,-1,-1,handler);
    }

    public void GetVoicePrompt(CMSRequestGetVoicePromptHandler handler)
    {
        CMSElreriaKit.getInstance().GetVoicePrompt(handler);
    }

    /**
     * The flag and both time strings are forwarded unchanged; no check of their format is done in
     * this class.
     */
    public void SetDevMute(int Flag, String BeginTime, String EndTime, CMSRequestResultHandler handler)
    {
        CMSElreriaKit.getInstance().SetDevMute(Flag,BeginTime,EndTime,handler);
    }

    public void GetDevMute(CMSRequestGetDevMuteHandler handler)
    {
        CMSElreriaKit.getInstance().GetDevMute(handler);
    }

    public void PtzCtrl(int PtzDirection, int Degree, CMSRequestResultHandler handler)
    {
        // Direction and degree are forwarded unchanged; PtzCtrlDrag builds its degree as a
        // multiple of seven before calling this.
        CMSElreriaKit.getInstance().Ptz_Ctrl(PtzDirection,Degree,handler);
    }

    /**
     * 云台控制
     * @param dirrect   云台移动方向，-1 时按刻度差决定
     * @param newprogress  新的刻度
     * @param defaultprogress 初始刻度
     * @param handler
     */
    public void PtzCtrlDrag(int dirrect, int newprogress, int defaultprogress, final CMSRequestPtzCtrlDragHandler handler)
    {
        // Moves are sent only in whole steps of seven ticks. For newprogress 30 and
        // defaultprogress 10 the difference is 20, direction 4, two steps, and PtzCtrl is called
        // with 14.
        final int moveminlength =7;
        final int c =newprogress-defaultprogress;
        // A positive difference picks direction 4 and a zero or negative one picks 3; any explicit
        // dirrect other than -1 replaces this choice.
        int mdirrect =c>0?4:3;
        if(dirrect!=-1)
        {
            mdirrect =dirrect;
        }
        CMSLog.i("CMSLog", "云台控制:移动,移动差距="+c+",newprogress="+newprogress+",oldprogress="+defaultprogress);
        // Integer division drops the remainder, so the leftover ticks are not moved. For
        // newprogress 5 and defaultprogress 20 the difference is -15, direction 3, quotient 2, and
        // 14 ticks are sent while 1 is left over.
        int shang = Math.abs(c)/moveminlength;
        CMSLog.i("CMSLog", "云台控制:移动,取商="+shang+"mdirrect="+mdirrect);
        // When the difference is under seven in either direction no command is sent and neither
        // handler method is called.
        if(shang >0)
        {
            final int pc =shang*moveminlength;
            final int sendprogress=pc;
            CMSLog.i("CMSLog", "云台控制:确定刻度,,pc="+pc);
            PtzCtrl(mdirrect, pc, new CMSRequestResultHandler() {
                @Override
                public void onResult(int result) {
                    CMSLog.i("CMSLog", "云台控制:移动返回成功,ptz_current_sendprogress(每次移动刻度)="+sendprogress);
                    // Reports the CMS result code together with the ticks actually sent, which is
                    // a multiple of seven and may be less than the requested difference.
                    handler.onSuccess(result,sendprogress);
                }

                @Override
                public void onError(int error, String msg) {
                    handler.onError(error,msg);
                }
            });
        }
    }

    public void GetPtzStatus(CMSRequestGetPtzStatusHandler handler) {
        CMSElreriaKit.getInstance().GetPtzStatus(handler);
    }

    public void GetAlarmClock(CMSRequestGetAlarmClockHandler handler)
    {
        CMSElreriaKit.getInstance().GetAlarmClock(handler);
    }

    public void DelAlarmClock(String alarmid,CMSRequestResultHandler handler){
        CMSElreriaKit.getInstance().DelAlarmClock(alarmid,handler);
    }

    public void SetDevName(final String devname,final CMSRequestResultHandler handler)
    {
        // In mode 1 the rename is done on CMS first and on Minonix second; in other modes only CMS
        // is renamed.
        if(MWAccessConfig.getThrApiCmp() ==MWAccessConfig.ThrApiCmp_Minonix) {
            CMSElreriaKit.getInstance().SetDevName(devname, new CMSRequestResultHandler() {
                @Override
                public void onResult(int result) {
                    // The saved model is renamed only after CMS accepts the new name, so a CMS
                    // failure leaves the stored name untouched; getCurMWDevModel must not be null
                    // here.
                    MWDevModel mwDevModel =MWAccessConfig.getCurMWDevModel();
                    mwDevModel.setName(devname);
                    MWAccessConfig.saveCurMWDevModel(mwDevModel);

                    // The Minonix rename starts after the local save; its outcome is only logged,
                    // and the caller gets onResult(0) either way because CMS and the saved model
                    // already hold the new name.
                    rooDeviceMg.updateDeviceName(devname, new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            CMSLog.i("CMSLog","MWDeviceAPI:SetDevName-修改成功(cms)->修改成功(ROOGO),devname="+devname);
                            handler.onResult(0);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            CMSLog.i("CMSLog","MWDeviceAPI:SetDevName-修改成功(cms)->修改失败(ROOGO),i="+errorCode+",msg="+errorMsg);
                            handler.onResult(0);
                        }
                    });
                }

                @Override
                public void onError(int error, final String msg) {
                    CMSLog.i("CMSLog","MWDeviceAPI:SetDevName-修改失败(cms)i="+error+",msg="+msg);
                    handler.onError(error,msg);
                }
            });
        }
        else {
            CMSElreriaKit.getInstance().SetDevName(devname, new CMSRequestResultHandler() {
                @Override
                public void onResult(int result) {
                    MWDevModel mwDevModel =MWAccessConfig.getCurMWDevModel();
                    mwDevModel.setName(devname);
                    MWAccessConfig.saveCurMWDevModel(mwDevModel);

                    // Outside mode 1 the CMS result code is forwarded unchanged after the local
                    // model is saved.
                    handler.onResult(result);
                }

                @Override
                public void onError(int error, String msg) {
                    handler.onError(error,msg);
                }
            });
        }
    }

    public void RebootDev(CMSRequestResultHandler handler)
    {
        CMSElreriaKit.getInstance().RebootDev(handler);
    }

    public void DevNotifyUpgrade(CMSRequestResultHandler handler)
    {
        CMSElreriaKit.getInstance().DevNotifyUpgrade(handler);
    }

    public void GetDevVersion(CMSRequestGetDevVersionHandler handler)
    {
        CMSElreriaKit.getInstance().GetDevVersion(handler);
    }

    public void GetP2PInfo(String devid, int streamtype, CMSRequestGetP2PInfoHandler handler)
    {
        CMSElreriaKit.getInstance().GetP2PInfo(devid,streamtype,handler);

    }
    public void getP2PID(String devid,final CMSRequestGetP2PInfoHandler handler)
    {
        // The device id is sent with the "elreria-" prefix. On success the result message is
        // passed as the second argument, and the other fields are empty or zero.
        NetworkTask.getP2PID(CmsGlobalInit.getInstance(), "elreria-"+devid, new ResultAllListener() {
            @Override
            public void onSuccess(com.velnerex.basic.bean.ResultSupport resultSupport) {
                handler.onSuccess(0,resultSupport.getMsg(),"",0,0);
            }

            @Override
            public void onError(int code, final String message) {
                handler.onError(code,message);
            }
        });
    }

    public void ShengboSend(String wifissid,String wifipwd)
    {
        // The payload is "USO" followed by four fields in angle brackets: SSID, password, account
        // and Minonix account id. For SSID home, password pw and account u1 outside mode 1, it is
        // USO<home><pw><u1><>.
        StringBuilder builder=new StringBuilder();
        builder.append("USO");
        builder.append("<").append(wifissid).append(">");
        builder.append("<").append(wifipwd).append(">");
        builder.append("<").append(MWAccessConfig.getAccount()).append(">");
        String rooboaccount="";
        // The Minonix account id is filled only in mode 1. Otherwise the fourth field is empty but
        // still present, so the field count stays at four.
        if(MWAccessConfig.getThrApiCmp() ==MWAccessConfig.ThrApiCmp_Minonix) {
            rooboaccount= SharedPreferencesUtil.getAccountId();
        }
        builder.append("<").append(rooboaccount).append(">");
        // One ElreRiaSonic instance is kept, and a transmission still running is stopped before
        // the next one is sent.
        if(mSonic==null) {
            mSonic = new ElreRiaSonic();
        }
        else
        {
            mSonic.onStop();
        }
        CMSLog.i("CMSLog","MWDeviceAPI:sendShengboSonic->开始发送声波,wifissid="+wifissid);
        mSonic.sendSound(builder.toString());
        CMSLog.i("CMSLog","MWDeviceAPI:sendShengboSonic->发送声波完成");
    }

    public void  ShengboStop(){

        // Does nothing before the first ShengboSend; the sender object is kept after stopping, so
        // a later send reuses it.
        if(mSonic!=null){
            mSonic.onStop();
        }

    }

    /**
     * 获取设备绑定信息
     * @param handler
     */
    public  void getDeviceBindInfo(CMSRequestGetDeviceBindInfoHandler  handler)
    {
        // Any mode other than 1 gets bind info from a new dyusdk DeviceManager in one call. Mode 1
        // uses the two-step flow in getDeviceBindInfoMinonix.
        if(MWAccessConfig.getThrApiCmp() !=MWAccessConfig.ThrApiCmp_Minonix){
            com.velnerex.dyusdk.Device.DeviceManager dyuDeviceMg = new com.velnerex.dyusdk.Device.DeviceManager(CmsGlobalInit.getInstance());
            dyuDeviceMg.GetDeviceBindInfo(handler);
        }
        else {
            getDeviceBindInfoMinonix(handler);
        }
    }

    /**
     * 绑定设备
     */
    public void bindDevForTuLing(CMSRequestResultHandler handler)
    {
        // Runs the Tuling bind on a worker thread with the selected device's ThrApiID as apiKey,
        // the login account as uid and its ThrDevSN as deviceId, plus the login user's name and
        // head image. Both the current device model and the login user info must be set, or this
        // line fails before any thread starts.
        bindDevTuLingThread(MWAccessConfig.getCurMWDevModel().getThrApiID(),MWAccessConfig.getAccount(), MWAccessConfig.getCurMWDevModel().getThrDevSN(), MWAccessConfig.getLoginUserinfo().getName(), MWAccessConfig.getLoginUserinfo().getHeadImageUrl(),handler);
    }

    public void getTalkHistory(int current, int size, boolean asc, final CMSRequestGetTalkHistoryHandler historyHandler)
    {
        // The selected device's ThrApiID is preferred; when no device is selected or it has no
        // such id, the global ThrApiID from MWAccessConfig is used instead.
        String apiid = "";
        if(MWAccessConfig.getCurMWDevModel()!=null &&MWAccessConfig.getCurMWDevModel().getThrApiID()!=null ) {
            apiid = MWAccessConfig.getCurMWDevModel().getThrApiID();
        }
        else {
            apiid = MWAccessConfig.getThrApiID();
        }
        NetworkTask.getTalkHistory(CmsGlobalInit.getInstance(), apiid, current, size, asc, new  com.android.volley.Response.Listener<JSONObject>(){

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // JSONObject.get throws JSONException when a key is absent, so a response
                    // missing type, data or records ends in the parse-error branch below rather
                    // than in a callback with partial data.
                    if(response.get("type").equals("success")) {
                        ArrayList<TalkHistoryModel> tmpArray =new ArrayList<TalkHistoryModel>();
                        if( response.get("data")!=null) {
                            CMSLog.i("CMSLog","MWDeviceAPI->getTalkHistory(获取图灵聊天记录):成功,data="+response.get("data"));
                            JSONArray jsonArry = ((JSONObject) response.get("data")).getJSONArray("records");
                            int length = jsonArry.length();
                            // Records are read from last to first, so the list handed back is in
                            // the reverse of the server's order: for records r0, r1, r2 it holds
                            // r2, r1, r0. An empty records array still gives onSuccess with an
                            // empty list.
                            for (int i = length-1; i >=0; i--) {
                                TalkHistoryModel talkHistory = new TalkHistoryModel();
                                JSONObject recordsObject = jsonArry.getJSONObject(i);
                                talkHistory.setUserreqid(recordsObject.getString("userreqid"));
                                talkHistory.setQuestion(recordsObject.getString("question"));
                                talkHistory.setAnswer(recordsObject.getString("answer"));
                                talkHistory.setCreate_time(recordsObject.getString("create_time"));
                                talkHistory.setapikey(recordsObject.getString("apikey"));
                                tmpArray.add(talkHistory);
                            }
                        }
                        historyHandler.onSuccess(0,tmpArray);
                    } else
                    {
                        CMSLog.i("CMSLog","MWDeviceAPI->getTalkHistory(获取图灵聊天记录):失败 获取日志返回,erroe,type="+response.get("type")+",code="+response.get("code")+",content="+response.get("content"));
                        // For any type other than success, the server's code, parsed as an int,
                        // and its content text go to onError.
                        historyHandler.onError(Integer.parseInt(response.get("code").toString()),response.get("content").toString());
                    }
                } catch (JSONException e) {
                    CMSLog.i("CMSLog","MWDeviceAPI->getTalkHistory(获取图灵聊天记录):失败 格式解析出错,error="+e.getMessage());
                    // Malformed JSON or a missing field is reported as
                    // MWCMS_PARAM_NOT_VALID_Return instead of reaching the caller as an exception.
                    historyHandler.onError(ElreriaCmsResultCode.MWCMS_PARAM_NOT_VALID_Return,"返回数据解析错误");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError e) {
                CMSLog.i("CMSLog","MWDeviceAPI->getTalkHistory(获取图灵聊天记录):请求失败,error="+e.toString());
                // Transport failures reported by Volley become MWCMS_CLIENT_REQ_FAILED; the
                // VolleyError itself is only logged.
                historyHandler.onError(ElreriaCmsResultCode.MWCMS_CLIENT_REQ_FAILED,"请求失败");
            }
        });
    }
    //***************************************罗博回参数操作************************************************************/

    /**
     * 删除设备罗博回
     */
    private void RemoveDevMinonix(final CMSRequestResultHandler handler)
    {
        // Requires a saved current device model. An owner must pass the member check before
        // anything is deleted; a shared member only leaves its own share through MWAccountAPI.
        if(MWAccessConfig.getCurMWDevModel().getIsManager() ==1)
        {
            /**
             * 主人
             */
            rooDeviceMg.getDeviceDetail(new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    CMSLog.i("CMSLog","MWDeviceAPI->获取分享列表(minonix->RemoveDevMinonix)：解绑设备前获取分享用户列表成功,data="+resultSupport.getData());
                    Gson gson= GsonUtils.getGson();
                    String json = resultSupport.getModel("data").toString();
                    RobMentalModelData mentalBean = gson.fromJson(json, RobMentalModelData.class);
                    // More than one user on the device stops the unbind with
                    // MWCMS_SHARE_DEL_SHARELIST_ON before any deletion; one or zero users lets it
                    // go ahead. getUsers must not return null here.
                    if(mentalBean.getUsers().size()>1)
                    {
                        handler.onError(ElreriaCmsResultCode.MWCMS_SHARE_DEL_SHARELIST_ON,"该设备有成员，请移除成员再解绑");
                    }
                    else
                    {
                        // CMS is deleted first and Minonix only after CMS succeeds, so a CMS
                        // failure leaves both sides bound.
                        CMSElreriaKit.getInstance().delDev(MWAccessConfig.getDevID(), new CMSRequestResultHandler() {
                            @Override
                            public void onResult(int result) {
                                CMSLog.i("CMSLog", "MWDeviceAPI->获取分享列表(minonix->RemoveDevMinonix->delDev)：CMS删除设备成功");
                                rooDeviceMg.deleteDevice(new ResultListener() {
                                    // isSucess records whether onSuccess has run on this listener,
                                    // so a later onError on the same listener does not bind again
                                    // a device that Minonix already deleted.
                                    boolean isSucess =false;
                                    @Override
                                    public void onSuccess(ResultSupport resultSupport) {
                                        isSucess =true;
                                        CMSLog.i("CMSLog","MWDeviceAPI->获取分享列表(minonix->RemoveDevMinonix->delDev->minonix(deleteDevice))：roobo删除设备成功");
                                        // Only after both deletions succeed are the stored device
                                        // id, the current model and both SDKs' saved ids cleared,
                                        // so a failure part way keeps the old selection.
                                        MWAccessConfig.saveDevID("");
                                        MWAccessConfig.saveCurMWDevModel(null);
                                        SharedPreferencesUtil.setMasterId("");
                                        DyuSharedPreferencesUtil.setDevID("");
                                        handler.onResult(0);
                                    }
                                    @Override
                                    public void onError(int code, String message)
                                    {
                                        CMSLog.i("CMSLog","MWDeviceAPI->获取分享列表(minonix->RemoveDevMinonix->delDev->minonix(deleteDevice))：roobo删除设备失败，error="+code+",msg="+message);
                                        if(!isSucess) {
                                            com.velnerex.dyusdk.Device.DeviceManager dyuDeviceMg = new com.velnerex.dyusdk.Device.DeviceManager(CmsGlobalInit.getInstance());
                                            // Minonix still holds the device that CMS has already
                                            // removed, so it is bound again on CMS using the
                                            // dyusdk saved device id; the caller gets
                                            // MWCMS_DELDEV_MINONIX_FAILE whatever message the
                                            // re-bind returns.
                                            dyuDeviceMg.BindDev(DyuSharedPreferencesUtil.getDevID(), new Handler(new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(Message msg) {

                                                    Bundle b = msg.getData();
                                                    handler.onError(ElreriaCmsResultCode.MWCMS_DELDEV_MINONIX_FAILE,"同步删除设备失败");
                                                    return false;
                                                }
                                            }));
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(int error, final String msg) {
                                CMSLog.i("CMSLog","MWDeviceAPI->获取分享列表(minonix->RemoveDevMinonix->delDev)：CMS删除设备出错：msg="+msg);
                                // A CMS delete failure is reported with code 14 and the earlier
                                // detail-fetch failure with 13, not with the server's own codes;
                                // the CMS message is kept in the text.
                                handler.onError(14,"CMS删除设备出错：msg="+msg);
                            }
                        });
                    }
                }
                @Override
                public void onError(int error, String msg) {
                    CMSLog.i("CMSLog","MWDeviceAPI->获取分享列表(minonix->RemoveDevMinonix)：解绑设备前获取分享用户列表失败,error="+error+",msg="+msg);
                    handler.onError(13,"解绑前获取成员失败");
                }
            });
        }
        else
        {
            CMSLog.i("CMSLog","MWDeviceAPI->解绑设备(RemoveDevMinonix（不是主人）)");
            // A non-owner leaves the share by naming its own account and its third-party uid from
            // the login info; the handler is passed on to MWAccountAPI.
            ShareUser muser =new ShareUser();
            muser.setSomeone(MWAccessConfig.getAccount());
            muser.setMinonixUid(MWAccessConfig.getLoginUserinfo().getThrUid());
            MWAccountAPI.getInstance().shareDelUser(muser,handler);
        }
    }

    //****************************************图灵操作参数************************************************************/

    /**
     * 解绑设备图灵
     * @param handler
     */
    private void RemoveDevTuling(final CMSRequestResultHandler handler)
    {
        // Same owner rule as the Minonix flow, but the member count comes from the CMS share list
        // for the stored account, session and device id.
        if(MWAccessConfig.getCurMWDevModel().getIsManager() ==1) {


            /**
             * 先判断有无成员
             */
            CMSElreriaKit.getInstance().getShareUserList(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), MWAccessConfig.getDevID(), new CMSRequestShareListHandler() {
                @Override
                public void onSuccess(int resultCode, ArrayList<ShareUser> resultList) {
                    /**
                     * 有成员提示
                     */
                    if(resultList!=null && resultList.size()>1)
                    {
                        CMSLog.i("CMSLog","MWDeviceAPI->删除设备图灵RemoveDevTuling->delDev(cms)：该设备有成员，请移除成员再解绑,size="+resultList.size());
                        handler.onError(ElreriaCmsResultCode.MWCMS_SHARE_DEL_SHARELIST_ON,"该设备有成员，请移除成员再解绑");
                    }
                    else {
                        CMSElreriaKit.getInstance().delDev(MWAccessConfig.getDevID(), new CMSRequestResultHandler() {
                            @Override
                            public void onResult(int result) {
                                CMSLog.i("CMSLog", "MWDeviceAPI->删除设备图灵RemoveDevTuling->delDev(cms)：CMS删除设备成功");
                                // TulingUnbindDev posts on a worker thread, so every handler call
                                // in this chain after the CMS delete runs on that thread.
                                TulingUnbindDev(MWAccessConfig.getAccount(), new CMSRequestResultHandler() {
                                    @Override
                                    public void onResult(int result) {
                                        CMSLog.i("CMSLog", "MWAccountAPI->删除设备(cms->RemoveDevTuling->delDev(cms删除成功)->TulingUnbindDev(tuling删除成功");
                                        handler.onResult(result);
                                    }

                                    @Override
                                    public void onError(int error, String msg) {
                                        CMSLog.i("CMSLog", "MWAccountAPI->删除设备(cms->RemoveDevTuling->delDev(cms成功)->TulingUnbindDev(tuling)失败)：onError=" + error + ",msg=" + msg);
                                        // Only errors -1 and 41002 count as an unbind failure: the
                                        // device is bound again on CMS and
                                        // MWCMS_DELDEV_MINONIX_FAILE is returned. Any other Tuling
                                        // error is reported to the caller as success with result
                                        // 0, as CMS has already removed the device.
                                        if (error == -1 || error == 41002) {
                                            com.velnerex.dyusdk.Device.DeviceManager dyuDeviceMg = new com.velnerex.dyusdk.Device.DeviceManager(CmsGlobalInit.getInstance());
                                            dyuDeviceMg.BindDev(DyuSharedPreferencesUtil.getDevID(), new Handler(new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(Message msg) {

                                                    Bundle b = msg.getData();
                                                    CMSLog.i("CMSLog", "MWAccountAPI->删除设备(cms->RemoveDevTuling->delDev(cms成功)->TulingUnbindDev(tuling)失败)：CMS回增 error=" + b.getString("result") + ",msg=" + b.getString("msg"));
                                                    handler.onError(ElreriaCmsResultCode.MWCMS_DELDEV_MINONIX_FAILE, "同步删除设备失败");
                                                    return false;
                                                }
                                            }));
                                        } else {
                                            handler.onResult(0);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(int error, String msg) {
                                CMSLog.i("CMSLog", "MWDeviceAPI->获取分享列表(minonix->RemoveDevMinonix->delDev)：CMS删除设备出错：error=" + error + ",msg=" + msg);
                                handler.onError(error, msg);
                            }
                        });
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    handler.onError(errorCode,msg);
                }
            });
        }
        else {
            CMSLog.i("CMSLog", "MWDeviceAPI->解绑设备(RemoveDevTuling（不是主人）)");
            ShareUser muser = new ShareUser();
            muser.setSomeone(MWAccessConfig.getAccount());
            muser.setMinonixUid(MWAccessConfig.getLoginUserinfo().getThrUid());
            MWAccountAPI.getInstance().shareDelUser(muser, handler);
        }
    }

    /**
     * 解绑设备
     * @param handler
     */
    private void RemoveDev(CMSRequestResultHandler handler)
    {
        if(MWAccessConfig.getCurMWDevModel().getIsManager() ==1)
        {
            // An owner deletes the device from CMS; a member removes only its own share, passing
            // its account both as the requester and as the user to remove.
            CMSElreriaKit.getInstance().delDev(MWAccessConfig.getDevID(), handler);
        }
        else
        {
            CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(),MWAccessConfig.getSession(),MWAccessConfig.getAccount(),MWAccessConfig.getDevID(),handler);
        }
    }


    /**
     * 获取设备列表 -》根据CMS
     * @param handler
     */
    public void getDevListMinonix(final CMSRequestGetDevListHandler handler)
    {
        /**
         *
         *
         获取CMS设备列表
         同时获取Roobo设备列表
         开始融合
         1。获取CMS和Roobo共同都有的设备id
         2； 获取Roobo和CMS多余的设备id 执行删除
         */

        CMSLog.i("CMSLog" ,"MWAccountAPI:getDevListMinonix,MINONIX，开始登录，getThrApiID="+ MWAccessConfig.getThrApiID()+",getEvn="+MWAccessConfig.getEnv());
        // The CMS list is fetched first and the Minonix list inside its callback. If the second
        // fetch fails, the whole call fails even though CMS succeeded.
        CMSElreriaKit.getInstance().getDevList(MWAccessConfig.getAccount(), MWAccessConfig.getSession(),new CMSRequestGetDevListHandler() {
            @Override
            public void onSuccess(int result, final ArrayList<MWDevModel> mwDevModels) {
                CMSLog.i("CMSLog" ,"MWDeviceApi->获取设备列表(CMS->getDevList)："+"成功,设备数量="+((mwDevModels!=null)?(mwDevModels.size()):"0"));
                new DeviceManager(CmsGlobalInit.getInstance()).getDeviceList(false, new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {

                        CMSLog.i("CMSLog" ,"MWDeviceApi->获取设备列表(minonix->getDeviceList)：成功"+" data="+resultSupport.getData());
                        Gson gson= GsonUtils.getGson();
                        // The Minonix data model is turned back into JSON and decoded into
                        // RobDetailInfoBean; its mcids list must be present, since the merge loops
                        // over it.
                        String json = resultSupport.getModel("data").toString();
                        RobDetailInfoBean mentalBean = gson.fromJson(json, RobDetailInfoBean.class);
                        handler.onSuccess(0,mGetDevModeByCMS(mwDevModels,mentalBean.getMcids()));
                    }
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        CMSLog.i("CMSLog" ,"MWDeviceApi->获取设备列表(minonix->getDeviceList)：报错"+" error="+errorCode+",msg="+errorMsg);
                        handler.onError(errorCode,errorMsg);
                    }
                });
            }
            @Override
            public void onError(int errorCode, String msg) {
                handler.onError(errorCode,msg);
            }
        });
    }

    /**
     * 获取合并设备
     * @param mwDevModels
     * @param minonixMcids
     * @return
     */
    private ArrayList<MWDevModel> mGetDevModeByCMS(ArrayList<MWDevModel> mwDevModels,List<RobDetailInfoBean.McidsBean> minonixMcids) {
        // Merges the two lists by matching CMS ThrDevSN against Minonix mcid. For CMS serials A and
        // B and Minonix mcids B and C, the result holds only B; C is deleted on Minonix and A is
        // removed from CMS. Deletions are started but not awaited, their outcome is only logged,
        // and the list is returned at once. Both lists must be non-null.
        final ArrayList<MWDevModel> tmpMwDevModes =new ArrayList<>();

        /**
         * 把cms没有绑定的设备删除
         */
        for(RobDetailInfoBean.McidsBean mcbean :minonixMcids) {
            // Each Minonix entry is looked up in the CMS list by serial; matched models are
            // changed in place, so the objects returned are the CMS list's own.
            MWDevModel mdevmodel =RobGetDevModelByCMS(mcbean.getMcid(),mwDevModels);
            if(mdevmodel!=null) {
                // Online and manager flags become 1 only when both services agree: CMS online 1
                // with Minonix offline gives online 0, and CMS manager 1 with Minonix non-manager
                // gives manager 0. Charging comes from the Minonix power flag alone.
                CMSLog.i("CMSLog", "MWDeviceApi->统一roobo和cms列表：设备列表在roobo和cms都存在,mcid=" + mcbean.getMcid()+ ",mcanme=" + mcbean.getName() + ",mconline=" + mcbean.isOnline() + ",mcisMg=" + mcbean.isManager()+",cms:devid="+mdevmodel.getDevId()+",name="+mdevmodel.getName()+",online="+mdevmodel.getOnline()+",mg="+mdevmodel.getIsManager()+",thrName="+mdevmodel.getThmName()+",ispower="+mcbean.isPower()+",thrapiid="+mdevmodel.getThrApiID());

                /**
                 * ROOGO CMS 管理在线都为主人，其他
                 */
                if(mdevmodel.getOnline() ==1 && mcbean.isOnline())
                {
                    mdevmodel.setOnline(1);
                }
                else
                {
                    mdevmodel.setOnline(0);
                }
                if(mdevmodel.getIsManager() ==1 && mcbean.isManager())
                {
                    mdevmodel.setIsManager(1);
                }
                else
                {
                    mdevmodel.setIsManager(0);
                }
                mdevmodel.setIsCharging(mcbean.isPower()?1:0);
                // The merged list follows the order of the Minonix mcid list, not the CMS list.
                tmpMwDevModes.add(mdevmodel);
            }
            else
            {
                CMSLog.i("CMSLog" ,"MWDeviceApi->deleteDevice:(minonix)删除ROOBO已绑定，但CMS没有的设备,mcid="+ mcbean.getMcid()+",mcanme="+mcbean.getName()+",mconline="+mcbean.isOnline()+",mcisMg="+mcbean.isManager());
                // deleteDevice takes no device argument, so the Minonix master id is set to this
                // mcid right before the call. Afterwards the stored master id still holds the last
                // mcid set here.
                SharedPreferencesUtil.setMasterId(mcbean.getMcid());
                new DeviceManager(CmsGlobalInit.getInstance()).deleteDevice(new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        CMSLog.i("CMSLog" ,"MWDeviceApi->deleteDevice:(minonix)删除ROOBO已绑定，但CMS没有的设备成功,"+resultSupport.getResult());
                    }
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        CMSLog.i("CMSLog" ,"MWDeviceApi->deleteDevice:(minonix)删除ROOBO已绑定，但CMS没有的设备失败,error="+errorCode+",msg="+errorMsg);
                    }
                });
            }
        }


        /**
         * 把roobo没有绑定的设备,按账号删除
         */
        for(MWDevModel mwbean :mwDevModels)
        {
            boolean isEx =RobGetDevModelByMinonix(mwbean.getThrDevSN(),minonixMcids);
            if(!isEx)
            {
                CMSLog.i("CMSLog" ,"MWDeviceApi->mGetDevModeByCMS->delDev:删除CMS比ROOBO多出的设备,devid="+mwbean.getDevId()+",ismg="+mwbean.getIsManager()+",online="+mwbean.getOnline()+",devsn="+mwbean.getThrDevSN());
                // A CMS-only device is removed according to its CMS manager flag: an owner deletes
                // it, a member leaves its share under its own account. Both outcomes are only
                // logged.
                if(mwbean.getIsManager() ==1 ) {
                    CMSElreriaKit.getInstance().delDev(mwbean.getDevId(), new CMSRequestResultHandler() {
                        @Override
                        public void onResult(int result) {
                            CMSLog.i("CMSLog", "MWDeviceApi->mGetDevModeByCMS->delDev:删除CMS比ROOBO多出的设备 成功");
                        }

                        @Override
                        public void onError(int error, String msg) {
                            CMSLog.i("CMSLog", "MWDeviceApi->mGetDevModeByCMS->delDev:删除CMS比ROOBO多出的设备 失败,error="+error+",msg="+msg);
                        }
                    });
                }
                else
                {
                    CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(),MWAccessConfig.getAccount(),mwbean.getDevId(),new CMSRequestResultHandler() {
                        @Override
                        public void onResult(int result) {
                            CMSLog.i("CMSLog","MWDeviceApi->mGetDevModeByCMS->shareDelUser:删除CMS比ROOBO多出的设备成功,result="+result);
                        }
                        @Override
                        public void onError(int error, String msg) {
                            CMSLog.i("CMSLog","MWDeviceApi->mGetDevModeByCMS->shareDelUser:删除CMS比ROOBO多出的设备失败,error="+error+",msg="+msg);
                        }
                    });
                }
            }
        }
        // The list is empty when no serial matches; the caller still receives it through onSuccess
        // with result 0.
        return tmpMwDevModes;
    }

    private MWDevModel RobGetDevModelByCMS(String mcid, ArrayList<MWDevModel> mwDevModels)
    {
        MWDevModel mdevmodel =null;
        for(MWDevModel bean:mwDevModels)
        {
            // Returns the first CMS model whose ThrDevSN equals mcid, or null when none does;
            // every model needs a non-null ThrDevSN because equals is called on it.
            if(bean.getThrDevSN().equals(mcid))
            {
                mdevmodel =bean;
                break;
            }
        }
        return  mdevmodel;
    }

    private boolean RobGetDevModelByMinonix(String devsn, List<RobDetailInfoBean.McidsBean> minonixMcids)
    {
        boolean isEx =false;
        for(RobDetailInfoBean.McidsBean mcbean :minonixMcids)
        {
            // True as soon as any mcid equals devsn; each mcid must be non-null, while a null
            // devsn simply never matches.
            if(mcbean.getMcid().equals(devsn))
            {
                isEx =true;
                break;
            }
        }
        return isEx;
    }

    /**
     * 图灵解绑设备
     * @param userid
     * @param handler
     */
    public void TulingUnbindDev(final String userid, final CMSRequestResultHandler handler)
    {

        // Returns at once; the unbind runs on a ThreadManager thread and reads the current device
        // model only when it starts, so that model must still be set then.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                UnBindDevTuLing(MWAccessConfig.getCurMWDevModel().getThrApiID(),userid,MWAccessConfig.getCurMWDevModel().getThrDevSN(),handler);
            }
        });

    }

    /**
     * 图灵同步解绑
     */
    private  void UnBindDevTuLing(String ApiKey,String userid,String devid,CMSRequestResultHandler handler){
        // Blocking: RequestPost waits for the server reply, which is why its one caller,
        // TulingUnbindDev, runs it on a worker thread.
        Map<String, String> param = new HashMap<String,String>();
        param.put("apiKey",ApiKey);
        param.put("uid", userid);
        param.put("deviceId", devid);
        String Url = AppConfig.geSerUrl_http()+ "/app-author/unbind";
        CMSLog.i("CMSLog", "UnBindDevTuLing（解绑设备-图灵）开始请求:url="+Url+",apiKey="+ApiKey+",uid="+userid+",deviceId="+devid);
        String re = BaseHttpRequest.RequestPost(Url, param, "utf8");
        CMSLog.i("CMSLog", "UnBindDevTuLing（解绑设备-图灵）请求完成:result="+re);
        try {
            JSONObject reobj = new JSONObject(re);
            String tResult =reobj.getString("code");
            String tdesc =reobj.getString("desc");
            // Server code "0" is success; any other code is parsed as an int and passed with desc.
            // An unparseable reply, a missing field or a non-numeric code all end in error 61
            // through the catch.
            if(tResult.equals("0"))
            {
                handler.onResult(0);
            }
            else
            {
                handler.onError(Integer.parseInt(tResult),tdesc);
            }
        } catch (Exception e) {
            handler.onError(61,"解绑解析出错");
        }

    }


    /**
     * 图灵同步绑定
     * @param apikey
     * @param userid
     * @param devid
     * @param userName
     * @param imageUrl
     * @param handler
     */
    private  void bindDevTuLingThread(final String apikey, final String userid, final String devid, final String userName, final String imageUrl, final CMSRequestResultHandler handler)
    {

        // Returns at once; the handler is called from the worker thread once the post completes.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                com.velnerex.basic.bean.ResultSupport mrel = new com.velnerex.basic.bean.ResultSupport();
                Map<String, String> param = new HashMap<String,String>();
                param.put("apiKey",apikey);
                param.put("uid", userid);
                param.put("deviceId", devid);
                // A null name or image URL is sent as an empty string, so both fields are always
                // in the form.
                param.put("name", (userName==null?"":userName));
                param.put("imageUrl", (imageUrl==null?"":imageUrl));
                String Url = AppConfig.geSerUrl_http()+ "/app-author/bind";
                CMSLog.i("CMSLog", "BindDevTuLing（绑定设备-图灵）最基本请求方法开始请求:url="+Url+",apiKey="+ DyuSharedPreferencesUtil.getApiKey()+",uid="+userid+",deviceId="+devid+",name="+userName+",imageUrl="+imageUrl);
                String re = BaseHttpRequest.RequestPost(Url, param, "utf8");
                CMSLog.i("CMSLog", "BindDevTuLing（绑定设备-图灵）最基本请求方法请求完成:result="+re);
                try {
                    JSONObject reobj = new JSONObject(re);
                    String tResult =reobj.getString("code");
                    String tdesc =reobj.getString("desc");
                    // As in the unbind, code "0" means success and other numeric codes pass
                    // through with desc; any exception, a non-numeric code included, becomes
                    // MWCMS_PARAM_NOT_VALID_Return.
                    if(tResult.equals("0"))
                    {
                        handler.onResult(0);
                    }
                    else
                    {
                        handler.onError(Integer.parseInt(tResult),tdesc);
                    }
                } catch (Exception e) {
                    handler.onError(ElreriaCmsResultCode.MWCMS_PARAM_NOT_VALID_Return,"返回数据解析错误");
                }
            }
        });

    }

    /**
     * 获取绑定信息
     * @param handler
     */
    private void getDeviceBindInfoMinonix(final CMSRequestGetDeviceBindInfoHandler  handler)
    {
        // Two-call sequence. With no saved state the CMS step runs; if it yields result 0 and
        // devid D1, D1 is saved and the caller gets NO_CONNECT. The next call finds the state and
        // goes to roobogetDeviceBindInfo with D1.
        if(deviceBindInfoModel==null) {
            com.velnerex.dyusdk.Device.DeviceManager dyuDeviceMg = new com.velnerex.dyusdk.Device.DeviceManager(CmsGlobalInit.getInstance());
            dyuDeviceMg.GetDeviceBindInfo(new CMSRequestGetDeviceBindInfoHandler() {
                @Override
                public void onSuccess(int result, String devid, String thrdevsn, boolean isconnect, String descrict, boolean isbind, boolean isfirstbinded, String bindtel) {

                    // Result 0 ends only the first step and is reported as an error so the caller
                    // asks again. Any other result is passed straight to onSuccess with bindtel
                    // masked by UtilMethod.getMobileForHid, and no state is kept.
                    if (result == 0) {
                        CMSLog.i("CMSLog", "CMS GetDeviceBindInfo获取配网信息成功,result=" + result + ",devid=" + devid + ",thrdevsn=" + thrdevsn + ",isconnect=" + isconnect + ",descrict=" + descrict + ",isbind=" + isbind + ",isfirstbinded=" + isfirstbinded + ",bindtel=" + bindtel);

                        deviceBindInfoModel = new DeviceBindInfoModel();
                        deviceBindInfoModel.setDevid(devid);
                        handler.onError(ElreriaCmsResultCode.MWCMS_DeviceBindInfo_NO_CONNECT,"无绑定信息");
                    } else {
                        CMSLog.i("CMSLog", "CMS 获取配网信息失败,result=" + result + ",devid=" + devid + ",thrdevsn=" + thrdevsn + ",isconnect=" + isconnect + ",descrict=" + descrict + ",isbind=" + isbind + ",isfirstbinded=" + isfirstbinded + ",bindtel=" + bindtel);
                        handler.onSuccess(result, devid, thrdevsn, isconnect, descrict, isbind, isfirstbinded, UtilMethod.getMobileForHid(bindtel));
                    }
                }

                @Override
                public void onError(int errorCode, String msg)
                {
                    CMSLog.i("CMSLog", "CMS 获取配网信息失败,result=" + errorCode + ",msg=" + msg);
                    // A CMS error leaves deviceBindInfoModel null, so the next call starts again
                    // from the CMS step.
                    handler.onError(errorCode, msg);
                }
            });
        }
        else
        {
            // The devid saved by the CMS step is reused here rather than taken from the Minonix
            // reply.
            roobogetDeviceBindInfo( this.deviceBindInfoModel.getDevid(),handler);
        }
    }

    private void roobogetDeviceBindInfo(final String devid, final CMSRequestGetDeviceBindInfoHandler  handler)
    {
        rooDeviceMg.getDeviceBindInfo(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport)
            {
                // The state is cleared before parsing, so after any Minonix reply, even an
                // unparseable one, the next call restarts at the CMS step; a Minonix error keeps
                // the state and the next call retries Minonix.
                deviceBindInfoModel=null;
                try {
                    CMSLog.i("CMSLog","minonix 获取配网信息成功,result="+resultSupport.getResult()+",msg="+resultSupport.getMsg()+",data="+resultSupport.getData());
                    JSONObject rootData = new JSONObject(resultSupport.getData());
                    String mcid = rootData.getString("mainctl");
                    String connectEd = rootData.getString("result");
                    String isFirstBinded = rootData.getString("isFirstBinded");
                    String isBinded= rootData.getString("isBinded");
                    String bindtel="";
                    // bindtel is read only when the device is not first-bound, so a first binding
                    // reports an empty bindtel. Flags are true only for the exact string "true",
                    // and connected only for result "success".
                    if(!isFirstBinded.equals("true"))
                    {
                        bindtel = rootData.getString("bindtel");
                    }
                    // mainctl is passed as the third-party serial and descrict is empty; the
                    // result code is Minonix's own.
                    handler.onSuccess(resultSupport.getResult(),devid, mcid, connectEd.equals("success"), "", isBinded.equals("true"), isFirstBinded.equals("true"), bindtel);
                } catch (JSONException e) {
                    handler.onError(ElreriaCmsResultCode.MWCMS_PARAM_NOT_VALID_Return,"返回数据解析错误");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                CMSLog.i("CMSLog","minonix 获取配网信息失败,error="+errorCode+",msg="+errorMsg);
                handler.onError(errorCode,errorMsg);
            }
        });
    }


    /**
     * State shared between the two steps of getDeviceBindInfoMinonix. Non-null means the CMS step
     * has finished and the rooDeviceMg step is pending.
     */
    public DeviceBindInfoModel deviceBindInfoModel =null;


    /**
     * 确定选中哪个设备
     * @param mwDevModels  设备列表
     * @param sessionDevmodel sessin里面的  没有时候为null
     * @return
     */
    public MWDevModel getSelMWDeviceModel(ArrayList<MWDevModel> mwDevModels,MWDevModel sessionDevmodel){
        MWDevModel mwDevModel =null;
        // For list [A, B] and a session model with dev id B, B is returned; if the session id
        // matches nothing or there is no session model, the first entry A is returned. A null or
        // empty list gives null, and the session model's dev id must be non-null.
        if (mwDevModels != null&& mwDevModels.size()>0) {
            if(sessionDevmodel!=null){
                for (MWDevModel model : mwDevModels) {
                    if (sessionDevmodel.getDevId().equals(model.getDevId())) {
                        mwDevModel = model;
                        break;
                    }
                }
                if (mwDevModel == null) {
                    mwDevModel = mwDevModels.get(0);
                }
            }
            else
            {
                mwDevModel =mwDevModels.get(0);
            }
        }
        return mwDevModel;
    }

}
