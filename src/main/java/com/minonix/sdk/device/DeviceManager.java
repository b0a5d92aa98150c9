/*
 * Builds device-related requests and hands each one to a DeviceInfoModel. Every public method
 * picks a server URL (AppConfig.URL_HOST, or URL_UPDATE_HOST for the version check) and an action
 * string. It then fills a request bean from its arguments or from account settings, and passes the
 * bean, a result builder and the caller's listener to one model method. Calls that return data use
 * a ResultDataBuilder whose buildModel packs msg, result and data into a map, while plain commands
 * use NoDataResultBuilder. The model is created once in the constructor and shared by all calls.
 */
package com.minonix.sdk.device;

import android.content.Context;

import com.minonix.basic.net.DataBuilder;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AccountUtil;
import com.minonix.sdk.AppConfig;
import com.minonix.sdk.SharedPreferencesUtil;
import com.minonix.sdk.account.bean.UploadFileReq;
import com.minonix.sdk.base.bean.JuanReqData;
import com.minonix.sdk.device.bean.AddAlarmReq;
import com.minonix.sdk.device.bean.AutoShutdownReq;
import com.minonix.sdk.device.bean.ChangeVolumeDataReq;
import com.minonix.sdk.device.bean.ChatMessageListReq;
import com.minonix.sdk.device.bean.DeleteAlarmReq;
import com.minonix.sdk.device.bean.DeviceListNoDetailReq;
import com.minonix.sdk.device.bean.GetMasterMaxVersionReq;
import com.minonix.sdk.device.bean.GetWifiConfigResultReq;
import com.minonix.sdk.device.bean.RestartMasterReq;
import com.minonix.sdk.device.bean.SendMessageReq;
import com.minonix.sdk.device.bean.SendTTSTextDataReq;
import com.minonix.sdk.device.bean.ShutdownListReq;
import com.minonix.sdk.device.bean.UpdateMasterName;
import com.minonix.sdk.device.model.DeviceInfoModel;
import com.minonix.sdk.device.model.DeviceInfoModelImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class DeviceManager {

    /**
     * Set once by initDeviceInfoModel and used by every request method; it is package-private, so
     * other classes in this package can read or replace it.
     */
    DeviceInfoModel mDeviceInfoModel;

    public DeviceManager(Context context) {
        initDeviceInfoModel(context);
    }

    /**
     * Runs only from the constructor, so the field is still null here and each DeviceManager gets
     * its own DeviceInfoModelImpl. The lock is the DeviceInfoModelImpl class object, the same one
     * NoticeMessageManager locks, so model creation from either manager does not overlap.
     */
    private void initDeviceInfoModel(Context context) {
        if (mDeviceInfoModel == null) {
            synchronized (DeviceInfoModelImpl.class) {
                if (mDeviceInfoModel == null) {
                    mDeviceInfoModel = new DeviceInfoModelImpl(context);
                }
            }
        }
    }

    /**
     * Posts a GetWifiConfigResultReq to /users/custom with action mc/getWifiResult; its from field
     * is the current user id from AccountUtil.
     */
    public void getDeviceBindInfo(ResultListener l) {
        String url = AppConfig.URL_HOST + "/users/custom";
        String action = "mc/getWifiResult";
        GetWifiConfigResultReq getWifiConfigResultReq = new GetWifiConfigResultReq();
        getWifiConfigResultReq.setFrom(AccountUtil.getUserId());
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int

                    result, Object data) throws JSONException {
                // Returns a new map with the raw data object under "data", the message under "msg"
                // and the result code, boxed as an Integer, under "result"; every data-returning
                // method in this class repeats this same builder.
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };
        mDeviceInfoModel.getDeviceBindInfo(url, action, getWifiConfigResultReq, builder, l);
    }

    public void getDeviceList(boolean isNeedDetail, ResultListener l) {
        String url = AppConfig.URL_HOST + "/users/getbindmcs";
        String action = "getmclist";
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int

                    result, Object data) throws JSONException {
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };

        // Both branches post to the same URL and action. With detail, a bare JuanReqData goes
        // through getDeviceDetail; without it, a DeviceListNoDetailReq goes through
        // getDeviceListNoDetail, so only the bean type and the model method differ.
        if (isNeedDetail) {
            JuanReqData juanReqData = new JuanReqData();
            mDeviceInfoModel.getDeviceDetail(url, action, juanReqData, builder, l);
        } else {
            DeviceListNoDetailReq deviceListNoDetailReq = new DeviceListNoDetailReq();
            mDeviceInfoModel.getDeviceListNoDetail(url, action, deviceListNoDetailReq, builder, l);
        }
    }

    /**
     * Uses the same model method as the detailed branch of getDeviceList, but sends an empty
     * JuanReqData to /mainctrls/mctlgetter with action detail.
     */
    public void getDeviceDetail(ResultListener l) {
        String url = AppConfig.URL_HOST + "/mainctrls/mctlgetter";
        String action = "detail";
        JuanReqData juanReqData = new JuanReqData();
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int

                    result, Object data) throws JSONException {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };
        mDeviceInfoModel.getDeviceDetail(url, action, juanReqData, builder, l);
    }

    /**
     * Shares the mctlgetter URL with getDeviceDetail but uses action puddinfo and the model's
     * getPuddingInfo method.
     */
    public void getDeviceHardwareInfo(ResultListener l) {
        String url = AppConfig.URL_HOST + "/mainctrls/mctlgetter";
        String action = "puddinfo";
        JuanReqData juanReqData = new JuanReqData();
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int

                    result, Object data) throws JSONException {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };
        mDeviceInfoModel.getPuddingInfo(url, action, juanReqData, builder, l);
    }

    /**
     * Puts the caller's text into a SendTTSTextDataReq and sends it as the
     * VoiceServer/textToSpeech command on /mainctrls/mctlcmd, the same URL that the volume, custom
     * and shutdown/restart commands use.
     */
    public void sendTTSText(String text, ResultListener l) {
        String url = AppConfig.URL_HOST + "/mainctrls/mctlcmd";
        String action = "VoiceServer/textToSpeech";
        SendTTSTextDataReq sendTTSTextDataReq = new SendTTSTextDataReq();
        sendTTSTextDataReq.setText(text);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int

                    result, Object data) throws JSONException {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };
        mDeviceInfoModel.sendDeviceTtsCmd(url, action, sendTTSTextDataReq, builder, l);
    }

    /**
     * Uploads a voice file to /users/custom with action voice/fun; length is copied into the bean
     * unchanged, so the caller decides its unit.
     */
    public void sendVoice(String filepath, int length, ResultListener l) {
        String url = AppConfig.URL_HOST + "/users/custom";
        String action = "voice/fun";
        UploadFileReq data = new UploadFileReq();
        // The bean's file field gets the literal string "file", not filepath; the path itself goes
        // to uploadVoiceFun as a separate argument, together with the fixed type audio/amr.
        data.setFile("file");
        data.setLength(length);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int

                    result, Object data) throws JSONException {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };
        mDeviceInfoModel.uploadVoiceFun(url, action, filepath, "audio/amr", data, builder, l);
    }

    /**
     * Sends the caller's map as the params of a setdevice command, and nothing here checks its
     * keys or values. NoDataResultBuilder means no data map is built for the reply.
     */
    public void sendCustomCommand(HashMap<String, Object> params, ResultListener l) {
        String url = AppConfig.URL_HOST + "/mainctrls/mctlcmd";
        String action = "setdevice";
        SendMessageReq sendMessageReq = new SendMessageReq();
        sendMessageReq.setParams(params);
        mDeviceInfoModel.sendMessage(url, action, sendMessageReq, new DataBuilder
                .NoDataResultBuilder(), l);
    }

    /**
     * Posts fromId as the chat id of a ChatMessageListReq to /users/chatroom with action
     * chatroom/list.
     */
    public void getChatMessageList(long fromId, ResultListener l) {
        String url = AppConfig.URL_HOST + "/users/chatroom";
        String action = "chatroom/list";
        ChatMessageListReq chatMessageListReq = new ChatMessageListReq();
        chatMessageListReq.setChatId(fromId);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result,

                                                     Object data) throws JSONException {
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };
        mDeviceInfoModel.getChatMessageList(url, action, chatMessageListReq, builder, l);
    }

    /**
     * Sends volume unchanged as a VoiceServer/changeMasterVolume command; no range is enforced
     * here.
     */
    public void changeDeviceVolume(int volume, ResultListener l) {
        String url = AppConfig.URL_HOST + "/mainctrls/mctlcmd";
        String action = "VoiceServer/changeMasterVolume";
        ChangeVolumeDataReq changeVolumeDataReq = new ChangeVolumeDataReq();
        changeVolumeDataReq.setVolume(volume);
        mDeviceInfoModel.sendDeviceVolumeCmd(url, action, changeVolumeDataReq, new DataBuilder.NoDataResultBuilder(), l);
    }

    /**
     * Renames the device through action mctlname on /mainctrls/mctlinfo, passing name as the
     * bean's newname without checks.
     */
    public void updateDeviceName(String name, ResultListener l) {
        String url = AppConfig.URL_HOST + "/mainctrls/mctlinfo";
        String action = "mctlname";
        UpdateMasterName updateMasterName = new UpdateMasterName();
        updateMasterName.setNewname(name);
        mDeviceInfoModel.updateMasterRemark(url, action, updateMasterName, new DataBuilder.NoDataResultBuilder(), l);
    }

    /**
     * Shutdown and restart share one command; this path passes "false" as the restart flag.
     */
    public void shutdownDevice(final ResultListener l) {
        startupDeviceMode("false", l);
    }

    /**
     * Public holder that the caller fills in; autoShutdownDevice copies each of its six fields
     * into an AutoShutdownReq, so a field left unset is copied as null or 0.
     */
    public static class ShutdownMessage {

        public String name;

        public String repeat;

        public int status;

        public int timer;

        public String timezone;

        public String extra;
    }

    /**
     * Posts the schedule to /users/alarm with action alarm/autoshutdown. shutdownMessage must not
     * be null, because its fields are read directly.
     */
    public void autoShutdownDevice(ShutdownMessage shutdownMessage, ResultListener l) {
        String url = AppConfig.URL_HOST + "/users/alarm";
        String action = "alarm/autoshutdown";
        AutoShutdownReq autoShutdownReq = new AutoShutdownReq();
        autoShutdownReq.setTimer(shutdownMessage.timer);
        autoShutdownReq.setName(shutdownMessage.name);
        autoShutdownReq.setRepeat(shutdownMessage.repeat);
        autoShutdownReq.setStatus(shutdownMessage.status);
        autoShutdownReq.setExtra(shutdownMessage.extra);
        autoShutdownReq.setTimezone(shutdownMessage.timezone);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int

                    result, Object data) throws JSONException {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };
        mDeviceInfoModel.autoShutdown(url, action, autoShutdownReq, builder, l);
    }

    /**
     * Same command as shutdownDevice, with the restart flag set to "true".
     */
    public void restartDevice(ResultListener l) {
        startupDeviceMode("true", l);
    }

    /**
     * Both shutdownDevice ("false") and restartDevice ("true") end up here with action
     * DeviceManager/Shutdown. The timer is fixed at "0" and the slient flag at "false", and all
     * three values are passed as strings, not booleans or numbers.
     */
    private void startupDeviceMode(String startupMode, final ResultListener l) {
        String url = AppConfig.URL_HOST + "/mainctrls/mctlcmd";
        String action = "DeviceManager/Shutdown";
        RestartMasterReq restartMasterReq = new RestartMasterReq();
        restartMasterReq.setRestart(startupMode);
        restartMasterReq.setTimer("0");
        restartMasterReq.setSlient("false");
        mDeviceInfoModel.sendDeviceRestartCmd(url, action, restartMasterReq, new DataBuilder.NoDataResultBuilder(), l);
    }

    /**
     * Posts an empty JuanReqData with action delmctl to /mainctrls/mcbind; no device id is added
     * here.
     */
    public void deleteDevice(ResultListener l) {
        String url = AppConfig.URL_HOST + "/mainctrls/mcbind";
        String action = "delmctl";
        JuanReqData juanReqData = new JuanReqData();
        mDeviceInfoModel.deleteDevice(url, action, juanReqData, new DataBuilder

                .NoDataResultBuilder(), l);
    }

    /**
     * The only call that uses AppConfig.URL_UPDATE_HOST. It sends the master id from AccountUtil
     * as clientId and the stored app id from SharedPreferencesUtil.
     */
    public void checkDeviceVersion(ResultListener l) {
        String url = AppConfig.URL_UPDATE_HOST + "/version";
        String action = "common/max_version";
        GetMasterMaxVersionReq getMasterMaxVersionReq = new GetMasterMaxVersionReq();
        getMasterMaxVersionReq.setClientId(AccountUtil.getMasterId());
        getMasterMaxVersionReq.setAppId(SharedPreferencesUtil.getAppId());
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int

                    result, Object data) throws JSONException {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };
        mDeviceInfoModel.getMasterMaxVersion(url, action, getMasterMaxVersionReq, builder, l);
    }

    /**
     * Goes to URL_HOST plus /update with action update/forcedev and an empty JuanReqData, unlike
     * checkDeviceVersion, which uses the update host.
     */
    public void updateDevice(ResultListener l) {
        String url = AppConfig.URL_HOST + "/update";
        String action = "update/forcedev";
        JuanReqData res = new JuanReqData();
        mDeviceInfoModel.forceUpdateMaxVersion(url, action, res, new DataBuilder.NoDataResultBuilder(), l);
    }

    /**
     * Sends a ShutdownListReq with no type list set; getShutdownList uses the same bean class, URL
     * and action but does set a type list.
     */
    public void getAlarmList(ResultListener l) {
        String url = AppConfig.URL_HOST + "/users/alarm";
        String action = "alarm/list";
        ShutdownListReq shutdownListReq = new ShutdownListReq();
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result,

                                                     Object data) throws JSONException {
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };
        mDeviceInfoModel.getAlarmList(url, action, shutdownListReq, builder, l);
    }

    /**
     * Holder filled in by the caller for addAlarm and editAlarm; alarmID is read only by
     * editAlarm, and the other seven fields are read by both.
     */
    public static class AlarmMessage {

        public String alarmID;

        public int alarmTimer;

        public int alarmType;

        public String alarmName;

        public String alarmRepeat;

        public int alarmStatus;

        public String alarmExtra;

        public String alarmTimezone;
    }

    /**
     * Copies every AlarmMessage field except alarmID into an AddAlarmReq and posts it with action
     * alarm/add.
     */
    public void addAlarm(AlarmMessage alarmMessage, ResultListener l) {
        String url = AppConfig.URL_HOST + "/users/alarm";
        String action = "alarm/add";
        AddAlarmReq addAlarmReq = new AddAlarmReq();
        addAlarmReq.setTimer(alarmMessage.alarmTimer);
        addAlarmReq.setType(alarmMessage.alarmType);
        addAlarmReq.setName(alarmMessage.alarmName);
        addAlarmReq.setRepeat(alarmMessage.alarmRepeat);
        addAlarmReq.setStatus(alarmMessage.alarmStatus);
        addAlarmReq.setExtra(alarmMessage.alarmExtra);
        addAlarmReq.setTimezone(alarmMessage.alarmTimezone);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result,

                                                     Object data) throws JSONException {
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };
        mDeviceInfoModel.addAlarm(url, action, addAlarmReq, builder, l);
    }

    /**
     * Reuses AddAlarmReq and the model's addAlarm method. Only the action alarm/edit and the
     * copied alarmID set it apart from addAlarm, so a change to AddAlarmReq affects both calls.
     */
    public void editAlarm(AlarmMessage alarmMessage, ResultListener l) {
        String url = AppConfig.URL_HOST + "/users/alarm";
        String action = "alarm/edit";
        AddAlarmReq editAlarmReq = new AddAlarmReq();
        editAlarmReq.setAlarmId(alarmMessage.alarmID);
        editAlarmReq.setTimer(alarmMessage.alarmTimer);
        editAlarmReq.setType(alarmMessage.alarmType);
        editAlarmReq.setName(alarmMessage.alarmName);
        editAlarmReq.setRepeat(alarmMessage.alarmRepeat);
        editAlarmReq.setStatus(alarmMessage.alarmStatus);
        editAlarmReq.setExtra(alarmMessage.alarmExtra);
        editAlarmReq.setTimezone(alarmMessage.alarmTimezone);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result,

                                                     Object data) throws JSONException {
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };
        mDeviceInfoModel.addAlarm(url, action, editAlarmReq, builder, l);

    }

    /**
     * Hands the id list to setAlarmIds as given; it is not checked here, so an empty or null list
     * is passed through as it is.
     */
    public void deleteAlarm(ArrayList<String> deleteIdList, ResultListener l) {
        String url = AppConfig.URL_HOST + "/users/alarm";
        String action = "alarm/del";
        DeleteAlarmReq deleteAlarmReq = new DeleteAlarmReq();
        deleteAlarmReq.setAlarmIds(deleteIdList);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result,

                                                     Object data) throws JSONException {
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };
        mDeviceInfoModel.deleteAlarm(url, action, deleteAlarmReq, builder, l);
    }

    /**
     * Uses the same endpoint and action as getAlarmList, but sets a one-element type list on the
     * request.
     */
    public void getShutdownList(ResultListener l) {
        String url = AppConfig.URL_HOST + "/users/alarm";
        String action = "alarm/list";
        ShutdownListReq shutdownListReq = new ShutdownListReq();
        ArrayList<Integer> list = new ArrayList<>();
        // alarm type used for shutdown entries
        list.add(-128);
        shutdownListReq.setType(list);
        DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result,

                                                     Object data) throws JSONException {
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("data", data);
                dataMap.put("msg", msg);
                dataMap.put("result", result);
                return dataMap;
            }
        };
        mDeviceInfoModel.getAlarmList(url, action, shutdownListReq, builder, l);
    }
}
