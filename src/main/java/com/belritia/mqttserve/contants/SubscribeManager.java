/*
 * Topic prefixes for publish/subscribe messaging: one user subscription prefix and a set of server
 * publish prefixes, each ending in a slash so a further topic level can be appended.
 */
package com.belritia.mqttserve.contants;

public class SubscribeManager {

    /**
     * Unlike the others this prefix is not final, so any code can reassign it at runtime and every
     * later reader sees the new value.
     */
    public static String UserSubscribe = "ralsatia/user/";

    //-------------以下为服务主题没有订阅相关主题，只定义了地址 ------start->
    public static final String User_Publish = "ralsatia/server/user/1.1/";
    public static final String Device_Publish = "ralsatia/server/device/1.1/";
    public static final String Cmd_Publish = "ralsatia/server/cmd/1.1/";
    public static final String Data_Publish = "ralsatia/server/data/1.1/";
    public static final String System_Publish = "ralsatia/server/system/1.1/";
    public static final String Ext_Publish = "ralsatia/server/ext/1.1/";
    public static final String Timer_Publish = "ralsatia/server/timer/1.1/";
    /**
     * 门铃报警事件
     */
    public static final String The_Bell_Alarm_Events = "ralsatia/server/camera/1.1/";
    /**
     * 智能场景事件
     */
    public static final String Smart_Control_Publish = "ralsatia/server/event/1.1/";
    /**
     * 音响控制协议
     */
    public static final String Wifi_Music_speaker = "ralsatia/server/ext/speaker/1.1/";

    /**
     * 红外控制
     */
    public static final String ir_Controller_Publish = "ralsatia/server/ext/ir_controller/1.1/";

    /**
     * Sits directly under the server level rather than under ext, unlike the speaker and infrared
     * prefixes.
     */
    public static final String VOICE_CONTROL = "ralsatia/server/voice_control/1.1/";
    //--------------------------------------------------------end->

}
