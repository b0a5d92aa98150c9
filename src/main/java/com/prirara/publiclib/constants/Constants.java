/*
 * Holds app-wide values: storage names and folders, server base URLs, debug flags, dialog and
 * repeat-day codes, and nested groups of device type ids, device event ids with display names, and
 * response and error codes. Most members are compile-time constants that Java copies into each
 * class that reads them, so changing one needs those classes rebuilt. The path fields built with
 * FileUtils.getSDPath() and the non-final flags are real static fields instead, set once when
 * Constants is first initialized; the non-final ones can also be changed at run time, and all code
 * shares the one value.
 */
package com.prirara.publiclib.constants;

import com.prirara.publiclib.pub_utils.FileUtils;

import java.io.File;

/**
 * 静态常量
 */
public class Constants {
    /**
     * 存储的文件名称
     */
    public static final String SHARE_NAME = "preschool";

    public static final int RESULTCODE = 1001;

    /**
     * Evaluates to 10 × 1024 × 1024 × 2 = 20,971,520 bytes, which is 20 MiB, well under the int
     * limit; it is not final, so code may change it at run time.
     */
    public static int CACHE_MAXSIZE = 10 * 1024 * 1024 * 2;
    /**
     * APP基础文件夹
     */
    public static final String DIRECTORY_PUBLIC_BASE = "PreSchool";
    /**
     * 临时文件的夹
     */
    public static final String TMP_DIRECTORY_NAME = "tmp";
    /**
     * 临时文件前缀
     */
    public static final String TMP_FILE_PREFIX = "PreSchool-";


    /**
     * Tag for LOG
     */
    public static final String TAG = "PreSchool";

    //todo 记得切换 正式与测试

    public static final String ServerIpUrlStrings = "203.0.113.10";
    //公共 静态地址
    public static final String IP_STATIC_ADR = "http://" + ServerIpUrlStrings;
    /**
     * 内网地址
     */
    public static final String IP_STATIC_ADR_LOCAL = "http://192.168.1.111:8080";

    /**
     * Ends with a slash, so a service path can be appended directly to form the full request URL.
     */
    public static final String URL_ESB_WEB = "http://192.168.1.113:8080/RalsatiaEsbWeb/proxy/";

    /**
     * Starts false; as a mutable static it is one flag for the whole process and keeps whatever
     * value was last assigned, since nothing here resets it.
     */
    public static boolean DECOMPRESSION_COMPLETE = false;
    /**
     * 是否 debug 用于打印数据 true 为打印
     */
    public static boolean isDebug = true;


    /**
     * Computed once when Constants is initialized, calling FileUtils.getSDPath() at that moment:
     * the separator, that path, then fixed folder names, ending with a separator so a file name
     * can be appended directly. The download and media paths below follow the same pattern.
     */
    public static final String FILE_H5_PATH = File.separator + FileUtils.getSDPath() + File.separator + "Ralsatia" + File.separator + ".Cache" + File.separator;

    //图片下载路径
    public static final String FILE_H5_DOWNLOAD_PATH = File.separator + FileUtils.getSDPath() + File.separator + "Ralsatia" + File.separator + "Download" + File.separator;

    //媒体库视频存储目录
    public static final String FILE_MEDIA_DOWNLOAD_PATH = File.separator + FileUtils.getSDPath() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;

    //媒体库存储目录
    public static final String FILE_MEDIA_RECORD_PATH = File.separator + FileUtils.getSDPath() + File.separator + "DCIM" + File.separator + "Ralsatia" + File.separator + "media" + File.separator;


    //H5 文件
    public static final String H5_LOCAL_PATH = FileUtils.getSDPath() + "/Ralsatia/.Cache/";

    //服务器识别文件路径
    public static final String FILE_H5_SERVER = "file://" + Constants.H5_LOCAL_PATH;


    //网络摄像机截图
    public static final String IPC_SCREENSHOT_PATH = FileUtils.getSDPath() + "/Ralsatia/IPCPhoto/";

    /**
     * Like the H5 and camera screenshot paths above, this uses literal slashes and no leading
     * separator of its own, and ends with a slash for appending file names.
     */
    public static final String IMAGE_PATH = FileUtils.getSDPath() + "/Ralsatia/images/";


