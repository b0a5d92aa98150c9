package com.belritia.mqttserve.request;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the same routing fields as MqttRequestHelper, but into an org.json JSONObject. A put with
 * a null value removes the key, so a null id leaves that field out instead of sending null.
 */
public class RequestHelper {

    private static final String Language_ZH = "zh";
    private static final String Language_EN = "en";
    private static final String QOS = "0";

    /**
     * 添加语言参数
     * @param jsonObject
     */
    private static void setLanguageJson(JSONObject jsonObject) throws JSONException {
        // Every caller of this gets language and qos; qos is the string "0".
        jsonObject.put("language",getLanguage());
        jsonObject.put("qos",QOS);
    }

    /**
     * 獲取手機系統語言環境
     * @return  "EN" or "CN"
     */
    public static  String getLanguage(){
        // Only "zh" maps to "CN"; any other language code gives "EN".
        String lan = Locale.getDefault().getLanguage().equals(Language_ZH)?"CN":"EN";
        return lan;
    }


    /**
     * @param jsonObject
     * @param from_id userId
     * @param cmd  接口指令类型
     * @throws JSONException
     */
    public static void userToServerUserPublicString(JSONObject jsonObject, String from_id, String cmd) throws JSONException {
        // Each routing helper writes its whole header inline instead of sharing a base. A change
        // to the common fields must be repeated in every method.
        jsonObject.put("from_type", "user");
        jsonObject.put("from_id", from_id);
        jsonObject.put("to_type", "server_user");
        jsonObject.put("to_id", "");
        jsonObject.put("cmd", cmd);
        jsonObject.put("version", "");
        setLanguageJson(jsonObject);
    }
    /**
     * @param jsonObject
     * @param from_id user_id
     * @param cmd  接口指令类型
     * @throws JSONException
     */
    public static void userToServerEventPublicString(JSONObject jsonObject, String from_id, String cmd) throws JSONException {
        jsonObject.put("from_type", "user");
        jsonObject.put("from_id", from_id);
        // Differs from the server_user header only in to_type.
        jsonObject.put("to_type", "server_event");
        jsonObject.put("to_id", "");
        jsonObject.put("cmd", cmd);
        jsonObject.put("version", "");
        setLanguageJson(jsonObject);
    }

    /**
     * 发送给 server 的公共方法，user_to_server_data 接口会用到
     *
     * @param userId
     * @param functionName   接口名称，在接口文档的 “命令“ 位置上有
     */
    public static void userToServerDataPublicString(JSONObject jsonObject, String userId, String functionName) throws JSONException {
        jsonObject.put("from_type", "user");
        jsonObject.put("from_id", userId);
        // Same header shape as the others, with to_type server_data; server_timer and
        // server_camera below follow the same pattern.
        jsonObject.put("to_type", "server_data");
        jsonObject.put("to_id", "");
        jsonObject.put("cmd", functionName);
        jsonObject.put("version", "");
        setLanguageJson(jsonObject);
    }
    /**
     * 发送给 server 的公共方法，user_to_server_timer 接口会用到
     *
     * @param userId
     * @param functionName   接口名称，在接口文档的 “命令“ 位置上有
     */
    public static void userToServerTimerPublicString(JSONObject jsonObject, String userId, String functionName) throws JSONException {
        jsonObject.put("from_type", "user");
        jsonObject.put("from_id", userId);
        jsonObject.put("to_type", "server_timer");
        jsonObject.put("to_id", "");
        jsonObject.put("cmd", functionName);
        jsonObject.put("version", "");
        setLanguageJson(jsonObject);
    }

    /**
     * 发送给 server 的公共方法，user_to_server_camera 接口会用到
     *
     * @param userId
     * @param functionName   接口名称，在接口文档的 “命令“ 位置上有
     */
    public static void userToServerCameraPublicString(JSONObject jsonObject, String userId, String functionName) throws JSONException {
        jsonObject.put("from_type", "user");
        jsonObject.put("from_id", userId);
        jsonObject.put("to_type", "server_camera");
        jsonObject.put("to_id", "");
        jsonObject.put("cmd", functionName);
        jsonObject.put("version", "");
        setLanguageJson(jsonObject);
    }

