package com.belritia.mqttserve.request;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Fills a caller-owned Map with routing fields. Each put replaces any earlier value for its key,
 * so the last write wins.
 */
public class MqttRequestHelper {

    private static final String Language_ZH = "zh";
    private static final String Language_EN = "en";

    /**
     * 设备id字段名称
     */
    public static final String DEVICE_ID = "device_id";
    /**
     * 设备类型号字段名称
     */
    public static final String DEVICE_TYPE = "device_type";
    /**
     * user id的字段名称
     */
    public static final String USER_ID = "user_id";
    /**
     * mqtt消息模式
     */
    private static final String QOS = "0";

    /**
     * 添加语言参数
     * @param mapParams
     */
    private static void setLanguageJson(Map<String, Object> mapParams){
        // Every header gets language and qos; qos is the string "0", not a number.
        mapParams.put("language",getLanguage());
        mapParams.put("qos",QOS);
    }

    /**
     * 獲取手機系統語言環境
     * @return  "EN" or "CN"
     */
    public static  String getLanguage(){
        // Only the "zh" language code yields "CN", so Chinese in any region maps there; every
        // other locale gives "EN".
        String lan = Locale.getDefault().getLanguage().equals(Language_ZH)?"CN":"EN";
        return lan;
    }


    /**
     * @param mapParams
     * @param from_id userId
     * @param cmd  接口指令类型
     */
    public static void baseParam(Map<String, Object> mapParams, String from_id, String cmd) {
        // Writes the default header: to_type server_user, with empty to_id and version. Callers
        // run this first and then overwrite fields; calling it afterwards would reset those
        // fields.
        mapParams.put("from_type", "user");
        mapParams.put("from_id", from_id);
        mapParams.put("to_type", "server_user");
        mapParams.put("to_id", "");
        mapParams.put("cmd", cmd);
        mapParams.put("version", "");
        setLanguageJson(mapParams);
    }

    /**
     * 发送给 server 的公共方法，user_to_server_data 接口会用到
     *
     * @param userId
     * @param functionName   接口名称，在接口文档的 “命令“ 位置上有
     */
    public static void userToServerDataPublicString(Map<String, Object> mapParams, String userId, String functionName) {
        baseParam(mapParams, userId, functionName);
        mapParams.put("to_type", "server_data");
    }

    /**
     * 发送给 server 的公共方法，user_to_server_timer 接口会用到
     *
     * @param userId
     * @param functionName   接口名称，在接口文档的 “命令“ 位置上有
     */
    public static void userToServerTimerPublicString(Map<String, Object> mapParams, String userId, String functionName) {
        baseParam(mapParams, userId, functionName);
        mapParams.put("to_type", "server_timer");
    }

    /**
     * 发送给 server 的公共方法，user_to_server_camera 接口会用到
     *
     * @param userId
     * @param functionName   接口名称，在接口文档的 “命令“ 位置上有
     */
    public static void userToServerCameraPublicString(Map<String, Object> mapParams, String userId, String functionName) {
        baseParam(mapParams, userId, functionName);
        mapParams.put("to_type", "server_camera");
    }

    /**
     * 发送给 user 的公共方法，user_to_user 接口会用到
     *
     * @param userId
     * @param toId   接收者Id
     * @param functionName   接口名称，在接口文档的 “命令“ 位置上有
     */
    public static void userToUserPublicString(Map<String, Object> mapParams, String userId, String toId, String functionName) {
        baseParam(mapParams, userId, functionName);
        mapParams.put("to_type", "user");
        mapParams.put("to_id", toId);
    }


    /**
     * 发送给 device 的公共方法
     *
     * @param fromId
     * @param deviceId
     * @param functionName   接口名称，在接口文档的 “命令“ 位置上有
     * @param userId
     */
    public static void userToDevicePublicString(Map<String, Object> mapParams, String fromId, String deviceId, String functionName, String userId) {
        baseParam(mapParams, fromId, functionName);
        mapParams.put("to_type", "device");
        mapParams.put("to_id", deviceId);
        // user_id is sent alongside from_id, so the two may differ.
        mapParams.put("user_id",userId);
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
    public static void userToDevicePublicString(Map<String, Object> mapParams, String fromId, String deviceId, String functionName, String userId, String version) {
        baseParam(mapParams, fromId, functionName);
        mapParams.put("to_type", "device");
        mapParams.put("to_id", deviceId);
        // Replaces the empty version set by baseParam. The second language/qos write repeats the
        // same values.
        mapParams.put("version",version);
        mapParams.put("user_id",userId);
        setLanguageJson(mapParams);
    }

    /**
     * 发送给 device 的公共方法
     *
     * @param userId
     * @param deviceId
     * @param functionName   接口名称，在接口文档的 “命令“ 位置上有
     */
    public static void userToDevicePublicString(Map<String, Object> mapParams, String userId, String deviceId, String functionName) {
        baseParam(mapParams, userId, functionName);
        mapParams.put("to_type", "device");
        mapParams.put("to_id", deviceId);
    }


    /**
     * @param mapParams
     * @param from_id userId
     * @param cmd  接口指令类型
     */
    public static void userToServerExtPublicString(Map<String, Object> mapParams, String from_id, String cmd) {
        baseParam(mapParams, from_id, cmd);
        mapParams.put("to_type", "server_ext");
    }
    /**
     *  user_to_sever 【server_voice】
     * @param mapParams
     * @param from_id user_id
     * @param cmd  接口指令类型
     */
    public static void userToServerVociePublicString(Map<String, Object> mapParams, String from_id, String cmd) {
        baseParam(mapParams, from_id, cmd);
        // This and the next two voice helpers build identical maps; only the method name differs.
        mapParams.put("to_type", "server_vocie");
    }

    /**
     *  user_to_sever 【server_voice】
     * @param mapParams
     * @param from_id to_id
     * @param cmd  接口指令类型
     */
    public static void serverToDeviceVociePublicString(Map<String, Object> mapParams, String from_id, String cmd) {
        baseParam(mapParams, from_id, cmd);
        mapParams.put("to_type", "server_vocie");
    }
    /**
     *  user_to_sever 【server_voice】
     * @param from_id to_id
     * @param cmd  接口指令类型
     */
    public static void DeviceVoiceControlNoticePublicString(Map<String, Object> mapParams, String from_id, String cmd) {
        baseParam(mapParams, from_id, cmd);
        mapParams.put("to_type", "server_vocie");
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
        // Built from scratch without baseParam. Language comes from the caller, not the locale,
        // and device_type_id and ir_controller_id are fixed literals.
        Map<String, Object> mapParams = new HashMap<>();

        mapParams.put("zip","2");
        mapParams.put("qos","0");
        mapParams.put("device_id",deviceId);
        mapParams.put("version","");
        mapParams.put("device_type_id","35f4f84369e84404bca98c05f0fc3c3d");
        mapParams.put("to_type","device");
        mapParams.put("cmd","controller_function");
        mapParams.put("to_id",deviceId);
        mapParams.put("ir_controller_id","z1|20072231240379|75");
        mapParams.put("from_id",userId);
        mapParams.put("from_type","user");
        mapParams.put("user_id",userId);
        mapParams.put("function_no",functionNo);
        mapParams.put("language",language);
        mapParams.put("ir_code",ir_code);
        // Serialised as a JSON object; key order is unspecified.
        // RequestHelper's version of this method returns JSON text.
        return new org.json.JSONObject(mapParams).toString();
    }



}
