/*
 * A singleton SDK facade that turns each app-level request into a JSON message and publishes it on
 * a topic of the form "ralsatia/server/<area>/1.1/". Most request methods fill a JSONObject in one
 * of two ways: from a bean through GsonUtils, or key by key. They then call a RequestHelper method
 * that adds the sender, addressee and command, and pass the text to publish(String, String). That
 * publish reads to_id and cmd back out of the message, and checkUseTcp uses them with the topic to
 * choose between the LAN TCP link from LanDiscoverConnect and the MQTT helper. Incoming messages
 * reach onMessageReceived, which hands each to the BusinessFactory handler registered for its cmd
 * and then to the H5Control callback if one is set. initRalsatiaSDK must run first, because it
 * stores the clientId that most builders send as CLIENT_ID or USER_ID and it opens the MQTT
 * connection.
 */
package com.belritia.mqttserve;

import android.content.Context;

import com.belritia.mqttserve.bean.ReceivedMessage;
import com.belritia.mqttserve.lan.discover.LanDiscoverConnect;
import com.belritia.mqttserve.lisenter.IReceivedMessageListener;
import com.belritia.mqttserve.lisenter.UserStateLisenter;
import com.belritia.mqttserve.request.RequestHelper;
import com.belritia.mqttserve.sdk.H5Control;
import com.belritia.mqttserve.sdk.ICommunicate;
import com.belritia.mqttserve.sdk.bean.Base;
import com.belritia.mqttserve.sdk.bean.ControlPlay;
import com.belritia.mqttserve.sdk.bean.DeviceTime;
import com.belritia.mqttserve.sdk.bean.PlayAlbum;
import com.belritia.mqttserve.sdk.bean.QrCodeLogin;
import com.belritia.mqttserve.sdk.bean.controller.AddController;
import com.belritia.mqttserve.sdk.bean.controller.ControllerCodes;
import com.belritia.mqttserve.sdk.bean.controller.ControllerFunction;
import com.belritia.mqttserve.sdk.bean.controller.DeleteController;
import com.belritia.mqttserve.sdk.bean.controller.IrController;
import com.belritia.mqttserve.sdk.bean.dataClass.EventList;
import com.belritia.mqttserve.sdk.bean.dataClass.Parameter;
import com.belritia.mqttserve.sdk.bean.doorbell.BaseMqttRequest;
import com.belritia.mqttserve.sdk.bean.doorbell.DeleteEventFile;
import com.belritia.mqttserve.sdk.bean.doorbell.GetCameraEvent;
import com.belritia.mqttserve.sdk.bean.doorbell.GetDeviceConfig;
import com.belritia.mqttserve.sdk.bean.doorbell.GetFileUrl;
import com.belritia.mqttserve.sdk.bean.doorbell.OpenCameraAudio;
import com.belritia.mqttserve.sdk.bean.equipment.AbsRadioCmdBean;
import com.belritia.mqttserve.sdk.bean.equipment.AlarmEvent;
import com.belritia.mqttserve.sdk.bean.equipment.AlarmSwitch;
import com.belritia.mqttserve.sdk.bean.equipment.AlarmTime;
import com.belritia.mqttserve.sdk.bean.equipment.Clocks;
import com.belritia.mqttserve.sdk.bean.equipment.ControlRadioBean;
import com.belritia.mqttserve.sdk.bean.equipment.DeleteTimerSwitch;
import com.belritia.mqttserve.sdk.bean.equipment.ModifySubDevice;
import com.belritia.mqttserve.sdk.bean.equipment.PlaySound;
import com.belritia.mqttserve.sdk.bean.equipment.SetCloseClocks;
import com.belritia.mqttserve.sdk.bean.equipment.SetDelaySwitch;
import com.belritia.mqttserve.sdk.bean.equipment.SetDoorBell;
import com.belritia.mqttserve.sdk.bean.equipment.SetRadioVolume;
import com.belritia.mqttserve.sdk.bean.equipment.SetSoundLoad;
import com.belritia.mqttserve.sdk.bean.equipment.SetSoundType;
import com.belritia.mqttserve.sdk.bean.equipment.TimerSwitch;
import com.belritia.mqttserve.sdk.bean.equipment.UserRadio;
import com.belritia.mqttserve.sdk.bean.ipcamera.BaseIpcamera;
import com.belritia.mqttserve.sdk.bean.ipcamera.CameraDataRequest;
import com.belritia.mqttserve.sdk.bean.ipcamera.Control;
import com.belritia.mqttserve.sdk.bean.ipcamera.DeleteCameraFile;
import com.belritia.mqttserve.sdk.bean.ipcamera.VideoQuality;
import com.belritia.mqttserve.sdk.bean.light.ColorLight;
import com.belritia.mqttserve.sdk.bean.light.SetNightLight;
import com.belritia.mqttserve.sdk.bean.magic.AddNoteBean;
import com.belritia.mqttserve.sdk.bean.magic.DelNoteBean;
import com.belritia.mqttserve.sdk.bean.magic.GetDeviceStatusValuesBean;
import com.belritia.mqttserve.sdk.bean.magic.GetNoteListBean;
import com.belritia.mqttserve.sdk.bean.magic.ModifyNoteBean;
import com.belritia.mqttserve.sdk.bean.profession.AddDeviceRequest;
import com.belritia.mqttserve.sdk.bean.profession.AddFamilyMember;
import com.belritia.mqttserve.sdk.bean.profession.AddSubDevice;
import com.belritia.mqttserve.sdk.bean.profession.AddTimer;
import com.belritia.mqttserve.sdk.bean.profession.DeleteDeviceAuthorizeUser;
import com.belritia.mqttserve.sdk.bean.profession.DeleteFamilyMember;
import com.belritia.mqttserve.sdk.bean.profession.DeviceAuthorize;
import com.belritia.mqttserve.sdk.bean.profession.DeviceData;
import com.belritia.mqttserve.sdk.bean.profession.DeviceEvent;
import com.belritia.mqttserve.sdk.bean.profession.DeviceFunction;
import com.belritia.mqttserve.sdk.bean.profession.DeviceTypeList;
import com.belritia.mqttserve.sdk.bean.profession.GetDeviceEventLog;
import com.belritia.mqttserve.sdk.bean.profession.ModifyTimer;
import com.belritia.mqttserve.sdk.bean.profession.SmartControl;
import com.belritia.mqttserve.sdk.bean.profession.UpdateRom;
import com.belritia.mqttserve.sdk.bean.wifimusic.AddFavoriteMusic;
import com.belritia.mqttserve.sdk.bean.wifimusic.AddMusicList;
import com.belritia.mqttserve.sdk.bean.wifimusic.AddMusicToList;
import com.belritia.mqttserve.sdk.bean.wifimusic.BaseCCMessage;
import com.belritia.mqttserve.sdk.bean.wifimusic.CCMessage;
import com.belritia.mqttserve.sdk.bean.wifimusic.DelCCMessage;
import com.belritia.mqttserve.sdk.bean.wifimusic.DeleteFavoriteMusic;
import com.belritia.mqttserve.sdk.bean.wifimusic.DeleteMusic;
import com.belritia.mqttserve.sdk.bean.wifimusic.ModifyMusicList;
import com.belritia.mqttserve.sdk.bean.wifimusic.Music;
import com.belritia.mqttserve.sdk.bean.wifimusic.SetPowerOffTime;
import com.belritia.mqttserve.sdk.net.BusinessFactory;
import com.belritia.mqttserve.utils.Check;
import com.belritia.mqttserve.utils.GsonUtils;
import com.belritia.mqttserve.utils.LogUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IReceivedMessageListener, so the singleton that builds outgoing requests also
 * receives incoming messages from the MQTT helper. The boolean each request method returns is the
 * transport's publish result, not a server answer. Incoming messages are handled separately in
 * onMessageReceived.
 */
public class RalsatiaSDK implements IReceivedMessageListener {
	/**
	 * The one instance, created lazily by getInstance and null until the first call.
	 */
	private static RalsatiaSDK ralsatiaSDK;
	/**
	 * Transport chosen by publish(String, Map). publish(String, String) declares a local variable
	 * with the same name, so only the Map overload writes this field.
	 */
	private ICommunicate communicate;
	/**
	 * Receiver for raw incoming message text. While it is null, onMessageReceived skips the H5
	 * forwarding step.
	 */
	private H5Control h5Control;
	/**
	 * Shared MQTT helper taken from its own singleton. It carries every send that is not routed to
	 * LAN TCP, and it holds the message-listener and user-state registrations.
	 */
	private MqttConnectHelper mqttConnectHelper;
	// 只允许实例
	private RalsatiaSDK() {
		// Has to be assigned before the listener registration below, because that call delegates
		// to this helper.
		mqttConnectHelper = MqttConnectHelper.getInstance();
		// Registering in the constructor means this object receives every message the helper
		// delivers from the moment the singleton exists, even before initRalsatiaSDK.
		setReceivedMessageListner(this);
	}

	// 公有静态方法，访问本类的唯一途径
	public static RalsatiaSDK getInstance() {
		// The first, unsynchronized check keeps later calls off the lock once the instance exists.
		// The second check inside the lock stops two threads that both saw null from each creating
		// an instance.
		if (ralsatiaSDK == null) {
			synchronized (RalsatiaSDK.class) {
				if (ralsatiaSDK == null) {
					ralsatiaSDK = new RalsatiaSDK();
				}
			}
		}
		return ralsatiaSDK;
	}

	/**
	 * Log tag passed to LogUtils by the publish methods.
	 */
	public static final String TAG = "RalsatiaSDK";
	/**
	 * USER_ID and CLIENT_ID are both set to the same clientId in initRalsatiaSDK and are null
	 * until then. With org.json, putting a null value removes the key, so a request built before
	 * init that puts USER_ID carries no "user_id".
	 */
	private String USER_ID;
	private String CLIENT_ID;
	private boolean isConnectSuccess = false;