    /**
     * 发送给 user 的公共方法，user_to_user 接口会用到
     *
     * @param userId
     * @param toId   接收者Id
     * @param functionName   接口名称，在接口文档的 “命令“ 位置上有
     */
    public static void userToUserPublicString(JSONObject jsonObject, String userId, String toId, String functionName) throws JSONException {
        jsonObject.put("from_type", "user");
        jsonObject.put("from_id", userId);
        jsonObject.put("to_type", "user");
        // Unlike the server helpers above, to_id here is the receiver rather than empty.
        jsonObject.put("to_id", toId);
        jsonObject.put("cmd", functionName);
        jsonObject.put("version", "");
        setLanguageJson(jsonObject);
    }


    /**
     * 发送给 device 的公共方法
     *
     * @param fromId
     * @param deviceId
     * @param functionName   接口名称，在接口文档的 “命令“ 位置上有
     * @param userId
     */
    public static void userToDevicePublicString(JSONObject jsonObject, String fromId, String deviceId, String functionName, String userId) throws JSONException {
        // All parameters are Strings, so swapping fromId, deviceId or userId still compiles; the
        // argument order must match the signature.
        jsonObject.put("from_type", "user");
        jsonObject.put("from_id", fromId);
        jsonObject.put("to_type", "device");
        jsonObject.put("to_id", deviceId);
        jsonObject.put("cmd", functionName);
        jsonObject.put("version","");
        jsonObject.put("user_id",userId);
        setLanguageJson(jsonObject);
    }
    /**
     * 发送给 device 的公共方法
     *
     * @param fromId
     * @param deviceId
     * @param functionName   接口名称，在接口文档的 “命令“ 位置上有
     * @param userId
     * @param version
     */
    public static void userToDevicePublicString(JSONObject jsonObject, String fromId, String deviceId, String functionName, String userId, String version) throws JSONException {
        jsonObject.put("from_type", "user");
        jsonObject.put("from_id", fromId);
        jsonObject.put("to_type", "device");
        jsonObject.put("to_id", deviceId);
        jsonObject.put("cmd", functionName);
        // The only device overload that sends a caller-given version; the others send an empty
        // string.
        jsonObject.put("version",version);
        jsonObject.put("user_id",userId);
        setLanguageJson(jsonObject);
    }


    /**
     * 发送给 device 的公共方法
     *
     * @param userId
     * @param deviceId
     * @param functionName   接口名称，在接口文档的 “命令“ 位置上有
     */
    public static void userToDevicePublicString(JSONObject jsonObject, String userId, String deviceId, String functionName) throws JSONException {
        // This overload writes no user_id key, unlike the two above.
        jsonObject.put("from_type", "user");
        jsonObject.put("from_id", userId);
        jsonObject.put("to_type", "device");
        jsonObject.put("to_id", deviceId);
        jsonObject.put("cmd", functionName);
        jsonObject.put("version","");
        setLanguageJson(jsonObject);
    }
    /**
     * @param jsonObject
     * @param from_id userId
     * @param cmd  接口指令类型
     * @throws JSONException
     */
    public static void userToServerExtPublicString(JSONObject jsonObject, String from_id, String cmd) throws JSONException {
        jsonObject.put("from_type", "user");
        jsonObject.put("from_id", from_id);
        jsonObject.put("to_type", "server_ext");
        jsonObject.put("to_id", "");
        jsonObject.put("cmd", cmd);
        jsonObject.put("version", "");
        setLanguageJson(jsonObject);
    }
    /**
     *  user_to_sever 【server_voice】
     * @param jsonObject
     * @param from_id user_id
     * @param cmd  接口指令类型
     * @throws JSONException
     */
    public static void userToServerVociePublicString(JSONObject jsonObject, String from_id, String cmd) throws JSONException {
        // This and serverToDeviceVociePublicString write identical headers, and to_id is always
        // empty.
        jsonObject.put("from_type", "user");
        jsonObject.put("from_id", from_id);
        jsonObject.put("to_type", "server_vocie");
        jsonObject.put("to_id", "");
        jsonObject.put("cmd", cmd);
        jsonObject.put("version", "");
        setLanguageJson(jsonObject);
    }
    /**
     *  user_to_sever 【server_voice】
     * @param jsonObject
     * @param from_id to_id
     * @param cmd  接口指令类型
     * @throws JSONException
     */
    public static void serverToDeviceVociePublicString(JSONObject jsonObject, String from_id, String cmd) throws JSONException {
        jsonObject.put("from_type", "user");
        jsonObject.put("from_id", from_id);
        jsonObject.put("to_type", "server_vocie");
        jsonObject.put("to_id", "");
        jsonObject.put("cmd", cmd);
        jsonObject.put("version", "");
        setLanguageJson(jsonObject);
    }
    /**
     *  user_to_sever 【server_voice】
     * @param jsonObject
     * @param from_id to_id
     * @param cmd  接口指令类型
     * @throws JSONException
     */
    public static void DeviceVoiceControlNoticePublicString(JSONObject jsonObject, String from_id, String cmd) throws JSONException {
        // Unlike the two voice helpers above, this one writes no version key.
        jsonObject.put("from_type", "user");
        jsonObject.put("from_id", from_id);
        jsonObject.put("to_type", "server_vocie");
        jsonObject.put("to_id", "");
        jsonObject.put("cmd", cmd);
        setLanguageJson(jsonObject);
    }

