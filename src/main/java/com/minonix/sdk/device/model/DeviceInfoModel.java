/*
 * Declares the device cloud calls: bind info, detail and list, restart, text-to-speech, volume,
 * file upload, deletion, version checks, remark, chat messages, alarms, shutdown and notices. Each
 * takes a path, an action name, a request body, a result builder and a listener. All return void,
 * so results reach the caller only through the listener. Some calls take a typed body and others
 * take the base JuanReqData. The typed bodies shown here extend JuanReqData, so any of them can
 * also be passed to a call typed to the base class.
 */
package com.minonix.sdk.device.model;

import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.bean.UploadFileReq;
import com.minonix.sdk.base.bean.JuanReqData;
import com.minonix.sdk.device.bean.AddAlarmReq;
import com.minonix.sdk.device.bean.AutoShutdownReq;
import com.minonix.sdk.device.bean.ChangeVolumeDataReq;
import com.minonix.sdk.device.bean.ChatMessageListReq;
import com.minonix.sdk.device.bean.DeleteAlarmReq;
import com.minonix.sdk.device.bean.DeleteMessageReq;
import com.minonix.sdk.device.bean.DeviceListNoDetailReq;
import com.minonix.sdk.device.bean.GetMasterMaxVersionReq;
import com.minonix.sdk.device.bean.GetNoticeMessageListReq;
import com.minonix.sdk.device.bean.RestartMasterReq;
import com.minonix.sdk.device.bean.SendMessageReq;
import com.minonix.sdk.device.bean.SendTTSTextDataReq;
import com.minonix.sdk.device.bean.ShutdownListReq;

/**
 * The cloud requests of this model; each posts its data to url under action.
 */
public interface DeviceInfoModel {
    /**
     * Typed to the base JuanReqData, so the body has only the shared fields unless the caller
     * passes a subclass.
     */
    void getDeviceBindInfo(final String path, String action, JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener listener);
    void getDeviceDetail(final String path, String action, JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener listener);
    /**
     * DeviceListNoDetailReq adds no fields, so this body carries only what JuanReqData holds.
     */
    void getDeviceListNoDetail(final String path, String action, DeviceListNoDetailReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
    /**
     * RestartMasterReq carries restart, timer and slient, all as strings.
     */
    void sendDeviceRestartCmd(final String path, String action, RestartMasterReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
    void getPuddingInfo(final String path, String action, JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener listener);
    /**
     * The body carries one text string from SendTTSTextDataReq.
     */
    void sendDeviceTtsCmd(final String path, String action, SendTTSTextDataReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
    /**
     * The volume travels as the int held in ChangeVolumeDataReq.
     */
    void sendDeviceVolumeCmd(final String path, String action, ChangeVolumeDataReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
    /**
     * The only call here that takes a local filepath and a fileType along with its body, an
     * UploadFileReq.
     */
    void uploadVoiceFun(final String path, String action, String filepath, String fileType, UploadFileReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
    void deleteDevice(final String path, String action, JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener listener);
    /**
     * GetMasterMaxVersionReq adds clientId and appId to the shared fields.
     */
    void getMasterMaxVersion(final String path, String action,GetMasterMaxVersionReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
    void forceUpdateMaxVersion(final String path, String action,JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener listener);
    void updateMasterRemark(final String path, String action,JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener listener);
    void getChatMessageList(final String path, String action,ChatMessageListReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
    void sendMessage(final String path, String action,SendMessageReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
    /**
     * Typed to ShutdownListReq, the body that holds a list of integer types.
     */
    void getAlarmList(final String path, String action,ShutdownListReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
    void addAlarm(final String path, String action, AddAlarmReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
    void deleteAlarm(final String path, String action, DeleteAlarmReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
    void autoShutdown(final String path, String action, AutoShutdownReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
    /**
     * Paged by the count, start and reverse fields of GetNoticeMessageListReq.
     */
    void getNoticeMessageList(final String path, String action, GetNoticeMessageListReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
    void deleteMessage(final String path, String action, DeleteMessageReq data, HttpRequest.ResultBuilder builder, ResultListener listener);
}