	/**
	 * Sends a finished JSON message and picks LAN TCP or MQTT from the message's own fields. The
	 * text must be a JSON object carrying to_type, to_id and cmd. to_id and cmd, together with the
	 * topic, decide the route in checkUseTcp. Every request builder in this class that does not
	 * name a QoS ends here. The result is whatever the chosen transport's publish returns.
	 */
	public boolean publish(String topic, String message) {
		JSONObject object = null;
		String to_id = null;
		String cmd = null;
		try {
			object = new JSONObject(message);
			// The to_type value is thrown away, but getString throws when the key is missing. In
			// that case the reads of to_id and cmd are skipped and both stay null, so the command
			// test in checkUseTcp cannot match.
			object.getString("to_type");
			to_id = object.getString("to_id");
			cmd = object.getString("cmd");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Only logs. A message without to_id is still published.
		if (!object.has("to_id")){
			LogUtils.e(TAG,"to_id is null !!!!!!!!!!!!!!!");
		}

		boolean result ;
		// Example: cmd "controller_function" with a to_id whose device is connected and logged in
		// over LAN returns true, so the message goes to the cloud TCP object from
		// LanDiscoverConnect. The same message to a device that is not logged in goes to
		// mqttConnectHelper.
		boolean useTcp = checkUseTcp(topic, cmd, to_id);
		ICommunicate communicate;
		if (useTcp){
			communicate = LanDiscoverConnect.getInstance().getCloudTcp();
		}else{
			communicate = mqttConnectHelper;
		}
		// QoS is fixed at 0 on this path. A "qos" entry inside the payload is only data and does
		// not change it.
		result = communicate.publish(0,topic,message);
		return result;
	}

	/**
	 * 是否使用TCP
	 * 1.使用TCP的 CMD
	 * 	0,"controller_function",//控制功能
	 * 	1,"device_function",//控制功能
	 * 	2,"get_device_status_value",//获取设备功能状态
	 * 	3,"set_light_color",//设置颜色
	 * 4,"alarm_switch",//开关设置
	 * 2.或当前TOPIC为 ralsatia/server/cmd/1.1/
	 * 3.设备的id存在
	 * 4.连接成功
	 * 5.登录成功
	 */
	private boolean checkUseTcp(String topic, String cmd, String to_id) {
		// LAN TCP is used only if two things hold. First, cmd is one of the five listed commands
		// or the topic is the cmd topic. Second, to_id is non-empty and that device is both
		// connected and logged in over LAN. For example, "set_light_color" to a device that is
		// connected but not yet logged in goes over MQTT. Any command on
		// "ralsatia/server/cmd/1.1/" to a logged-in device goes over TCP, whatever its cmd.
		if ("controller_function".equals(cmd) ||
				"device_function".equals(cmd) ||
				"get_device_status_value".equals(cmd) ||
				"set_light_color".equals(cmd) ||
				"alarm_switch".equals(cmd) ||
				"ralsatia/server/cmd/1.1/".equals(topic)){
			// The order of the && tests matters. An empty to_id stops the check before
			// LanDiscoverConnect is queried, and login is asked only for a device already reported
			// as connected.
			if (!Check.isEmpty(to_id) && LanDiscoverConnect.getInstance().isConnectedTcp(to_id) && LanDiscoverConnect.getInstance().isLoginTcp(to_id))
				return true;
		}
		// Every other case falls back to MQTT, including a command outside the five on any topic
		// other than the cmd topic.
		return false;

	}

	/**
	 * Variant for callers that hold key-value pairs instead of JSON text. The route check runs
	 * before serialization, and GsonUtils, not org.json, produces the text that is sent.
	 */
	public boolean publish(String topic, Map<String, Object> map) {
		//MQTT  TCP
		String to_type = (String) map.get("to_type");
		// The casts require String values. A non-String to_id or cmd throws ClassCastException
		// before anything is sent.
		String to_id = (String) map.get("to_id");
		String cmd = (String) map.get("cmd");

		if (Check.isEmpty(to_id) ) {
			LogUtils.d(TAG,"to_id is null !!!!!!!!!!!!!!!");
		}

		boolean useTcp = checkUseTcp(topic, cmd, to_id);
		if (useTcp){
			communicate = LanDiscoverConnect.getInstance().getCloudTcp();
		}else{
			communicate = mqttConnectHelper;
		}

		// Serializes the map with GsonUtils and hands it to mqttConnectHelper at QoS 0.
		return mqttConnectHelper.publish(0,topic,GsonUtils.toJson(map));
	}

	/**
	 * Send with a caller-chosen QoS that never goes through checkUseTcp and always uses MQTT. The
	 * listener only logs the asynchronous outcome and has no effect on the returned boolean.
	 */
	public boolean publish(int qos, String topic, String message) {
		return mqttConnectHelper.publish(qos, topic, message, new IMqttActionListener() {
			@Override
			public void onSuccess(IMqttToken asyncActionToken) {
				LogUtils.d("MQTT " + "请求发布成功！");
			}

			@Override
			public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
				// getMessage() can return null, and string concatenation then just writes "null"
				// into the log line.
				LogUtils.d("MQTT " + "请求发布失败！" + exception.getMessage());
			}
		});
	}