    /**
     * 语音控制电视
     * @param userId
     * @param deviceId
     * @param functionNo
     * @param ir_code
     * @param language
     * @return
     */
    public static String voiceControlerTV(String userId, String deviceId, String functionNo, String ir_code, String language){
        JSONObject jsonObject = new JSONObject();
        // Keys are non-null literals and values are Strings, so put is not expected to throw here.
        // If it did, the JSON built so far is still returned.
        try {
            jsonObject.put("zip","2");
            jsonObject.put("qos","0");
            jsonObject.put("device_id",deviceId);
            jsonObject.put("version","");
            jsonObject.put("device_type_id","35f4f84369e84404bca98c05f0fc3c3d");
            jsonObject.put("to_type","device");
            jsonObject.put("cmd","controller_function");
            jsonObject.put("to_id",deviceId);
            jsonObject.put("ir_controller_id","z1|20072231240379|75");
            jsonObject.put("from_id",userId);
            jsonObject.put("from_type","user");
            jsonObject.put("user_id",userId);
            jsonObject.put("function_no",functionNo);
            jsonObject.put("language",language);
            jsonObject.put("ir_code",ir_code);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 云端获取歌曲列表
     * @param jsonObject
     * @param from_id
     * @param to_id
     * @param cmd
     * @param user_id
     * @param device_id
     * @throws JSONException
     */
    public  static void userToServerGetMusicalListString(JSONObject jsonObject,String from_id,String to_id,String cmd,String user_id,String device_id ) throws JSONException {

        // Adds no version, language or qos, and routes to plain "server" with a caller-given
        // to_id.
        jsonObject.put("from_type","user");
        jsonObject.put("from_id",from_id);
        jsonObject.put("to_type","server");
        jsonObject.put("to_id",to_id);
        jsonObject.put("cmd",cmd);
        jsonObject.put("user_id",user_id);
        jsonObject.put("device_id",device_id);
    }

    /**
     * user_to_device -MUISC指令
     * @param jsonObject
     * @param user_id
     * @param device_id
     * @param back 指令（后台）
     * @throws JSONException
     */
    public  static void userToDeviceControlDanceString(JSONObject jsonObject,String user_id,String device_id,String back) throws JSONException {
        // Shares every field with userToDeviceControlMusicString; only the caller's cmd tells the
        // two apart.
        jsonObject.put("user_id",user_id);
        jsonObject.put("device_id",device_id);
        jsonObject.put("name","");
        jsonObject.put("from_type","user");
        jsonObject.put("from_id",user_id);
        jsonObject.put("to_type","device");
        jsonObject.put("to_id",device_id);
        jsonObject.put("cmd",back);
        jsonObject.put("version","");
        setLanguageJson(jsonObject);
    }
    /**
     * user_to_server -MUISC指令(添加舞步)
     * @param jsonObject
     * @param user_id
     * @param device_id
     * @param step_name 当前舞步的名字
     * @param music_name
     * @param head_action 舞步每个动作 用空格隔开
     * @param foot_action 舞步每个动作 用空格隔开
     * @param back 指令（后台）
     * @throws JSONException
     */
    public  static void userToServerAddDanceString(JSONObject jsonObject, String user_id, String device_id, String step_name, String music_name, String head_action, String foot_action,String back) throws JSONException {
        jsonObject.put("user_id",user_id);
        jsonObject.put("device_id",device_id);
        jsonObject.put("step_name",step_name);
        // add_type is always "1". The request is routed as to_type device, and no language, qos or
        // version is written.
        jsonObject.put("add_type","1");
        jsonObject.put("music_name",music_name);
        // Each action string is put as one value, not split into a list.
        jsonObject.put("head_action",head_action);
        jsonObject.put("foot_action",foot_action);
        jsonObject.put("from_type","user");
        jsonObject.put("from_id",user_id);
        jsonObject.put("to_type","device");
        jsonObject.put("to_id",device_id);
        jsonObject.put("cmd",back);
    }
    /**
     * user_to_server -MUISC指令（修改舞步）
     * @param jsonObject
     * @param user_id
     * @param device_id
     * @param step_name 当前舞步的名字
     * @param music_name
     * @param head_action 舞步每个动作 用空格隔开
     * @param foot_action 舞步每个动作 用空格隔开
     * @param step_id 步骤id
     * @param back 指令（后台）
     * @throws JSONException
     */
    public  static void userToServerModifyDanceString(JSONObject jsonObject, String user_id, String device_id, String step_name, String music_name, String head_action, String foot_action, String step_id,String back) throws JSONException {
        jsonObject.put("user_id",user_id);
        jsonObject.put("device_id",device_id);
        jsonObject.put("step_name",step_name);
        // Modify also sends add_type "1"; step_id is the extra field that sets it apart from the
        // add request.
        jsonObject.put("add_type","1");
        jsonObject.put("music_name",music_name);
        jsonObject.put("head_action",head_action);
        jsonObject.put("foot_action",foot_action);
        jsonObject.put("step_id",step_id);
        jsonObject.put("from_type","user");
        jsonObject.put("from_id",user_id);
        jsonObject.put("to_type","device");
        jsonObject.put("to_id",device_id);
        jsonObject.put("cmd",back);
    }
    /**
     * user_to_server -MUISC指令
     * @param jsonObject
     * @param user_id
     * @param device_id
     * @param step_id 所删除步骤id
     * @param back 指令（后台）
     * @throws JSONException
     */
    public  static void userToServerDeleteDanceString(JSONObject jsonObject, String user_id, String device_id, String step_id,String back) throws JSONException {
        // Only the ids, step_id and routing are sent; there is no name, version, language or qos.
        jsonObject.put("user_id",user_id);
        jsonObject.put("device_id",device_id);
        jsonObject.put("step_id",step_id);
        jsonObject.put("from_type","user");
        jsonObject.put("from_id",user_id);
        jsonObject.put("to_type","device");
        jsonObject.put("to_id",device_id);
        jsonObject.put("cmd",back);
    }
    /**
     * user_to_device -MUISC指令
     * @param jsonObject
     * @param user_id
     * @param device_id
     * @param back 指令（后台）
     * @throws JSONException
     */
    public  static void userToDeviceControlMusicString(JSONObject jsonObject,String user_id,String device_id,String back) throws JSONException {

        // Empty name and version are written explicitly, then language and qos.
        jsonObject.put("user_id",user_id);
        jsonObject.put("device_id",device_id);
        jsonObject.put("name","");
        jsonObject.put("from_type","user");
        jsonObject.put("from_id",user_id);
        jsonObject.put("to_type","device");
        jsonObject.put("to_id",device_id);
        jsonObject.put("cmd",back);
        jsonObject.put("version","");
        setLanguageJson(jsonObject);
    }
}