    /**
     * ISO 639-1 language codes for Chinese and English.
     */
    public static final String Language_ZH = "zh";
    public static final String Language_EN = "en";

    //注册
    public static final int REGISTER_TRUE = 1;
    /**
     * Registration states are 1 registered, 0 not registered and 3 in progress; no state here uses
     * 2, so compare against these names rather than assuming consecutive values.
     */
    public static final int REGISTER_FALSE = 0;
    public static final int REGISTER_ING = 3;//正在注册

    /**
     * 消息结束分隔符
     */
    public static final String msgEndSplite = "\\r\\n";

    /**
     * 图片目录名
     */
    public static final String IMAGES = "images";

    /**
     * 红外红外项目之 取配置的Dialog类型时 使用
     */

    public static final int DIALOG_ZERO = 0x0;
    /**
     * DIALOG_ZERO through DIALOG_SEVEN are simply the integers 0 to 7 (0x0 is 0), one per
     * configured dialog type.
     */
    public static final int DIALOG_ONE = 1;
    public static final int DIALOG_TWO = 2;
    public static final int DIALOG_THREE = 3;
    public static final int DIALOG_FOUR = 4;
    public static final int DIALOG_FIVE = 5;
    public static final int DIALOG_SIX = 6;
    public static final int DIALOG_SEVEN = 7;

    /**
     * Seven-character day masks, one character per day with 1 meaning active: ONCE sets no day,
     * EVERYDAY all seven, WEEKEND only the first and last positions, WORKDAY the middle five, so
     * the two end positions are the weekend days.
     */
    public static final String ONCE = "0000000";
    public static final String EVERYDAY = "1111111";
    public static final String WEEKEND = "1000001";
    public static final String WORKDAY = "0111110";

    /**
     * Storage key names and a base URL kept together; URL_PREFIX ends with a slash so relative
     * paths can be appended directly.
     */
    public static class SPConst {
        public static final String SP_NAME = "app";
        public static final String PATH_INFO = "pathInfo";
        public static final String URL_PREFIX = "http://192.168.1.40:8089/";

        public static final String IsHavePathDownLoad = "IsHavePathDownLoad";
    }

    //铃声提醒------>DVD
    public static class BellType {
        /**
         * Bell types are the string codes "1" to "4", so compare them with equals rather than as
         * numbers.
         */
        public static final String HEAY_BELL = "1";
        public static final String DING_DONG_BELL = "2";
        public static final String SPRING_BELL = "3";
        public static final String SWARMING_BELL = "4";


    }

    //铃声音量------>DVD
    public static class SoundType {
        /**
         * Volume channels are likewise string codes, "1" to "5".
         */
        public static final String GUARD_VOLUM = "1";
        public static final String CLOCK_VOLUM = "2";
        public static final String BELL_VOLUM = "3";
        public static final String NET_FM_VOLUM = "4";
        public static final String HINT_VOLUM = "5";
    }

    //设备类型
    public static class EquipmentType {
        /**
         * 电视机顶盒
         */
        public static final int TV_SET_TOP_BOX = 1;
        /**
         * TV(不带盒子)
         */
        public static final int TV = 2;
        /**
         * DVD
         */
        public static final int DVD = 3;
        /**
         * 投影仪
         */
        public static final int PROJECTOR = 5;
        /**
         * 风扇
         */
        public static final int FAN = 6;
        /**
         * 空调
         */
        public static final int AIR_CONDITIONER = 7;
        /**
         * 智能灯泡
         */
        public static final int INTELLIGENT_LIGHT_BULB = 8;
        /**
         * 机顶盒
         */
        public static final int SET_TOP_BOX = 10;
        /**
         * 扫地机
         */
        public static final int ROOMBA = 12;
        /**
         * 声音
         */
        public static final int SOUND = 13;
        /**
         * 摄像头
         */
        public static final int CAMERA = 14;
        /**
         * 空气净化器
         */
        public static final int AIR_CLEANER = 15;

        /**
         * Unlike the int type codes above, which skip 4, 9 and 11 and so cannot serve as array
         * indexes, this member is a String.
         */
        public static final String APP_ID = "YOUR_APP_ID";
    }

