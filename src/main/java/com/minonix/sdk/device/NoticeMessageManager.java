/*
 * Fetches and deletes notice messages through its own DeviceInfoModel. getMessageList asks
 * /messages/msglist for message history by time, and deleteMessage posts a list of ids to the same
 * URL with a different action. The model is created in the constructor the same way as in
 * DeviceManager, under the same DeviceInfoModelImpl class lock. Neither method keeps state between
 * calls, so every page depends only on the start time the caller passes in.
 */
package com.minonix.sdk.device;

import android.content.Context;

import com.minonix.basic.net.DataBuilder;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AppConfig;
import com.minonix.sdk.device.bean.DeleteMessageReq;
import com.minonix.sdk.device.bean.GetNoticeMessageListReq;
import com.minonix.sdk.device.model.DeviceInfoModel;
import com.minonix.sdk.device.model.DeviceInfoModelImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class NoticeMessageManager {

	private DeviceInfoModel mDeviceInfoModel;


	public NoticeMessageManager(Context context) {
		initDeviceInfoModel(context);
	}

	/**
	 * Runs only from the constructor, so the field is null on entry and each manager builds its
	 * own DeviceInfoModelImpl.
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
	 * Page size is fixed at 20 and reverse at true; startTime is copied into the request
	 * unchanged, with action msg/gethistorybytime.
	 */
	public void getMessageList(int startTime, ResultListener l) {
		String url = AppConfig.URL_HOST + "/messages/msglist";
		String action = "msg/gethistorybytime";
		GetNoticeMessageListReq getNoticeMessageListReq = new GetNoticeMessageListReq();
		getNoticeMessageListReq.setCount(20);
		getNoticeMessageListReq.setReverse(true);
		getNoticeMessageListReq.setStart(startTime);
		DataBuilder.ResultDataBuilder builder = new DataBuilder.ResultDataBuilder() {
			@Override
			protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
				Map<String, Object> dataMap = new HashMap<String, Object>();
				dataMap.put("data", data);
				dataMap.put("msg", msg);
				dataMap.put("result", result);
				return dataMap;
			}
		};
		mDeviceInfoModel.getNoticeMessageList(url, action, getNoticeMessageListReq, builder, l);
	}

	/**
	 * Sends the caller's numbers as the mid list of a msg/deletemsg action; NoDataResultBuilder
	 * builds no data map for the reply.
	 */
	public void deleteMessage(ArrayList<Integer> numberlist, ResultListener l) {
		String url = AppConfig.URL_HOST + "/messages/msglist";
		String action = "msg/deletemsg";
		DeleteMessageReq deleteMessageReq = new DeleteMessageReq();
		deleteMessageReq.setMidList(numberlist);
		mDeviceInfoModel.deleteMessage(url, action, deleteMessageReq, new DataBuilder.NoDataResultBuilder(), l);
	}

}