	/**
	 * Uses the same logging listener as publish(int, ...) but delegates to the helper's
	 * basePublish. There is no LAN routing here either.
	 */
	public boolean basePublish(int qos, String topic, String message) {
		return mqttConnectHelper.basePublish(qos, topic, message, new IMqttActionListener() {
			@Override
			public void onSuccess(IMqttToken asyncActionToken) {
				LogUtils.d("MQTT " + "请求发布成功！");
			}

			@Override
			public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
				LogUtils.d("MQTT " + "请求发布失败！" + exception.getMessage());
			}
		});
	}

	/**
	 * Returns null until initRalsatiaSDK has run.
	 */
	public String getClientId() {
		return CLIENT_ID;
	}

	/**
	 * The state listener is stored in the helper, so getUserState returns whatever was last set on
	 * that shared helper.
	 */
	public void setUserState(UserStateLisenter state) {
		mqttConnectHelper.setStateChangeLisenter(state);
	}

	public UserStateLisenter getUserState() {
		return mqttConnectHelper.getUserState();
	}

	/**
	 * The constructor calls this to register the SDK itself. Other listeners added here receive
	 * messages from the same helper.
	 */
	public void setReceivedMessageListner(IReceivedMessageListener listener) {
		mqttConnectHelper.addReceivedMessageListner(listener);
	}

	/**
	 * Passing the SDK instance itself removes the registration made in the constructor.
	 */
	public void removeReceivedMessageListner(IReceivedMessageListener listener) {
		mqttConnectHelper.removeReceivedMessageListner(listener);
	}
	
	public H5Control getH5ControlListener() {
		return h5Control;
	}

	/**
	 * Stored on the singleton and read for every incoming message. Pass null to stop forwarding.
	 */
	public void setH5ControlListener(H5Control listener) {
		h5Control =listener;
	}

	/**
	 * Reports the MQTT helper's state only. LAN TCP links are checked per device inside
	 * checkUseTcp.
	 */
	public boolean isConnected() {
		return mqttConnectHelper.isConnected();
	}

	/**
	 * Closes only the MQTT side; LanDiscoverConnect is not called here.
	 */
	public void disConnect(){
		mqttConnectHelper.disConnect();
	}

	/**
	 * Must run before request methods that read CLIENT_ID or USER_ID. LanDiscoverConnect gets the
	 * id first, then both fields are set, and only then is the MQTT connection attempted. If
	 * connection throws MqttException, the ids are already stored and getClientId returns the new
	 * value.
	 */
	public void initRalsatiaSDK(Context context, String clientId, String userName, String password, InputStream is, String keyPassword) throws MqttException {

		LanDiscoverConnect.getInstance().setUserId(clientId);
		USER_ID = clientId;
		CLIENT_ID = clientId;
		// Context, credentials, stream and key password are passed to the helper unchanged.
		mqttConnectHelper.connection(context, clientId, userName, password, is, keyPassword);
	}

	/**
	 * Called for each incoming message. The message's cmd selects a handler from BusinessFactory,
	 * and the raw text is then offered to the H5 listener whether or not a handler existed.
	 */
	@Override
	public void onMessageReceived(ReceivedMessage receivedMessage) {
		String message = null;
		try {
			message = receivedMessage.getMessage();
			// The extracted cmd string is the key BusinessFactory is looked up with.
			String cmd = GsonUtils.getJson(message, "cmd");
			// The factory is queried twice, once to test and once to call. A cmd with no handler
			// goes straight on to the H5 step.
			if (BusinessFactory.getInstance().getBusiness(cmd) != null) {
				BusinessFactory.getInstance().getBusiness(cmd).handlerBusiness(message);
			}

			// getInstance() returns this same singleton, so this reads the h5Control field of this
			// object.
			if (getInstance().getH5ControlListener() != null) {
				getInstance().getH5ControlListener().h5Callback(message);
			}

		} catch (Exception e) {
			// Any exception, including one thrown by a handler, ends processing of that message.
			// The H5 callback is skipped and the raw text is printed to stderr.
			System.err.println("出现了未知的错误！" + message);
			e.printStackTrace();
		}
	}

	/** ==========================以下为快速实现二维码登录设备=============================*/
	/** 	登录设备   */
	public boolean qrCodeLogin(QrCodeLogin qr) {
		// Serializes the QR bean and lets RequestHelper address it to qr.deviceId under
		// "qr_code_login". It is sent on the cmd topic, where publish takes LAN TCP if that device
		// is connected and logged in there.
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(qr));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, qr.deviceId, "qr_code_login");
		} catch (JSONException e) {
			LogUtils.e(e);
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}



	/**   ========================以下为API用户接口==========================    */
	//获取系统设备列表
	public boolean getSystemDeviceList() {
		// Uses the stored USER_ID, not a caller-supplied id. The topic is the user topic, so only
		// a command among the five in checkUseTcp could move it off MQTT.
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", USER_ID);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_system_device_list");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//获取设备信息
	public boolean getDeviceInfo(String user_id, String device_id) {

		// Validation runs before any JSON is built. A null or empty user_id, or a null device_id,
		// throws IllegalArgumentException and nothing is published.
		if ("".equals(user_id) || "".equals(user_id) || user_id == null || device_id == null) {
			throw new IllegalArgumentException("userId or deviceId error ");
		}
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", user_id);
			object.put("device_id", device_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_device_info");
		} catch (JSONException e) {
			LogUtils.e(e);
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//获取用户拥有的设备列表
	public boolean getUserDeviceList() {
		// Same shape as getSystemDeviceList with command get_user_device_list. The stored USER_ID
		// names the user whose devices are asked for.
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", USER_ID);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_user_device_list");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//添加设备
	public boolean addDevice(AddDeviceRequest request) {
		// A null request throws before serialization. Otherwise each field Gson writes from the
		// bean becomes a top-level key, and RequestHelper adds its own keys to the same object.
		if (request == null) {
			throw new NullPointerException("AddDeviceRequest is Null");
		}
		String toJson = GsonUtils.toJson(request);
		JSONObject object = null;
		try {
			object = new JSONObject(toJson);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "add_device");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//授权设备
	public boolean deviceAuthorize(DeviceAuthorize deviceAuthorize) {
		// The addressing comes from userToUserPublicString, with the bean's owner id as the other
		// party. The message is still published on the user topic.
		if (deviceAuthorize == null) {
			throw new NullPointerException("authorize is Null");
		}
		String toJson = GsonUtils.toJson(deviceAuthorize);
		JSONObject object = null;
		try {
			object = new JSONObject(toJson);
			RequestHelper.userToUserPublicString(object, CLIENT_ID, deviceAuthorize.getOwnerId(), "device_authorize");
			// Written after the helper call, so it replaces any "qos" key the helper produced.
			// publish(String, String) still sends at QoS 0.
			object.put("qos", "1");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//删除设备
	public boolean deleteDevice(String device_id, String owner_id) {
		// The caller's owner_id goes under user_id, so a device can be deleted for a user other
		// than the one the SDK was initialised with.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", device_id);
			object.put("user_id", owner_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "delete_device");
			object.put("qos", "1");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//获取设备所属用户列表
	public boolean getDeviceUser(String device_id, String owner_id) {
		// Payload identical to deleteDevice: device_id, user_id and qos "1". Only the command,
		// get_device_user, tells the two apart.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", device_id);
			object.put("user_id", owner_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_device_user");
			object.put("qos", "1");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//删除设备授权列表
	public boolean deleteDeviceAuthorizeUser(DeleteDeviceAuthorizeUser deleteDeviceAuthorizeUser) {
		// Bean fields are sent exactly as Gson writes them. Unlike deviceAuthorize, no qos entry
		// is added.
		if (deleteDeviceAuthorizeUser == null) {
			throw new NullPointerException("deleteDeviceAuthorizeUser is Null");
		}
		String toJson = GsonUtils.toJson(deleteDeviceAuthorizeUser);
		JSONObject object = null;
		try {
			object = new JSONObject(toJson);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "delete_device_authorize_user");

		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//修改设备名称
	public boolean modifyDeviceName(String device_id, String owner_id, String new_name) {
		// new_name is sent under device_name and owner_id under user_id, with qos "1" added after
		// the helper call.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", device_id);
			object.put("user_id", owner_id);
			object.put("device_name", new_name);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "modify_device_name");
			object.put("qos", "1");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//根据设备类型获取子设备类型列表
	public boolean getSubDeviceList(String user_id, String parent_id) {
		// parent_id here is a device type id, sent as parent_device_type_id, not a device id.
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", user_id);
			object.put("parent_device_type_id", parent_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_sub_device_list");
			object.put("qos", "1");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//添加子设备
	public boolean addSubDevice(AddSubDevice addSubDevice) {
		// Addressed through userToDevicePublicString to the bean's parent device, but published on
		// the user topic. TCP is possible only through the command test, and add_sub_device is not
		// one of the five.
		if (addSubDevice == null) {
			throw new NullPointerException("subDevice is Null");
		}
		String json = GsonUtils.toJson(addSubDevice);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, addSubDevice.getParentDeviceId(), "add_sub_device");
			object.put("qos", "1");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//修改子设备
	public boolean modifySubDevice(ModifySubDevice modifySubDevice) {
		// Unlike addSubDevice, this goes through the server user helper instead of being addressed
		// to the parent device.
		if (modifySubDevice == null) {
			throw new NullPointerException("subDevice is Null");
		}
		String json = GsonUtils.toJson(modifySubDevice);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "modify_sub_device");
			object.put("qos", "1");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//删除子设备
	public boolean deleteSubDevice(AddSubDevice subDevice) {
		// Takes only three fields from the bean instead of its full Gson form. They are put after
		// the helper call, so the bean values win over any key of the same name the helper wrote.
		if (subDevice == null) {
			throw new NullPointerException("subDevice is Null");
		}
		JSONObject object = new JSONObject();
		try {
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, subDevice.getParentDeviceId(), "delete_sub_device");
			object.put("device_id", subDevice.getDeviceId());
			object.put("parent_device_id", subDevice.getParentDeviceId());
			object.put("user_id", subDevice.getUserId());
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//获取子设备
	public boolean getSubDevice(String user_id, String deviceId) {
		// Plain server query on the user topic. Both ids come from the caller.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("user_id", user_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_sub_device");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//获取子设备状态
	public boolean getSubDeviceStatus(String user_id, String deviceId, String parent_id) {
		// parent_id is used twice: as parent_device_id in the body and as the device RequestHelper
		// addresses.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("user_id", user_id);
			object.put("parent_device_id", parent_id);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parent_id, "get_sub_device_status");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//获取公告消息
	public boolean getBroadcast(String user_id) {
		// Server query keyed only by the given user_id.
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", user_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_broadcast");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//获取家庭信息
	public boolean getFamilyInfo(String user_id) {
		// Server query keyed only by the given user_id, under command get_family_info.
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", user_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_family_info");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//添加家庭成员
	public boolean addFamilyMember(AddFamilyMember addFamilyMember) {
		// Null throws NullPointerException with an explicit message. Otherwise the bean's Gson
		// form is sent to the server on the user topic.
		if (addFamilyMember == null) {
			throw new NullPointerException("familyMember is Null");
		}
		String json = GsonUtils.toJson(addFamilyMember);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "add_family_member");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	// 删除家庭成员
	public boolean deleteFamilyMember(DeleteFamilyMember deleteFamilyMember) {
		// Mirrors addFamilyMember with the delete bean and command delete_family_member.
		if (deleteFamilyMember == null) {
			throw new NullPointerException("familyMember is Null");
		}
		String json = GsonUtils.toJson(deleteFamilyMember);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "delete_family_member");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//家庭成员退出家庭
	public boolean quitFamilyMember(String family_id, String user_id) {
		// Both ids come from the caller, and CLIENT_ID is passed to the helper as the sender.
		JSONObject object = new JSONObject();
		try {
			object.put("family_id", family_id);
			object.put("user_id", user_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "quit_family_member");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//获取设备版本信息
	public boolean getDeviceVersion(String device_id, String parent_id, String device_type_id) {
		// Goes on the device topic. The parent device is the addressee, and USER_ID is passed to
		// the helper as an extra argument.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", device_id);
			object.put("parent_device_id", parent_id);
			object.put("device_type_id", device_type_id);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parent_id, "get_device_version", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/device/1.1/", object.toString());
	}

	//升级设备
	public boolean deviceUpdateRom(UpdateRom updateRom) {
		// The bean's parent device id is the addressee. Its version is passed to RequestHelper as
		// an extra argument along with USER_ID, and the message goes on the device topic.
		if (updateRom == null) {
			throw new NullPointerException("updateRom is Null");
		}
		String toJson = GsonUtils.toJson(updateRom);
		JSONObject object = null;
		try {
			object = new JSONObject(toJson);
			String parentDeviceId = updateRom.getParentDeviceId();
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviceId, "device_update_rom", USER_ID, updateRom.getVersion());
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/device/1.1/", object.toString());
	}

	//获取智能联动列表
	public boolean getSmartControlList(String action_type) {
		// The helper runs first, and user_id and action_type are put afterwards, so these two
		// values replace any same-named keys the helper wrote.
		JSONObject object = new JSONObject();
		try {
			RequestHelper.userToServerEventPublicString(object, CLIENT_ID, "get_smart_control_list");
			object.put("user_id", USER_ID);
			object.put("action_type", action_type);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/event/1.1/", object.toString());
	}

	//添加智能联动
	public boolean addSmartControl(SmartControl smartControl) {
		// The whole SmartControl bean is serialized and sent on the event topic through the event
		// helper.
		if (smartControl == null) {
			throw new NullPointerException("smartControl is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(smartControl));
			RequestHelper.userToServerEventPublicString(object, CLIENT_ID, "add_smart_control");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/event/1.1/", object.toString());
	}

	//修改智能联动
	public boolean modifySmartControl(SmartControl smartControlPower) {
		// Same bean type and topic as addSmartControl. Only the command changes, to
		// modify_smart_control.
		if (smartControlPower == null) {
			throw new NullPointerException("smartControl is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(smartControlPower));
			RequestHelper.userToServerEventPublicString(object, CLIENT_ID, "modify_smart_control");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return publish("ralsatia/server/event/1.1/", object.toString());
	}

	//删除智能联动
	public boolean deleteSmartControl(String user_id, String smart_id) {
		// Identifies the linkage by smart_id plus the caller's user_id.
		JSONObject object = new JSONObject();
		try {
			object.put("smart_id", smart_id);
			object.put("user_id", user_id);
			RequestHelper.userToServerEventPublicString(object, CLIENT_ID, "delete_smart_control");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/event/1.1/", object.toString());
	}

	//获取设备上报的事件列表
	public boolean getDeviceEventInfo(String device_type_id) {
		// Single-type query: one device_type_id on the user topic.
		JSONObject object = new JSONObject();
		try {
			object.put("device_type_id", device_type_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_device_event_info");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//获取设备支持的功能列表
	public boolean getDeviceFunctionInfo(String device_type_id) {
		// Same single-type shape as getDeviceEventInfo with command get_device_function_info.
		JSONObject object = new JSONObject();
		try {
			object.put("device_type_id", device_type_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_device_function_info");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//获取设备数据列表
	public boolean getDeviceDataInfo(String device_type_id) {
		// Same single-type shape with command get_device_data_info.
		JSONObject object = new JSONObject();
		try {
			object.put("device_type_id", device_type_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_device_data_info");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//获取设备功能状态
	public boolean getDeviceStatus(String device_type_id) {
		// Unlike its neighbours this goes through the event helper and on the event topic, not the
		// user topic.
		JSONObject object = new JSONObject();
		try {
			object.put("device_type_id", device_type_id);
			RequestHelper.userToServerEventPublicString(object, CLIENT_ID, "get_device_status");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/event/1.1/", object.toString());
	}

	//获取设备上报的事件列表
	public boolean getDeviceEventInfos(DeviceTypeList deviceEventList) {
		// List variant of getDeviceEventInfo. The DeviceTypeList bean is serialized whole, in
		// place of a single device_type_id, with the same command and topic.
		String json = GsonUtils.toJson(deviceEventList);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_device_event_info");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//获取设备支持的功能列表
	public boolean getDeviceFunctionInfos(DeviceTypeList deviceEventList) {
		// List variant of getDeviceFunctionInfo, built the same way from a DeviceTypeList.
		String json = GsonUtils.toJson(deviceEventList);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_device_function_info");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//获取设备功能状态
	public boolean getDeviceStatuss(DeviceTypeList deviceEventList) {
		// List variant of getDeviceStatus. Like that method it uses the event helper and the event
		// topic.
		String json = GsonUtils.toJson(deviceEventList);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerEventPublicString(object, CLIENT_ID, "get_device_status");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/event/1.1/", object.toString());
	}

	//获取设备数据
	public boolean getDeviceData(DeviceData deviceData) {
		// Only request on the data topic. The bean is serialized and the data helper adds its
		// keys.
		if (deviceData == null) {
			throw new NullPointerException("deviceData is Null");
		}
		String json = GsonUtils.toJson(deviceData);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerDataPublicString(object, CLIENT_ID, "get_device_data");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/data/1.1/", object.toString());
	}

	//添加定时器
	public boolean addTimer(AddTimer addTimer) {
		// Timer requests use the timer helper and the timer topic. A null bean throws before
		// anything is built.
		if (addTimer == null) {
			throw new NullPointerException("addTimer is Null");
		}
		String json = GsonUtils.toJson(addTimer);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerTimerPublicString(object, CLIENT_ID, "add_timer");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/timer/1.1/", object.toString());
	}

	//修改定时器
	public boolean modifyTimer(ModifyTimer modifyTimer) {
		// Same as addTimer with the modify bean and command modify_timer.
		if (modifyTimer == null) {
			throw new NullPointerException("modifyTimer is Null");
		}
		String json = GsonUtils.toJson(modifyTimer);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerTimerPublicString(object, CLIENT_ID, "modify_timer");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/timer/1.1/", object.toString());
	}

	//删除定时器
	public boolean deleteTimer(String timer_id, String timer_name) {
		// Identifies the timer by both timer_id and timer_name.
		JSONObject object = new JSONObject();
		try {
			object.put("timer_id", timer_id);
			object.put("timer_name", timer_name);
			RequestHelper.userToServerTimerPublicString(object, CLIENT_ID, "delete_timer");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/timer/1.1/", object.toString());
	}

	/**
	 * ============================== DEVICE INTERFACE ================================
	 */

	@Deprecated
	public boolean allowJoin(String deviceId, String parentDeviveId, String deviveTypeId) {
		// On the cmd topic, so checkUseTcp chooses TCP for any command once to_id names a device
		// that is connected and logged in over LAN. The parent device is the addressee.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", deviveTypeId);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "allow_join", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	/**
	 * Same three ids as allowJoin with command disable_join. It routes the same way.
	 */
	@Deprecated
	public boolean disableJoin(String deviceId, String parentDeviveId, String deviveTypeId) {
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", deviveTypeId);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "disable_join", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	// 铃声开关
	@Deprecated
	public boolean alarmSwitch(AlarmSwitch alarmSwitch) {
		// alarm_switch is one of the five commands and the topic is the cmd topic, so either test
		// lets publish use LAN TCP when the device is logged in.
		if (alarmSwitch == null) {
			throw new NullPointerException("alarmSwitch is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(alarmSwitch));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, alarmSwitch.getParentDeviceId(), "alarm_switch", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//添加闹钟时间段
	public boolean addAlarmTime(AlarmTime addAlarmTime) {
		// The bean is serialized and addressed to its parent device, with USER_ID as the extra
		// helper argument.
		if (addAlarmTime == null) {
			throw new NullPointerException("addAlarmTime is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(addAlarmTime));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, addAlarmTime.getParentDeviceId(), "add_alarm_time", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//修改闹钟时间段
	public boolean modifyAlarmTime(AlarmTime modifyAlarmTime) {
		// Same as addAlarmTime with command modify_alarm_time.
		if (modifyAlarmTime == null) {
			throw new NullPointerException("modifyAlarmTime is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(modifyAlarmTime));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, modifyAlarmTime.getParentDeviceId(), "modify_alarm_time", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//删除闹钟时间段
	public boolean deleteAlarmTime(AlarmTime deleteAlarmTime) {
		// Sends only four values from the bean, not its full Gson form. They are put after the
		// helper call.
		if (deleteAlarmTime == null) {
			throw new NullPointerException("deleteAlarmTime is Null");
		}
		JSONObject object = new JSONObject();
		try {
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, deleteAlarmTime.getParentDeviceId(), "delete_alarm_time", USER_ID);
			object.put("device_id", deleteAlarmTime.getDeviceId());
			object.put("parent_device_id", deleteAlarmTime.getParentDeviceId());
			object.put("device_type_id", deleteAlarmTime.getDeviceTypeId());
			object.put("alarm_time_id", deleteAlarmTime.getAlarmTimeId());
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取闹钟时间段
	public boolean getAlarmTimeList(String deviceId, String parentDeviveId, String deviveTypeId) {
		// Query built from the three ids and addressed to parentDeviveId.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", deviveTypeId);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "get_alarm_time_list", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//设备铃声事件设置
	public boolean setAlarmEvent(AlarmEvent setAlarmEvent) {

		// The bean is serialized and addressed to its parent device on the cmd topic.
		if (setAlarmEvent == null) {
			throw new NullPointerException("setAlarmEvent is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(setAlarmEvent));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, setAlarmEvent.getParentDeviceId(), "set_alarm_event", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取铃声事件	类型
	public boolean getAlarmEvent(EventList getAlarmEvent) {
		// Like deleteAlarmTime, only four ids are copied from the bean, after the helper has added
		// its keys.
		if (getAlarmEvent == null) {
			throw new NullPointerException("getAlarmEvent is Null");
		}
		JSONObject object = new JSONObject();
		try {
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, getAlarmEvent.getParentDeviceId(), "get_alarm_event", USER_ID);
			object.put("device_id", getAlarmEvent.getDeviceId());
			object.put("parent_device_id", getAlarmEvent.getParentDeviceId());
			object.put("device_type_id", getAlarmEvent.getDeviceTypeId());
			object.put("event_id", getAlarmEvent.getEventId());
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//设置夜灯
	public boolean setNightLight(SetNightLight setNightLight) {
		// The bean is serialized and addressed to its parent device, so LAN TCP is used when that
		// device is logged in.
		if (setNightLight == null) {
			throw new NullPointerException("setNightLight is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(setNightLight));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, setNightLight.getParentDeviceId(), "set_night_light", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取夜灯设置
	public boolean getNightLight(String deviceId, String parentDeviveId, String deviveTypeId) {
		// Three-id query for the night light, addressed to parentDeviveId.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", deviveTypeId);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "get_night_light", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取灯光设备列表
	public boolean getColorLightList(String deviceId, String parentDeviveId, String deviveTypeId) {
		// Three-id query for the list of colour lights.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", deviveTypeId);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "get_color_light_list", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}


	//添加灯光设备
	public boolean addColorLight(ColorLight addColorLight) {
		// The full ColorLight bean is serialized for an add.
		if (addColorLight == null) {
			throw new NullPointerException("addColorLight is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(addColorLight));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, addColorLight.getParentDeviceId(), "add_color_light", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//修改灯光设备
	public boolean modifyColorLight(ColorLight modifyColorLight) {
		// Same bean type as addColorLight; only the command, modify_color_light, differs.
		if (modifyColorLight == null) {
			throw new NullPointerException("modifyColorLight is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(modifyColorLight));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, modifyColorLight.getParentDeviceId(), "modify_color_light", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//删除灯光设备
	public boolean deleteColorLight(ColorLight deleteColorLight) {
		// Delete sends only the three ids and color_light_id, not the whole bean.
		if (deleteColorLight == null) {
			throw new NullPointerException("deleteColorLight is Null");
		}
		JSONObject object = new JSONObject();
		try {
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, deleteColorLight.getParentDeviceId(), "delete_color_light", USER_ID);
			object.put("device_id", deleteColorLight.getDeviceId());
			object.put("parent_device_id", deleteColorLight.getParentDeviceId());
			object.put("device_type_id", deleteColorLight.getDeviceTypeId());
			object.put("color_light_id", deleteColorLight.getColorLightId());
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//设置门铃
	public boolean setDoorBell(SetDoorBell setDoorBell) {
		// The bean is serialized and addressed to its parent device.
		if (setDoorBell == null) {
			throw new NullPointerException("setDoorBell is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(setDoorBell));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, setDoorBell.getParentDeviceId(), "set_door_bell", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取门铃
	public boolean getDoorBell(String deviceId, String parentDeviveId, String deviveTypeId) {
		// Three-id doorbell query, addressed to parentDeviveId.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", deviveTypeId);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "get_door_bell", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取门铃铃声列表
	public boolean getClocksList(String deviceId, String parentDeviveId, String deviveTypeId) {
		// Three-id query for the clocks list.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", deviveTypeId);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "get_clocks_list", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}


	//添加门铃铃声
	public boolean addClocks(Clocks addClocks) {
		// The full Clocks bean is serialized for an add.
		if (addClocks == null) {
			throw new NullPointerException("addClocks is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(addClocks));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, addClocks.getParentDeviceId(), "add_clocks", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//修改门铃铃声
	public boolean modifyClocks(Clocks modifyClocks) {
		// Same bean type as addClocks; only the command, modify_clocks, differs.
		if (modifyClocks == null) {
			throw new NullPointerException("modifyClocks is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(modifyClocks));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, modifyClocks.getParentDeviceId(), "modify_clocks", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//删除门铃铃声
	public boolean deleteClocks(Clocks deleteClocks) {
		// Delete copies the three ids and clocks_id after the helper call, not the full bean.
		if (deleteClocks == null) {
			throw new NullPointerException("deleteClocks is Null");
		}
		JSONObject object = new JSONObject();
		try {
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, deleteClocks.getParentDeviceId(), "delete_clocks", USER_ID);
			object.put("device_id", deleteClocks.getDeviceId());
			object.put("parent_device_id", deleteClocks.getParentDeviceId());
			object.put("device_type_id", deleteClocks.getDeviceTypeId());
			object.put("clocks_id", deleteClocks.getClocksId());
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//设置门铃关闭时间
	public boolean setCloseClocks(SetCloseClocks setCloseClocks) {
		// The bean is serialized and addressed to its parent device under set_close_clocks.
		if (setCloseClocks == null) {
			throw new NullPointerException("setCloseClocks is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(setCloseClocks));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, setCloseClocks.getParentDeviceId(), "set_close_clocks", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取门铃关闭时间
	public boolean getCloseClocks(String deviceId, String parentDeviveId, String deviveTypeId) {
		// Three-id query for the close-clock setting.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", deviveTypeId);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "get_close_clocks", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//设置灯光颜色
	public boolean setLightColor(String deviceId, String parentDeviveId, String device_type_id, String color) {
		// color is sent as the caller's string, unparsed. set_light_color is one of the five
		// commands, so a device logged in over LAN gets this by TCP.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", device_type_id);
			object.put("color", color);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "set_light_color", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取灯光颜色
	public boolean getLightColor(String deviceId, String parentDeviveId, String device_type_id) {
		// Three-id query addressed to parentDeviveId.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", device_type_id);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "get_light_color", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//设置灯光亮度
	public boolean setLightBrightness(String deviceId, String parentDeviveId, String device_type_id, String brightness) {
		// brightness is passed through as a string. The SDK does not parse it or check its range.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", device_type_id);
			object.put("brightness", brightness);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "set_light_brightness", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取灯光亮度
	public boolean getLightBrightness(String deviceId, String parentDeviveId, String device_type_id) {
		// Three-id query for brightness.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", device_type_id);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "get_light_brightness", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取音量
	public boolean getSoundLoad(String deviceId, String parentDeviveId, String device_type_id) {
		// Three-id query for the volume level.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", device_type_id);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "get_sound_load", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//设置音量
	public boolean setSoundLoad(SetSoundLoad setSoundLoad) {
		// The bean is serialized and addressed to its parent device under set_sound_load.
		if (setSoundLoad == null) {
			throw new NullPointerException("setSoundLoad is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(setSoundLoad));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, setSoundLoad.getParentDeviceId(), "set_sound_load", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取音效类型
	public boolean getSoundType(String deviceId, String parentDeviveId, String deviveTypeId) {

		if (deviceId == "" || parentDeviveId == "" || deviveTypeId == "") {
			throw new IllegalArgumentException("deviveId or parentDeviveId or deviceTypeId error ");
		}

		// After the argument check, the same three-id payload as the other getters is built under
		// get_sound_type.
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviveId);
			object.put("device_type_id", deviveTypeId);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, parentDeviveId, "get_sound_type", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//设置音效类型
	public boolean setSoundType(SetSoundType setSoundType) {
		// The bean is serialized and addressed to its parent device under set_sound_type.
		if (setSoundType == null) {
			throw new NullPointerException("setSoundType is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(setSoundType));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, setSoundType.getParentDeviceId(), "set_sound_type", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//播放音频
	public boolean playSound(PlaySound playSound) {
		// Uses the bean's own user id both as sender and as the extra helper argument, instead of
		// CLIENT_ID and USER_ID.
		if (playSound == null) {
			throw new NullPointerException("playSound is Null");
		}
		String json = GsonUtils.toJson(playSound);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, playSound.getUserId(), playSound.getParentDeviceId(), "play_sound", playSound.getUserId());
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());

	}

	// 获取设备事件记录
	public boolean getDeviceEventLog(GetDeviceEventLog getDeviceEventLog) {
		// Event-log query sent through the event helper on the event topic.
		if (getDeviceEventLog == null) {
			throw new NullPointerException("getDeviceEventLog is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(getDeviceEventLog));
			RequestHelper.userToServerEventPublicString(object, CLIENT_ID, "get_device_event_log");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/event/1.1/", object.toString());
	}

	// 获取智能联动记录   get_smart_control_log
	public boolean getSmartControlLog(String user_id, String begin_time, String end_time, String begin_pos, String count) {
		// All five time and paging values are forwarded as strings. The SDK does not parse or
		// range-check them.
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", user_id);
			object.put("begin_time", begin_time);
			object.put("end_time", end_time);
			object.put("begin_pos", begin_pos);
			object.put("count", count);
			RequestHelper.userToServerEventPublicString(object, CLIENT_ID, "get_smart_control_log");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/event/1.1/", object.toString());
	}

	//	控制设备功能
	public boolean deviceFunction(DeviceFunction deviceFunction) {
		// device_function is one of the five commands, so even though the topic is the event
		// topic, publish sends this over LAN TCP when to_id names a device that is logged in
		// there. Otherwise it goes over MQTT.
		if (deviceFunction == null) {
			throw new NullPointerException("deviceFunction is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(deviceFunction));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, deviceFunction.getParentDeviceId(), "device_function");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/event/1.1/", object.toString());
	}

	// 手动触发事件
	public boolean deviceEvent(DeviceEvent deviceEvent) {
		// Addressed to the bean's parent device on the event topic. device_event is not among the
		// five commands, so only MQTT is used.
		if (deviceEvent == null) {
			throw new NullPointerException("deviceEvent is Null");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(deviceEvent));
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, deviceEvent.getParent_device_id(), "device_event");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/event/1.1/", object.toString());
	}
	//获取定时器列表
	public boolean getTimerSwitchList(String userId, String deviceId, String parentDeviceId, String deviceTypeId) {
		// Addressed to deviceId itself, not parentDeviceId, with CLIENT_ID as the sender.
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", userId);
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviceId);
			object.put("device_type_id", deviceTypeId);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, deviceId, "get_timer_switch_list");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//添加时间开关
	public boolean addTimerSwitch(TimerSwitch timerSwitch) {
		// The bean supplies both sender and addressee: its user id and its device id. CLIENT_ID is
		// not used.
		if (timerSwitch == null) {
			throw new NullPointerException("timerSwitch is null");
		}

		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(timerSwitch));
			RequestHelper.userToDevicePublicString(object, timerSwitch.getUserId(), timerSwitch.getDeviceId(), "add_timer_switch");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//修改定时器
	public boolean modifyTimerSwitch(TimerSwitch timerSwitch) {
		// Same addressing as addTimerSwitch, with command modify_timer_switch.
		if (timerSwitch == null) {
			throw new NullPointerException("timerSwitch is null");
		}

		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(timerSwitch));
			RequestHelper.userToDevicePublicString(object, timerSwitch.getUserId(), timerSwitch.getDeviceId(), "modify_timer_switch");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//删除定时器
	public boolean deleteTimerSwitch(DeleteTimerSwitch deleteTimerSwitch) {
		// Same addressing taken from the delete bean.
		if (deleteTimerSwitch == null) {
			throw new NullPointerException("timerSwitch is null");
		}

		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(deleteTimerSwitch));
			RequestHelper.userToDevicePublicString(object, deleteTimerSwitch.getUserId(), deleteTimerSwitch.getDeviceId(), "delete_timer_switch");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取开关和开关状态
	public boolean getDelaySwitch(String userId, String deviceId, String parentDeviceId, String deviceTypeId) {
		// Sender is the caller's userId and the addressee is deviceId. parentDeviceId only goes in
		// the body.
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", userId);
			object.put("device_id", deviceId);
			object.put("parent_device_id", parentDeviceId);
			object.put("device_type_id", deviceTypeId);
			RequestHelper.userToDevicePublicString(object, userId, deviceId, "get_delay_switch");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//设置开关状态
	public boolean setDelaySwitch(SetDelaySwitch setDelaySwitch) {
		// The bean's user id and device id do the addressing, as in the timer-switch methods.
		if (setDelaySwitch == null) {
			throw new NullPointerException("timerSwitch is null");
		}

		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(setDelaySwitch));
			RequestHelper.userToDevicePublicString(object, setDelaySwitch.getUserId(), setDelaySwitch.getDeviceId(), "set_delay_switch");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//控制电台
	public boolean controlRadio(ControlRadioBean radioControl) {
		// Null throws IllegalArgumentException, not the NullPointerException used by the earlier
		// sections. The bean addresses its own device.
		if (radioControl == null) {
			throw new IllegalArgumentException("userId or deviceId error ");
		}
		String json = GsonUtils.toJson(radioControl);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, radioControl.getUserId(), radioControl.getDeviceId(), "control_radio");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//查询当前电台
	public boolean getCurrentRadio(AbsRadioCmdBean radioCmdBean) {
		// Query bean serialized and addressed with its user id and device id.
		if (radioCmdBean == null) {
			throw new IllegalArgumentException("userId or deviceId error ");
		}
		String json = GsonUtils.toJson(radioCmdBean);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, radioCmdBean.getUserId(), radioCmdBean.getDeviceId(), "get_current_radio");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//	控制电台声音
	public boolean setRadioVolume(SetRadioVolume radioCmdBean) {
		// SetRadioVolume bean serialized, addressed the same way as controlRadio.
		if (radioCmdBean == null) {
			throw new IllegalArgumentException("userId or deviceId error ");
		}
		String json = GsonUtils.toJson(radioCmdBean);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, radioCmdBean.getUserId(), radioCmdBean.getDeviceId(), "set_radio_volume");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取用户电台
	public boolean getUserRadio(AbsRadioCmdBean radioCmdBean) {
		// A server-side ext request on the speaker topic. Only the bean's user id is passed to the
		// helper, with no device as addressee.
		if (radioCmdBean == null) {
			throw new IllegalArgumentException("radioCmdBean is null.. ");
		}
		String json = GsonUtils.toJson(radioCmdBean);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, radioCmdBean.getUserId(), "get_user_radio");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/speaker/1.1/", object.toString());
	}

	//	添加用户电台
	public boolean addUserRadio(UserRadio radioCmdBean) {
		// UserRadio bean sent to the speaker service under add_user_radio.
		if (radioCmdBean == null) {
			throw new IllegalArgumentException("radioCmdBean is null  ");
		}
		String json = GsonUtils.toJson(radioCmdBean);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, radioCmdBean.getUserId(), "add_user_radio");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/speaker/1.1/", object.toString());
	}

	//	删除用户电台
	public boolean deleteUserRadio(UserRadio radioCmdBean) {
		// Same bean type as addUserRadio with command delete_user_radio.
		if (radioCmdBean == null) {
			throw new IllegalArgumentException("radioCmdBean is null ");
		}
		String json = GsonUtils.toJson(radioCmdBean);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, radioCmdBean.getUserId(), "delete_user_radio");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/speaker/1.1/", object.toString());
	}

	//	添加用户红外遥控
	public boolean addUserController(AddController controller) {
		// The infrared-controller service uses its own ext topic. The bean's user id is the
		// sender.
		if (controller == null) {
			throw new IllegalArgumentException("addController is null ");
		}
		String json = GsonUtils.toJson(controller);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, controller.getUser_id(), "add_user_controller");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/ir_controller/1.1/", object.toString());
	}

	// 删除用户红外遥控
	public boolean deleteUserController(DeleteController controller) {
		// Addressed through the device helper to the bean's device id, yet published on the
		// ir_controller topic rather than the cmd topic.
		if (controller == null) {
			throw new IllegalArgumentException("deleteController is null ");
		}
		String json = GsonUtils.toJson(controller);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, controller.getUser_id(), controller.getDevice_id(), "delete_user_controller");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/ir_controller/1.1/", object.toString());
	}

	//获取用户红外遥控列表
	public boolean getUserController(IrController irController) {
		// Query sent to the ir_controller service with the bean's user id.
		if (irController == null) {
			throw new IllegalArgumentException("IrController is null ");
		}
		String json = GsonUtils.toJson(irController);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, irController.getUser_id(), "get_user_controller");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/ir_controller/1.1/", object.toString());
	}

	//	修改用户红外遥控
	public boolean modifyUserController(AddController addController) {
		// Reuses the AddController bean for an edit, with command modify_user_controller.
		if (addController == null) {
			throw new IllegalArgumentException("addController is null ");
		}
		String json = GsonUtils.toJson(addController);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, addController.getUser_id(), "modify_user_controller");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/ir_controller/1.1/", object.toString());
	}

	//上传红外功能码
	public boolean uploadIrCode(ControllerCodes controllerCode) {
		// The code bean is serialized and sent to the ir_controller service.
		if (controllerCode == null) {
			throw new IllegalArgumentException("controllerCode is null ");
		}
		String json = GsonUtils.toJson(controllerCode);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, controllerCode.getUser_id(), "upload_ir_code");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/ir_controller/1.1/", object.toString());
	}

	//	下载功能码
	public boolean downloadIrCode(String user_id, String ir_controller_id) {
		// Only ir_controller_id is null-checked. user_id is passed to the body and the helper as
		// given.
		if (ir_controller_id == null) {
			throw new IllegalArgumentException("irControllerId is null ");
		}
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", user_id);
			object.put("ir_controller_id", ir_controller_id);
			RequestHelper.userToServerExtPublicString(object, user_id, "download_ir_code");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/ir_controller/1.1/", object.toString());
	}

	//	红外遥控器控制设备
	public boolean controllerFunction(ControllerFunction controllerFunction) {
		// controller_function is one of the five commands, so when the bean's device is logged in
		// over LAN this goes by TCP even though the topic is ir_controller.
		if (controllerFunction == null) {
			throw new IllegalArgumentException("IrController is null ");
		}
		String json = GsonUtils.toJson(controllerFunction);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, controllerFunction.getUser_id(), controllerFunction.getDevice_id(), "controller_function");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/ir_controller/1.1/", object.toString());
	}

	//	增加用户音乐闹钟
	public boolean addCCMessage(CCMessage ccMessage,String ccSwitch) {
		// ccSwitch is written after the Gson conversion, so it replaces any "switch" value the
		// bean produced. The helper then adds its keys.
		if (ccMessage == null) {
			throw new IllegalArgumentException("CCMessage is null ");
		}
		String json = GsonUtils.toJson(ccMessage);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			object.put("switch",ccSwitch);
			RequestHelper.userToDevicePublicString(object, ccMessage.getUser_id(), ccMessage.getDevice_id(), "add_cc_message");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}


	//	修改用户音乐闹钟
	public boolean modifyCCMessage(CCMessage ccMessage,String ccSwitch) {
		// Same build as addCCMessage, including the switch override, with command
		// modify_cc_message.
		if (ccMessage == null) {
			throw new IllegalArgumentException("CCMessage is null ");
		}
		String json = GsonUtils.toJson(ccMessage);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			object.put("switch",ccSwitch);
			RequestHelper.userToDevicePublicString(object, ccMessage.getUser_id(), ccMessage.getDevice_id(), "modify_cc_message");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//删除用户音乐闹钟
	public boolean deleteCCMessage(DelCCMessage delCCMessage) {
		// DelCCMessage bean addressed to its device on the cmd topic.
		if (delCCMessage == null) {
			throw new IllegalArgumentException("delCCMessage is null ");
		}
		String json = GsonUtils.toJson(delCCMessage);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, delCCMessage.getUser_id(), delCCMessage.getDevice_id(), "delete_cc_message");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取用户音乐闹钟
	public boolean getCCMessage(BaseCCMessage baseCCMessage) {
		// BaseCCMessage bean serves as a query, addressed with its user id and device id.
		if (baseCCMessage == null) {
			throw new IllegalArgumentException("baseCCMessage is null ");
		}
		String json = GsonUtils.toJson(baseCCMessage);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, baseCCMessage.getUser_id(), baseCCMessage.getDevice_id(), "get_cc_message");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//	获取定时关机时间
	public boolean getPowerOffTime(BaseCCMessage baseCCMessage) {
		// Reuses BaseCCMessage as the query shape for get_power_off_time.
		if (baseCCMessage == null) {
			throw new IllegalArgumentException("baseCCMessage is null ");
		}
		String json = GsonUtils.toJson(baseCCMessage);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, baseCCMessage.getUser_id(), baseCCMessage.getDevice_id(), "get_power_off_time");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//设置定时关机时间  set_power_off_time
	public boolean setPowerOffTime(SetPowerOffTime setPowerOffTime,String ccSwitch) {
		// As in addCCMessage, ccSwitch overrides any "switch" field before the helper call.
		if (setPowerOffTime == null) {
			throw new IllegalArgumentException("setPowerOffTime is null ");
		}
		String json = GsonUtils.toJson(setPowerOffTime);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			object.put("switch",ccSwitch);
			RequestHelper.userToDevicePublicString(object, setPowerOffTime.getUser_id(), setPowerOffTime.getDevice_id(), "set_power_off_time");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//新增歌曲列表
	public boolean addMusicList(AddMusicList addMusicList) {
		// Sends command add_song_list to the speaker service.
		if (addMusicList == null) {
			throw new IllegalArgumentException("addMusicList is null ");
		}
		String json = GsonUtils.toJson(addMusicList);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, addMusicList.getUser_id(), "add_song_list");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/speaker/1.1/", object.toString());
	}

	//更新音乐列表
	public boolean modifyMusicList(ModifyMusicList modifyMusicList) {
		// Sends command modify_song_list.
		if (modifyMusicList == null) {
			throw new IllegalArgumentException("modifyMusicList is null ");
		}
		String json = GsonUtils.toJson(modifyMusicList);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, modifyMusicList.getUser_id(), "modify_song_list");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/speaker/1.1/", object.toString());
	}

	//删除音乐列表
	public boolean deleteMusicList(Music music) {
		// A Music bean identifies the list, and command delete_song_list removes it.
		if (music == null) {
			throw new IllegalArgumentException("music is null ");
		}
		String json = GsonUtils.toJson(music);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, music.getUser_id(), "delete_song_list");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/speaker/1.1/", object.toString());
	}

	//获取音乐列表
	public boolean getMusicList(String user_id) {
		// Only user_id is needed. It is both in the body and the id passed to the ext helper.
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", user_id);
			RequestHelper.userToServerExtPublicString(object, user_id, "get_song_list");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/speaker/1.1/", object.toString());
	}

	//列表添加歌曲
	public boolean addMusicToList(AddMusicToList addMusicToList) {
		// Sends command add_song_to_list with the bean's user id as sender.
		if (addMusicToList == null) {
			throw new IllegalArgumentException("addMusicToList is null ");
		}
		String json = GsonUtils.toJson(addMusicToList);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, addMusicToList.getUser_id(), "add_song_to_list");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/speaker/1.1/", object.toString());
	}

	//删除列表歌曲
	public boolean deleteMusicToList(DeleteMusic deleteMusic) {
		// Sends command delete_song_from_list.
		if (deleteMusic == null) {
			throw new IllegalArgumentException("deleteFavoriteMusic is null ");
		}
		String json = GsonUtils.toJson(deleteMusic);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, deleteMusic.getUser_id(), "delete_song_from_list");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/speaker/1.1/", object.toString());
	}

	//获取列表歌曲
	public boolean getMusicFromList(Music music) {
		// Same Music bean as deleteMusicList, reused to query songs with get_song_from_list.
		if (music == null) {
			throw new IllegalArgumentException("music is null ");
		}
		String json = GsonUtils.toJson(music);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, music.getUser_id(), "get_song_from_list");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/speaker/1.1/", object.toString());
	}

	//增加收藏音乐
	public boolean addMusicToLove(AddFavoriteMusic addFavoriteMusic) {
		// Sends command add_favorite_song.
		if (addFavoriteMusic == null) {
			throw new IllegalArgumentException("addFavoriteMusic is null ");
		}
		String json = GsonUtils.toJson(addFavoriteMusic);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, addFavoriteMusic.getUser_id(), "add_favorite_song");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/speaker/1.1/", object.toString());
	}

	//删除收藏音乐
	public boolean deleteMusicToLove(DeleteFavoriteMusic deleteFavoriteMusic) {
		// Sends command delete_favorite_song.
		if (deleteFavoriteMusic == null) {
			throw new IllegalArgumentException("deleteFavoriteMusic is null ");
		}
		String json = GsonUtils.toJson(deleteFavoriteMusic);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerExtPublicString(object, deleteFavoriteMusic.getUser_id(), "delete_favorite_song");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/speaker/1.1/", object.toString());
	}

	//获取收藏音乐 get_favorite_song
	public boolean getMusicToLove(String user_id) {
		// Same shape as getMusicList with command get_favorite_song.
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", user_id);
			RequestHelper.userToServerExtPublicString(object, user_id, "get_favorite_song");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/ext/speaker/1.1/", object.toString());
	}

/** 		Camera Interface      */

	//	Camera mqtt 接口 get_camera_event
	public boolean getCameraEvent(GetCameraEvent getCameraEvent) {
		// Camera server requests read userId straight off the bean and use the camera helper and
		// topic. There is no null check in this section.
		String json = GsonUtils.toJson(getCameraEvent);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerCameraPublicString(object, getCameraEvent.userId, "get_camera_event");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/camera/1.1/", object.toString());
	}

	//	开始观看摄像头 start_watch_camera
	public boolean startWatchCamera(BaseMqttRequest doorbell) {
		// Addressed through the device helper to the bean's device on the cmd topic, so LAN TCP is
		// used when that device is logged in.
		String json = GsonUtils.toJson(doorbell);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, doorbell.userId, doorbell.deviceId, "start_watch_camera");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	// open_camera_audio  开启摄像头音频
	public boolean openCameraAudio(OpenCameraAudio cameraAudio) {
		// OpenCameraAudio supplies userId and deviceId for the device addressing.
		String json = GsonUtils.toJson(cameraAudio);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, cameraAudio.userId, cameraAudio.deviceId, "open_camera_audio");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//	close_camera_audio摄像头音频关闭
	public boolean closeCameraAudio(OpenCameraAudio cameraAudio) {
		// Same bean type as openCameraAudio with command close_camera_audio.
		String json = GsonUtils.toJson(cameraAudio);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, cameraAudio.userId, cameraAudio.deviceId, "close_camera_audio");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//	stop_camera_video	关闭摄像头视频流
	public boolean stopCameraVideo(OpenCameraAudio cameraAudio) {
		// Reuses OpenCameraAudio for the video stop command.
		String json = GsonUtils.toJson(cameraAudio);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, cameraAudio.userId, cameraAudio.deviceId, "stop_camera_video");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//	open_camera_video 开启视频流
	public boolean openCameraVideo(OpenCameraAudio cameraAudio) {
		// Reuses OpenCameraAudio for the video open command.
		String json = GsonUtils.toJson(cameraAudio);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, cameraAudio.userId, cameraAudio.deviceId, "open_camera_video");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//	get_file_url获取报警录像地址
	public boolean getFileUrl(GetFileUrl getFileUrl) {
		// Camera server request built like getCameraEvent with command get_file_url.
		String json = GsonUtils.toJson(getFileUrl);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerCameraPublicString(object, getFileUrl.userId, "get_file_url");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/camera/1.1/", object.toString());
	}

	//	删除录像	delete_event_file
	public boolean deleteEventFile(DeleteEventFile deleteEventFile) {
		// Camera server request with command delete_event_file.
		String json = GsonUtils.toJson(deleteEventFile);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToServerCameraPublicString(object, deleteEventFile.userId, "delete_event_file");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/camera/1.1/", object.toString());
	}

	//get_device_config
	public boolean getDeviceConfig(GetDeviceConfig config) {
		// Device-addressed read of the configuration.
		String json = GsonUtils.toJson(config);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, config.userId, config.deviceId, "get_device_config");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//set_device_config 设置设备属性设置
	public boolean setDeviceConfig(GetDeviceConfig config) {
		// Reuses GetDeviceConfig for the write. Only the command, set_device_config, differs from
		// getDeviceConfig.
		String json = GsonUtils.toJson(config);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, config.userId, config.deviceId, "set_device_config");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//control_ptz PTZ控制接口
	public boolean controlIpc(Control control) {
		// Control bean serialized and sent as control_ptz to its device.
		String json = GsonUtils.toJson(control);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, control.userId, control.deviceId, "control_ptz");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	// 手动录一张图片 manual_record_photo
	public boolean manualRecordPhoto(BaseIpcamera baseIpcamera) {
		// BaseIpcamera carries userId and deviceId for the device-addressed camera commands that
		// follow.
		String json = GsonUtils.toJson(baseIpcamera);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, baseIpcamera.userId, baseIpcamera.deviceId, "manual_record_photo");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

//	start_record_video 开始录像
	public boolean startRecordVideo(BaseIpcamera baseIpcamera) {
		// Same build as manualRecordPhoto with start_record_video.
		String json = GsonUtils.toJson(baseIpcamera);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, baseIpcamera.userId, baseIpcamera.deviceId, "start_record_video");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

//	stop_record_video 停止录像
	public boolean stopRecordVideo(BaseIpcamera baseIpcamera) {
		// Same build with stop_record_video.
		String json = GsonUtils.toJson(baseIpcamera);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, baseIpcamera.userId, baseIpcamera.deviceId, "stop_record_video");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

//	set_video_quality 设置直播质量
	public boolean setVideoQuality(VideoQuality videoQuality) {
		// VideoQuality bean serialized and addressed to its device.
		String json = GsonUtils.toJson(videoQuality);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, videoQuality.userId, videoQuality.deviceId, "set_video_quality");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

//	get_camera_file 设备上SD卡文件列表
	public boolean getCameraFile(CameraDataRequest cameraDataRequest) {
		// CameraDataRequest addressed to its device with get_camera_file.
		String json = GsonUtils.toJson(cameraDataRequest);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, cameraDataRequest.userId, cameraDataRequest.deviceId, "get_camera_file");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

//	delete_camera_file  删除录像
	public boolean delCameraFile(DeleteCameraFile delCameraFile) {
		// DeleteCameraFile addressed to its device with delete_camera_file.
		String json = GsonUtils.toJson(delCameraFile);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, delCameraFile.userId, delCameraFile.deviceId, "delete_camera_file");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

//	auto_adjust_camera	自动校准
	public boolean autoAdjustCamera(BaseIpcamera baseIpcamera) {
		// BaseIpcamera command auto_adjust_camera.
		String json = GsonUtils.toJson(baseIpcamera);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, baseIpcamera.userId, baseIpcamera.deviceId, "auto_adjust_camera");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

//	get_sdcard_info 获取SD卡信息
	public boolean getSdcardInfo(BaseIpcamera baseIpcamera) {
		// BaseIpcamera command get_sdcard_info.
		String json = GsonUtils.toJson(baseIpcamera);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, baseIpcamera.userId, baseIpcamera.deviceId, "get_sdcard_info");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

//	format_sdcard  清除所有SD卡内容
	public boolean formatSdcard(BaseIpcamera baseIpcamera) {
		// BaseIpcamera command format_sdcard. It is built the same way as the other camera
		// commands.
		String json = GsonUtils.toJson(baseIpcamera);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, baseIpcamera.userId, baseIpcamera.deviceId, "format_sdcard");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

//	get_voice_paramter  获取语音通话参数
	public boolean getVoiceParamter(BaseIpcamera baseIpcamera) {
		// BaseIpcamera command get_voice_paramter.
		String json = GsonUtils.toJson(baseIpcamera);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, baseIpcamera.userId, baseIpcamera.deviceId, "get_voice_paramter");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

//	get_video_paramter  获取视频参数配置
	public boolean getVideoParamter(BaseIpcamera baseIpcamera) {
		// BaseIpcamera command get_video_paramter.
		String json = GsonUtils.toJson(baseIpcamera);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, baseIpcamera.userId, baseIpcamera.deviceId, "get_video_paramter");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

//	set_device_time 校时
	public boolean setDeviceTime(DeviceTime deviceTime) {
		// DeviceTime is addressed by its userID and deviceId fields.
		String json = GsonUtils.toJson(deviceTime);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, deviceTime.userID, deviceTime.deviceId, "set_device_time");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

//	get_device_time 获取设备时间
	public boolean getDeviceTime(Base base) {
		// Base supplies userID and deviceId. Its Gson form is the whole payload body.
		String json = GsonUtils.toJson(base);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, base.userID, base.deviceId, "get_device_time");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取日历
	public boolean getNoteList(GetNoteListBean getNoteList) {
		// Addressed to the bean's device with CLIENT_ID as sender and USER_ID as the extra helper
		// argument.
		if (getNoteList == null) {
			throw new IllegalArgumentException("getNoteList is null ");
		}
		String json = GsonUtils.toJson(getNoteList);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, getNoteList.getDeviceId(), "get_note_list", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//添加日历
	public boolean addNote(AddNoteBean addNote) {
		// Same addressing as getNoteList with command add_note.
		if (addNote == null) {
			throw new IllegalArgumentException("addNote is null ");
		}
		String json = GsonUtils.toJson(addNote);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, addNote.getDeviceId(), "add_note", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//修改日历
	public boolean modifyNote(ModifyNoteBean modifyNoteBean) {
		// Same addressing with command modify_note.
		if (modifyNoteBean == null) {
			throw new IllegalArgumentException("modifyNote is null ");
		}
		String json = GsonUtils.toJson(modifyNoteBean);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, modifyNoteBean.getDeviceId(), "modify_note", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//删除日历
	public boolean delNote(DelNoteBean delNoteBean) {
		// Same addressing with command delete_note.
		if (delNoteBean == null) {
			throw new IllegalArgumentException("delNote is null ");
		}
		String json = GsonUtils.toJson(delNoteBean);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, delNoteBean.getDeviceId(), "delete_note", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//获取设备状态值
	public boolean getDeviceStatusValues(GetDeviceStatusValuesBean deviceStatusValuesBean) {
		// get_device_status_value is one of the five commands, so this event-topic request goes
		// over LAN TCP when to_id names a logged-in device.
		if (deviceStatusValuesBean == null) {
			throw new IllegalArgumentException("GetDeviceStatusValuesBean is null ");
		}
		JSONObject object = null;
		try {
			object = new JSONObject(GsonUtils.toJson(deviceStatusValuesBean));
			RequestHelper.userToServerEventPublicString(object, CLIENT_ID, "get_device_status_value");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		// Prints the full request text to standard output before sending.
		System.out.println(object.toString());
		return publish("ralsatia/server/event/1.1/", object.toString());
	}

	//	设备升级响应 device_update_complete_resp
	public boolean deviceUpdateCompleteResp(Base base) {
		// Goes on the device topic, addressed with the bean's userID and deviceId.
		String json = GsonUtils.toJson(base);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, base.userID, base.deviceId, "device_update_complete_resp");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/device/1.1/", object.toString());
	}

	// 语音设备命令列表更新  User 用户ID
	public boolean getKeyVoice(String update_time, String cmd) {
		// The caller chooses the command. user_id is put after the helper call, so it is USER_ID
		// whatever the helper wrote.
		JSONObject object = new JSONObject();
		try {
			RequestHelper.userToServerVociePublicString(object, USER_ID, cmd);
			object.put("update_time", update_time);
			object.put("user_id", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/voice_control/1.1/", object.toString());
	}


	/**   语音控制   LAN   */
	public boolean sendLanVoiceWord(String device_id, String deviceTypeId, String functionId,
									String functionName, String parentDeviceId, ArrayList<Parameter> parameterArrayList) {
		// Builds a DeviceFunction from the arguments and reuses deviceFunction, so it inherits
		// that method's TCP-or-MQTT choice for device_function.
		DeviceFunction deviceFunction = new DeviceFunction();
		deviceFunction.setDeviceId(device_id);
		deviceFunction.setDeviceTypeId(deviceTypeId);
		deviceFunction.setFunctionId(functionId);
		deviceFunction.setFunctionName(functionName);
		deviceFunction.setParentDeviceId(parentDeviceId);
		deviceFunction.setParameter(parameterArrayList);
		return deviceFunction(deviceFunction);
	}

	/*   语音控制   WAN   */

	public boolean sendVoiceWord(String word, String device_id) {
		// word and device_id go in first, and user_id is set from USER_ID after the helper call on
		// the voice_control topic.
		JSONObject object = new JSONObject();
		try {
			object.put("word", word);
			object.put("device_id", device_id);
			RequestHelper.serverToDeviceVociePublicString(object, USER_ID, "voice_control");
			object.put("user_id", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}

		return publish("ralsatia/server/voice_control/1.1/", object.toString());
	}

	/**
	 * Voice-control notice query for one device type. user_id is overwritten with USER_ID after
	 * the helper call.
	 */
	public boolean getDeviceVoiceControlNotice(String device_type_id) {
		JSONObject object = new JSONObject();
		try {
			object.put("device_type_id", device_type_id);
			RequestHelper.DeviceVoiceControlNoticePublicString(object, USER_ID, "get_device_voice_control_notice");
			object.put("user_id", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/voice_control/1.1/", object.toString());
	}


	//  视频通话   video_call
	public boolean videoCall(BaseIpcamera baseIpcamera) {
		// BaseIpcamera addressed to its device with command video_call.
		String json = GsonUtils.toJson(baseIpcamera);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, baseIpcamera.userId, baseIpcamera.deviceId, "video_call");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//	远程后台操作 h5
	public boolean playAlbum(PlayAlbum playAlbum) {
		// PlayAlbum is addressed by its userID and deviceId on the cmd topic.
		String json = GsonUtils.toJson(playAlbum);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, playAlbum.userID, playAlbum.deviceId, "play_album");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	/**
	 * Same build as playAlbum with the ControlPlay bean and command control_play.
	 */
	public boolean controlPlay(ControlPlay controlPlay) {
		String json = GsonUtils.toJson(controlPlay);
		JSONObject object = null;
		try {
			object = new JSONObject(json);
			RequestHelper.userToDevicePublicString(object, controlPlay.userID, controlPlay.deviceId, "control_play");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	//================================================================================== //
	//房间相关接口
	//================================================================================== //

	// 新增用户房间
	public boolean addUserRoom(String user_id, String room_name, String sort_no){
		// Room requests go to the server user helper with CLIENT_ID as sender, and the caller's
		// user_id is in the body.
		JSONObject object = null;
		try {
			object = new JSONObject();

			object.put("user_id",user_id);
			object.put("room_name",room_name);
			object.put("sort_no",sort_no);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "add_user_room");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	// 修改用户房间
	public boolean modifyUserRoom(String user_id,String room_id,String room_name,String sort_no){
		// Adds room_id to the fields of addUserRoom so the server can tell which room to change.
		JSONObject object = null;
		try {
			object = new JSONObject();

			object.put("user_id",user_id);
			object.put("room_id",room_id);
			object.put("room_name",room_name);
			object.put("sort_no",sort_no);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "modify_user_room");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//删除用户房间 delete_user_room
	public boolean deleteUserRoom(String user_id,String room_id){
		// A room is identified by user_id and room_id.
		JSONObject object = null;
		try {
			object = new JSONObject();

			object.put("user_id",user_id);
			object.put("room_id",room_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "delete_user_room");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	// 修改房间设备
	public boolean modifyDeviceRoom(String user_id,String room_id,String device_id,String parent_device_id){
		// Moves a device, named by device_id and parent_device_id, into room_id.
		JSONObject object = null;
		try {
			object = new JSONObject();

			object.put("user_id",user_id);
			object.put("room_id",room_id);
			object.put("device_id",device_id);
			object.put("parent_device_id",parent_device_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "modify_device_room");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	// 获取用户房间列表
	public boolean getUserRoom(String user_id){
		// Lists rooms for the given user_id.
		JSONObject object = null;
		try {
			object = new JSONObject();

			object.put("user_id",user_id);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "get_user_room");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	// 获取设备属性
	public boolean getDeviceState(String deviceId, String deviceParentId){
		// Addressed to deviceId itself on the cmd topic, so LAN TCP is used when that device is
		// logged in.
		JSONObject object = null;
		try {
			object = new JSONObject();

			object.put("device_id",deviceId);
			object.put("parent_device_id",deviceParentId);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID,deviceId, "get_device_state");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}


	/**============================  添加宝宝信息   ==============================*/
	public boolean addBabyInfo(String user_id ,String device_id ,String babyname,int sex,String bodybirthday,String relationship){
		// A null or empty user_id or device_id throws IllegalArgumentException before building.
		// sex is an int, so gender is sent as a JSON number.
		if ("".equals(user_id) || "".equals(device_id) || user_id == null || device_id == null) {
			throw new IllegalArgumentException("userId or deviceId error ");
		}
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", user_id);
			object.put("device_id", device_id);
			object.put("alias_name", babyname);
			object.put("gender", sex);
			object.put("birthday", bodybirthday);
			object.put("relationship", relationship);
			RequestHelper.userToServerUserPublicString(object, CLIENT_ID, "add_robot_info");
		} catch (JSONException e) {
			LogUtils.e(e);
		}
		object.toString();
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	/**============================   HiZone   ==============================*/

	public boolean getRembindTingList(String user_id ,String device_id ){
		// Uses the ext helper but the user topic. Neither matches checkUseTcp, so the request goes
		// over MQTT.
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", user_id);
			object.put("device_id", device_id);
			RequestHelper.userToServerExtPublicString(object, user_id, "get_user_transaction");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	/**
	 * Builds a transaction record on the user topic through the ext helper. member becomes a JSON
	 * array in list order.
	 */
	public boolean addRembindTing(String user_id,String deviceid,String topic,String type,String content,
								  String status,String weekday,String date,List<String> member,String remarks){
		JSONObject object = new JSONObject();
		try {
			JSONArray mArray = new JSONArray();
			// A null or empty member list still produces "member": [], never a missing key.
			// Example: ["a","b"] is copied as ["a","b"].
			if (member != null && member.size()>0 ){
				for (int j=0;j<member.size();j++){
					mArray.put(member.get(j));
				}
			}
			object.put("user_id", user_id);
			object.put("device_id", deviceid);
			object.put("topic", topic);
			object.put("type", type);
			object.put("content", content);
			object.put("status", status) ;
			object.put("weekday", weekday);
			object.put("date", date);
			object.put("member", mArray);
			object.put("remark", remarks);
			object.toString();
			RequestHelper.userToServerExtPublicString(object, user_id, "add_user_transaction");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	/**
	 * Same fields as addRembindTing plus transaction_id, with the same empty-array handling for
	 * member.
	 */
	public boolean modifyRembindTing(String user_id,String deviceid,String topic,String type,String content,
									 String status,String weekday,String date,List<String> member,String remarks,String transcantion_id){
		JSONObject object = new JSONObject();
		try {
			JSONArray mArray = new JSONArray();
			if (member != null && member.size()>0 ){
				for (int j=0;j<member.size();j++){
					mArray.put(member.get(j));
				}
			}
			object.put("user_id", user_id);
			object.put("device_id", deviceid);
			object.put("topic", topic);
			object.put("type", type);
			object.put("content", content);
			object.put("status", status) ;
			object.put("weekday", weekday);
			object.put("date", date);
			object.put("member", mArray);
			object.put("remark", remarks);
			object.put("transaction_id", transcantion_id);
			RequestHelper.userToServerExtPublicString(object, user_id, "modify_user_transaction");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	/**
	 * Deletes by the three ids on the user topic.
	 */
	public boolean deleteRembindTing(String userid,String deviceid,String transactionid){
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", userid);
			object.put("device_id", deviceid);
			object.put("transaction_id", transactionid);
			RequestHelper.userToServerExtPublicString(object, userid, "delete_user_transaction");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	/**
	 * Addressed to deviceid with CLIENT_ID and USER_ID, while the caller's userid fills the body's
	 * user_id.
	 */
	public boolean adultSetDeviceEvent( String userid ,String deviceid ,String name ,String event ,String type){
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", userid);
			object.put("device_id", deviceid);
			object.put("name",name);
			object.put("event",event);
			object.put("type",type);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, deviceid, "set_device_event", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	/**
	 * Built for a device through the device helper but published on the user topic. set_night_mode
	 * is not one of the five commands, so the route is MQTT.
	 */
	public boolean setDeviceNightEvent( String userid ,String deviceid ,String mode){
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", userid);
			object.put("device_id", deviceid);
			object.put("night_mode", mode);
			RequestHelper.userToDevicePublicString(object, CLIENT_ID, deviceid, "set_night_mode", USER_ID);
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}


	//==================================================	舞蹈   ==================================================
	/**   获取步骤名称列表和音乐名称列表   */
	public boolean getDanceList(String user_id ,String deviceId){
		// The whole body comes from the helper, which receives deviceId twice along with user_id
		// and USER_ID.
		JSONObject object = new JSONObject();
		try {
			RequestHelper.userToServerGetMusicalListString(object, user_id, deviceId, "get_dance_music", USER_ID, deviceId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}
	/**   控制机器人舞蹈   */
	public boolean controlDeviceDance( String user_id, String deviceId, String stepId,String type){
		// The step id is nested as {"step_id": stepId} under "event". Example: stepId "3" and type
		// "1" give "event":{"step_id":"3"} and "type":"1".
		JSONObject event = new JSONObject();
		JSONObject object = new JSONObject();
		try {
			event.put("step_id", stepId);
			object.put("event", event);
			object.put("type", type) ;
			RequestHelper.userToDeviceControlDanceString(object,user_id,deviceId, "set_device_event");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

	/**
	 * Every dance field is passed to the helper, which builds the whole body.
	 */
	public boolean addDanceToServer(String user_id,String deviceId,String step_name, String music_name,String headAction,String footAction){
		JSONObject object = new JSONObject();
		try {
			RequestHelper.userToServerAddDanceString(object,user_id,deviceId, step_name, music_name,headAction,footAction, "add_dance_music");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	/**
	 * Same as addDanceToServer plus step_id, with command modify_dance_music.
	 */
	public boolean modifyDanceToServer(String user_id,String deviceId,String step_name, String music_name,String headAction,String footAction,String step_id){
		JSONObject object = new JSONObject();
		try {
			RequestHelper.userToServerModifyDanceString(object,user_id,deviceId, step_name, music_name,headAction,footAction,step_id, "modify_dance_music");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	/**
	 * Deletes by step_id through the helper, with command del_dance_music.
	 */
	public boolean deleteDanceToServer(String user_id,String deviceId,String step_id){
		JSONObject object = new JSONObject();
		try {
			RequestHelper.userToServerDeleteDanceString(object,user_id,deviceId,step_id, "del_dance_music");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/user/1.1/", object.toString());
	}

	//==================================================	舞蹈结束   ==================================================
	//==================================================	音乐   ==================================================
	public boolean controlDeviceMusic( String user_id, String deviceId, String music_name,String type){
		// Like controlDeviceDance, but music_name is nested under "event" instead of step_id.
		JSONObject event = new JSONObject();
		JSONObject object = new JSONObject();
		try {
			event.put("music_name", music_name);
			object.put("event", event);
			object.put("type", type) ;
			RequestHelper.userToDeviceControlMusicString(object,user_id,deviceId, "set_device_event");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		return publish("ralsatia/server/cmd/1.1/", object.toString());
	}

}
