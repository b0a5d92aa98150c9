/*
 * Wraps a remote-control code web service for an Android SDK. Each public method builds a POST URL
 * from a shared prefix plus a "c=" selector, sends form parameters through HttpUtil, logs the raw
 * reply, and turns it into model objects with JsonParser. The constructor takes the Context from
 * the YkanSDKManager singleton and creates the HTTP and JSON helpers, so the manager must be set
 * up before this class is built.
 */
package com.calvirio.sdk.ir;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.calvirio.sdk.api.JsonParser;
import com.calvirio.sdk.api.YkanSDKManager;
import com.calvirio.sdk.ir.model.BrandResult;
import com.calvirio.sdk.ir.model.DeviceTypeResult;
import com.calvirio.sdk.ir.model.MatchRemoteControlResult;
import com.calvirio.sdk.ir.model.RemoteControl;
import com.calvirio.sdk.utils.HttpUtil;
import com.calvirio.sdk.utils.Logger;
import com.calvirio.sdk.utils.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YkanIRInterfaceImpl implements YkanIRInterface {
	private String TAG = YkanIRInterfaceImpl.class.getSimpleName();
	private YkanSDKManager sdkManager;
	private String domain = "api.yaokongyun.cn";
	/**
	 * Built once from domain when the object is created; each request appends only its query
	 * selector, such as "c=t" for device types.
	 */
	private String url_prefix = "https://" + domain + "/open/m2.php?";
	private Context ctx;
	private HttpUtil httpUtil;
	private JsonParser jsonParser;

	public YkanIRInterfaceImpl() {
		sdkManager = YkanSDKManager.getInstance();

		// A null manager leaves ctx, httpUtil and jsonParser unset, so every request method
		// depends on the other branch having run.
		if (sdkManager == null) {
			Toast.makeText(
					ctx,
					"没有调用  YkanSDKManager.init(Context  ctx,String appID)方法，请先执行init()",
					Toast.LENGTH_SHORT).show();

		} else {
			ctx = sdkManager.getContext();

			httpUtil = new HttpUtil(ctx);

			jsonParser = new JsonParser();
		}
	}

	/**
	 * 
	 * 初始化URL地址
	 */
	private String getPostUrl(String url_sufx) {
		// For example, getPostUrl("c=r") returns url_prefix with "c=r" appended.
		return new StringBuilder(url_prefix).append(url_sufx).toString();
	}

	/**
	 * 注册设备获取设备ID
	 */
	@Override
	public String registerDevice() {
		String func = "c=r";
		String url = getPostUrl(func);
		// Null params means the register call posts no form fields.
		String result = httpUtil.postMethod(url, null);
		Logger.d(TAG, "registerDevice " + result);

		String msg = "";
		JSONObject jsonObject = null;
		// An empty reply skips parsing, so the method returns the initial empty string.
		if (!Utility.isEmpty(result)) {
			try {
				jsonObject = new JSONObject(result);
				msg = jsonObject.getString("ret_msg");
			} catch (JSONException e) {
				// result was not JSON at all
				if (jsonObject != null) {
					// The "error" field is read only when the reply parsed as an object but had no
					// "ret_msg". A reply that is not JSON leaves jsonObject null and msg empty.
					try {
						msg = jsonObject.getString("error");
					} catch (JSONException e1) {
						Logger.d(TAG, "error:" + e1.getMessage());
					}
				}
			}
		}

		return msg;
	}

	/**
	 * 获取设备类型列表
	 */
	@Override
	public DeviceTypeResult getDeviceType() {
		Logger.d(TAG, "getDeviceType begin");

		String func = "c=t";
		String url = getPostUrl(func);
		String result = httpUtil.postMethod(url, null);
		Logger.d(TAG, "getDeviceType result:" + result);
		// DeviceTypeResult
		return jsonParser.parseObjecta(result, DeviceTypeResult.class);
	}

	/**
	 * 根据设备类型获取设定品牌列表
	 */
	@Override
	public BrandResult getBrandsByType(int type) {
		Logger.d(TAG, "getBrandsByType begin");

		String func = "c=f";
		String url = getPostUrl(func);
		List<String> params = new ArrayList<String>();
		// The type goes in field "t"; for example, type 7 is sent as "t=7".
		params.add("t=" + type);
		String result = httpUtil.postMethod(url, params);

		Logger.d(TAG, "getBrandsByType result:" + result);
		return jsonParser.parseObjecta(result, BrandResult.class);
	}

	/**
	 * 根据品牌和设备类型获取遥控器列表
	 */
	@Override
	public MatchRemoteControlResult getRemoteMatched(int bid, int type,
			int version, int zip) {
		Logger.d(TAG, "getRemoteMatched begin");

		String func = "c=l";
		String url = getPostUrl(func);
		List<String> params = new ArrayList<String>();
		// Four fields are sent in order: brand "bid", type "t", version "v" and "zip".
		params.add("bid=" + bid);
		params.add("t=" + type);
		params.add("v=" + version);
		params.add("zip=" + zip);
		String result = httpUtil.postMethod(url, params);

		Logger.d(TAG, "getRemoteMatched result:" + result);
		return jsonParser.parseObjecta(result, MatchRemoteControlResult.class);
	}

	/**
	 * 获取遥控器详细数据
	 */
	@Override
	public RemoteControl getRemoteDetails(String rcID, int zip) {
		Logger.d(TAG, "getRemoteDetails begin");

		String func = "c=d";
		String url = getPostUrl(func);
		List<String> params = new ArrayList<String>();
		params.add("r=" + rcID);
		params.add("zip=" + zip);
		String result = httpUtil.postMethod(url, params);

		Logger.d(TAG, "getRemoteDetails result:" + result);

		// The anonymous TypeToken subclass keeps the generic element type, so the parser can build
		// a List<RemoteControl> from a reply that is a JSON array.
		Type type = new TypeToken<List<RemoteControl>>() {
		}.getType();

		@SuppressWarnings("unchecked")
		List<RemoteControl> listResult = jsonParser.parseObjecta(result, type);
		// Only the first remote in the list is returned; an empty list gives null.
		return !Utility.isEmpty(listResult) ? listResult.get(0) : null;
	}

	/**
	 * 智能匹配遥控器
	 */
	@Override
	public MatchRemoteControlResult getFastMatched(int bid, int tid,
			String rcID, int zip) {
		Logger.d(TAG, "getFastMatched begin");

		String func = "c=m";
		String url = getPostUrl(func);
		List<String> params = new ArrayList<String>();
		params.add("bid=" + bid);
		params.add("t=" + tid);
		// tid is sent in field "t", the same field getRemoteMatched uses for its type.
		params.add("r=" + rcID);
		params.add("zip=" + zip);
		String result = httpUtil.postMethod(url, params);

		Logger.d(TAG, "getFastMatched result" + result);
		return jsonParser.parseObjecta(result, MatchRemoteControlResult.class);
	}

}
