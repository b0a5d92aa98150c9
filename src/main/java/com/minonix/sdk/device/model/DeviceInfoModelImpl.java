/*
 * Sends device, note and alarm requests for a caller that supplies the path, action, request bean,
 * result builder and listener. Every method except uploadVoiceFun wraps the action and bean in a
 * new BaseHttp and hands it to HttpRequest.post with the context given at construction;
 * uploadVoiceFun goes through HttpRequest.update with a local file path and type instead. The
 * class holds no state of its own beyond that inherited context, so its calls need no set order.
 */
package com.minonix.sdk.device.model;

import android.content.Context;

import com.minonix.basic.net.BaseHttp;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.bean.UploadFileReq;
import com.minonix.sdk.base.base.BasicServiceImpl;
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
 * 设备相关请求数据实现
 * 
 */
public class DeviceInfoModelImpl extends BasicServiceImpl implements DeviceInfoModel {

	/**
	 * The context is kept by BasicServiceImpl and read back as the inherited context field on
	 * every request below.
	 */
	public DeviceInfoModelImpl(Context context) {
		super(context);
	}

	/**
	 * Takes the base type JuanReqData, so any request bean fits; builder and listener pass
	 * untouched to HttpRequest.post, which alone decides how the reply is built and reported.
	 */
	@Override
	public void getDeviceBindInfo(final String path, String action,
			JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder,
				listener);

	}

	/**
	 * Same post route as getDeviceBindInfo; the two differ only in the path and action the caller
	 * passes.
	 */
	@Override
	public void getDeviceDetail(final String path, String action,
			JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder,
				listener);
	}

	/**
	 * Typed to DeviceListNoDetailReq, so only that bean compiles here, unlike the JuanReqData
	 * methods.
	 */
	@Override
	public void getDeviceListNoDetail(final String path, String action,
			DeviceListNoDetailReq data, HttpRequest.ResultBuilder builder,
			ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder,
				listener);
	}

	/**
	 * Sends a RestartMasterReq by post; nothing here inspects the reply before the listener gets
	 * it.
	 */
	@Override
	public void sendDeviceRestartCmd(final String path, String action,
			RestartMasterReq data, HttpRequest.ResultBuilder builder,
			ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder,
				listener);
	}

	/**
	 * Generic JuanReqData post, built the same way as getDeviceBindInfo.
	 */
	@Override
	public void getPuddingInfo(final String path, String action,
			JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder,
				listener);
	}

	/**
	 * Posts a SendTTSTextDataReq body; the text is whatever the caller put in the bean.
	 */
	@Override
	public void sendDeviceTtsCmd(final String path, String action,
			SendTTSTextDataReq data, HttpRequest.ResultBuilder builder,
			ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder,
				listener);
	}

	/**
	 * Posts a ChangeVolumeDataReq body with no range check on the volume here.
	 */
	@Override
	public void sendDeviceVolumeCmd(final String path, String action,
			ChangeVolumeDataReq data, HttpRequest.ResultBuilder builder,
			ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder,
				listener);
	}

	/**
	 * The only method using HttpRequest.update: filepath and fileType name the local file to send,
	 * while action and the UploadFileReq body still travel together in one BaseHttp.
	 */
	@Override
	public void uploadVoiceFun(final String path, String action, String filepath,
			String fileType, UploadFileReq data, HttpRequest.ResultBuilder builder,
			ResultListener listener) {
		HttpRequest.update(context, path, filepath, fileType, new BaseHttp(action,  data), builder, listener);
	}

	/**
	 * The body is any JuanReqData the caller builds; no field of it is checked here.
	 */
	@Override
	public void deleteDevice(final String path, String action,	JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder,
				listener);
	}
	
	/**
	 * Posts a GetMasterMaxVersionReq, whereas forceUpdateMaxVersion below accepts any JuanReqData
	 * body.
	 */
	@Override
	public void getMasterMaxVersion(final String path, String action,GetMasterMaxVersionReq data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder, listener);
	}

	@Override
	public void forceUpdateMaxVersion(final String path, String action,JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder, listener);
	}

	/**
	 * Generic JuanReqData post.
	 */
	@Override
	public void updateMasterRemark(final String path, String action,JuanReqData data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder, listener);
	}

	/**
	 * With the bean's chatId left at 0 the same call covers the list-all case; a set id pages on
	 * from an earlier result.
	 */
	@Override
	public void getChatMessageList(final String path, String action,ChatMessageListReq data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder, listener);
	}

	/**
	 * The SendMessageReq map goes out as built, so extra keys such as category or timer must
	 * already be in it.
	 */
	@Override
	public void sendMessage(final String path, String action,SendMessageReq data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder, listener);
	}

	/**
	 * Typed to ShutdownListReq rather than an alarm bean, so callers must build that type to list
	 * alarms.
	 */
	@Override
	public void getAlarmList(final String path, String action,ShutdownListReq data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder, listener);		
	}

	/**
	 * One AddAlarmReq serves add, repeat and edit; whether alarmId is set is left to the caller
	 * and the action it passes.
	 */
	@Override
	public void addAlarm(final String path, String action, AddAlarmReq data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder, listener);		
	}

	/**
	 * DeleteAlarmReq carries a list of ids, so several alarms go in one post.
	 */
	@Override
	public void deleteAlarm(final String path, String action, DeleteAlarmReq data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder, listener);
	}

	/**
	 * Sends an AutoShutdownReq, whose status field switches the timer on or off.
	 */
	@Override
	public void autoShutdown(final String path, String action, AutoShutdownReq data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder, listener);
	}

	/**
	 * Posts a GetNoticeMessageListReq body.
	 */
	@Override
	public void getNoticeMessageList(final String path, String action, GetNoticeMessageListReq data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder, listener);
	}

	/**
	 * DeleteMessageReq holds a list of message ids, so one post covers a whole batch.
	 */
	@Override
	public void deleteMessage(final String path, String action, DeleteMessageReq data, HttpRequest.ResultBuilder builder, ResultListener listener) {
		HttpRequest.post(context, path, new BaseHttp(action, data), builder, listener);
	}

}