    //    error.code		mqtt 错误码	Integer
//    0 成功 1 系统错误 2 其他错误
//	error.message	错误 消息	String
    public static class MqttErrorCode {
        /**
         * Held as the strings "0" to "2", so match them with equals against the code in text form.
         */
        public static final String SUCCESS = "0";
        public static final String SYSTEM_ERROR = "1";
        public static final String OTHER_ERROR = "2";
    }

    //响应码 只有长连接才判断
    public static class ResponseCode {
        /**
         * -1 and 0 mark failure and success; the specific error codes start at 102 and jump from
         * 109 to 121.
         */
        public static final int FAIL = -1;
        public static final int SUCCESS = 0;
        public static final int DEFAULT_CODE = 102;
        public static final int UPLOAD_FAIL = 103;
        //服务器暂时瘫痪
        public static final int SERVICE_CURRENTLY_UNAVAILABLE = 104;
        public static final int REMOTE_SERVICE_ERROR = 105;
        public static final int MISSING_METHOD = 106;
        public static final int INVALID_FORMAT = 107;
        public static final int MISSING_SIGNATURE = 108;
        public static final int INVALID_SIGNATURE = 109;
        //认证微服务异常的返回code
        public static final int APPID_OR_KEY_ERROR = 121;
        //token过期
        public static final int TOKEN_INVALID_ERROR = 122;
    }

    /**
     * 类型	必填	描述
     */
    public static class DeviceTypeId {
        /**
         * 网关	true	
         */
        public static final String SMART_GETWAY = "42c23675cd3543ac9e2dc3aac8941e0b";
        /**
         * Each _EN field pairs with the field above it and may hold a different id from it.
         */
        public static final String SMART_GETWAY_EN = "9f8730a772494d58b348ab148069e047";
        /**
         * 温湿度传感器	false	
         */
        public static final String TEMP_HUM_SENSOR  = "2c0342b651354ec7ab51a3240e844d03";
        public static final String TEMP_HUM_SENSOR_EN  = "3b202b421e6b4abfbe68df2b9a8d9d52";
        /**
         * 微投	false	
         */
        public static final String MICRO_PROJECTOR  = "cfa03849a97b473789c728cb63101491";
        /**
         * w80微投	false
         */
        public static final String MICRO_PROJECTOR_W80  = "f42c3948619f434b887c38a018c526ac";

        /**
         * A separate id with no paired _EN field, like the W80 entry above.
         */
        public static final String MICRO_PROJECTOR_W60  = "d27667e4548d4612aa013a7c53f2586e";
        /**
         * 魔灯	false	
         */
        public static final String MAGIC  = "e493bb2e8b7b40178228a88053e534e9";
        /**
         * Same id as MAGIC, so matching a device id against either constant gives the same result.
         */
        public static final String MAGIC_EN  = "e493bb2e8b7b40178228a88053e534e9";
        /**
         * 红外遥控	false	
         */
        public static final String INFRARED_REMOTE_CONTROL  = "35f4f84369e84404bca98c05f0fc3c3d";
        public static final String INFRARED_REMOTE_CONTROL_EN  = "c18f1d36f2f949abaf504656adc13596";
        /**
         * 人体传感器	false	
         */
        public static final String HUM_SENSOR  = "eca397dd7c0140abbb8235e9ab4268b3";
        public static final String HUM_SENSOR_EN  = "902a86645ef4437499b0564d9dd3f99c";
        /**
         * 门磁传感器	false	
         */
        public static final String DOOR_SENSOR   = "109c917f6c3147fcb1bdef0462eb66e6";
        public static final String DOOR_SENSOR_EN   = "48915c79f4f048458a7529284fed5db3";
        /**
         * 宝宝陪护 false
         */
        public static final String CC_ROBOT    = "645b26297f204a9c9914a3f1ecafd039";
        /**
         * Ids for further robot variants, each distinct from CC_ROBOT; CC_ROBOT_EN below repeats
         * CC_ROBOT's id.
         */
        public static final String CC_ROBOT_YOUTH  = "1d023a4bfc054c6bbc681576717681e5";
        public static final String CC_ROBOT_HOME    = "40eaccc6af424b848d3fe9dd907056a5";
        /**
         * 宝宝陪护
         */
        public static final String CC_ROBOT_EN  = "645b26297f204a9c9914a3f1ecafd039";
        /**
         * 情景开关	false	
         */
        public static final String SCENE_SWITCH  = "a7e519a3a1c8433aa30a71f466d24c72";
        public static final String SCENE_SWITCH_EN  = "";
        /**
         * 多功能开关	false	
         */
        public static final String DIMMER_SWITCH  = "b7782e3139d84ea1a41caf58939ffe9d";
        public static final String DIMMER_SWITCH_EN  = "";
        /**
         * 无线开关	false	
         */
        public static final String WIRELESS_SWITCH    = "05d94db8ab0344b69bafe55065069669";
        public static final String WIRELESS_SWITCH_EN   = "a25fab459866472b8a84c644d2a400f5";
        /**
         * 无线插座	false	
         */
        public static final String WIFI_SOCKET    = "89b7fb30793847c495fcae7356cf110c";
        public static final String WIFI_SOCKET_EN   = "a5e5c939ebce4a5ca47c4a54ce386049";

        public static final String WIFI_VOICE_BOX    = "42e82acecf104d94a8aa9cfdb19674df";
        /**
         * Same id as WIFI_VOICE_BOX, so either constant matches the same device.
         */
        public static final String WIFI_VOICE_BOX_EN    = "42e82acecf104d94a8aa9cfdb19674df";
        /**
         * 魔灯灯罩	false	
         */
        public static final String MAGIC_LAMP  = "9542738577674e1eb90f96c14f5f740b";
        /**
         * 迷你投影仪	false	
         */
        public static final String MINI_PROJECTOR   = "";
        public static final String MINI_PROJECTOR_EN   = "";
        /**
         * 插座面板	false
         */
        public static final String SOCKET_PANEL   = "3b488f9c3439405aa5ca71a819cdb84a";
        public static final String SOCKET_PANEL_EN   = "";
        /**
         * 窗帘	false	
         */
        public static final String INTELLIGENT_CURTAIN   = "b4385d57944740a9baff869f79c26c83";
        public static final String INTELLIGENT_CURTAIN_EN   = "";

        /**
         * 开关面板	false
         */
        public static final String SWITCH_PANEL   = "173a5ac51c734748861759a69a6e83de";
        public static final String SWITCH_PANEL_EN   = "";
        /**
         * 可视对讲智能门铃	false
         */
        public static final String SMART_DOORBELL  = "bfe0b7e9556841aa8956d44c0866cdf9";
        /**
         * Same id as SMART_DOORBELL, so either constant matches the same device.
         */
        public static final String SMART_DOORBELL_EN  = "bfe0b7e9556841aa8956d44c0866cdf9";
        /**
         * 智能门锁	false
         */
        public static final String SMART_LOCK  = "b067d185e69744c2a71410ab4a1007fa";
        public static final String SMART_LOCK_EN  = "";


        /**
         * 智能摄像机	false
         */
        public static final String SMART_CAMERA = "3bf40c8900324f6ab27691e7e74117f5";
        /**
         * Distinct from SMART_CAMERA, so an equality check against one of them never matches the
         * other.
         */
        public static final String SMART_CAMERA_FIXED = "97f7afe6e577456496bd5931470801cc";
    }

    /**
     * Event ids whose field names match those in DeviceEventName, so each id's display label is
     * the same-named field there.
     */
    public static class DeviceEventId {

        public static final String DOOR_ON  = "c001d2f2a99d4f129c3ddebd37dfdab4";
        public static final String DOOR_OFF  = "a1a4a17b8260446bb484fdbbe459e679";
        public static final String HUM_ON  = "dcb2e91c9691472ba02c83ebf4325d66";
        public static final String HUM_OFF  = "0fa436276baa4d50bebd0b4ca72021e3";
        public static final String SWITCH_DOWN  = "a9dd68c9912d47e3942ab992f1ac1ed1";
    }

    /**
     * Chinese display labels for the events above: door sensor open, door sensor closed, someone
     * intruding, no one present, and switch pressed.
     */
    public static class DeviceEventName {
        public static final String DOOR_ON = "门磁开";
        public static final String DOOR_OFF = "门磁关";
        public static final String HUM_ON = "有人闯入";
        public static final String HUM_OFF = "无人";
        public static final String SWITCH_DOWN = "开关按下";
    }

}
