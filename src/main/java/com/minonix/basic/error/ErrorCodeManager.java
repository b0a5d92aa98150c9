/*
 * Turns the result codes the server returns into user-facing Chinese messages. The codes are
 * public int constants, mostly negative, plus 0 for success and a positive 500; the messages are
 * private strings. A static block runs once when the class loads and pairs codes with messages in
 * errCodeAndMsgMap, and getErrorMsg only reads that map. Several codes share one message, so a
 * message cannot be traced back to a single code. A code with no entry, such as CODE_SUCCESS,
 * yields null.
 */
package com.minonix.basic.error;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>文件描述：服务器返回错误码管理器<p>
 */
public class ErrorCodeManager {
    // 服务器返回正确
    public static final int CODE_SUCCESS = 0;

    /**
     * Looking up -2 gives MSG_SERVER_WENT_WRONG, as it does for ten other codes: -4, -15, -16,
     * -60, -81, -323, -538, -541, -603 and 500.
     */
    public static final int CODE_SERVER_WENT_WRONG = -2;     // 服务器内部异常
    /**
     * Despite the name, the map pairs this code with the generic server-error text, not a
     * no-update message.
     */
    public static final int CODE_UPDATE_NOT_NEED = -4;         // 不需要更新
    public static final int CODE_DB_NOT_HAVE_DATA = -5;      // 数据库查询没有找到符合条件的数据
    /**
     * -12 shares MSG_PARAM_ERROR with -11, -391 and -533, so all four give the user the same text.
     */
    public static final int CODE_CHECK_PARAM_FAIL = -12;     // 参数校验失败
    public static final int CODE_INTERFACE_ERROR = -81;     // 接口错误
    public static final int CODE_VALID_TIMEOUT_OR_NOTRIGHT = -30;  //验证码超时或无效

    /**
     * -602 and -102 both end in an invalid token but map to different texts: only -102's text says
     * another device's login caused it.
     */
    public static final int CODE_TOKEN_IS_INVALIDATE_OR_TIMEOUT = -602;// token过期或无效

    public static final int CODE_TOKEN_IS_HAS_OTHERS_LOGIN = -102;// 账号在其他设备上已登录

    public static final int CODE_PHONE_REGISTED = -115; // 该手机已注册

    public static final int CODE_PUSH_MSG_TO_DEVICE_ERROR = -323; // 设备消息推送异常

    public static final int CODE_PUSH_SERVER_ERROR = -60;//推送服务器异常

    public static final int CODE_PARAM_LACK = -11;//缺少参数

    public static final int CODE_CHECK_TYPE_ERROR = -16;//参数验证时类型错误

    public static final int CODE_INVITE_TOO_MANY_TIMES = -320;//邀请过于频繁

    public static final int CODE_LACK_ACTION = -391;//缺少action

    public static final int CODE_ACT_ERROR = -533;//Act类型错误

    public static final int CODE_SERVICE_ERROR_CALL = -538;//service 调用错误

    public static final int CODE_TOO_MANY_PARAM = -541;//too much parameter

    public static final int CODE_OTHER_UNUSUAL = -603;//其他异常

    public static final int CODE_THE_SAME_CHAT_ALREADY_EXIST = -345;//设备已收录相同的问题和答案

    /**
     * -302 is never put into errCodeAndMsgMap, so getErrorMsg(-302) returns null.
     */
    public static final int CODE_LEAST_TWO_CHAR = -302;//至少需要两个字符

    public static final int CODE_USER_NOT_BIND_WITH_MC = -312;//没有绑定MC模块

    public static final int CODE_MASTER_IS_OFFLINE = -321;//设备不在线

    /**
     * Its message tells the user to upgrade the current version before using the feature, distinct
     * from -9999's device-upgrade text.
     */
    public static final int CODE_MASTER_APP_UPDATE = -800;//master app version is too older

    public static final int CODE_MASTER_IS_LOCK = -701;//设备被锁定

    public static final int CODE_MASTER_IS_NOT_MUSIC = -1100;//播放的歌单已没有上一首或下一首

    public static final int CODE_LACK_INTERFACE = -15;//接口缺失

    public static final int CODE_PHONE_PWD_NOT_MATCH = -111;//用户手机号和密码不匹配
    public static final int CODE_NOT_SUPPOTT_ACTION = -22;// 接口不支持
    public static final int CODE_PHONE_NOT_REGISTED = -110;// 手机号没有注册

    public static final int CODE_ALEADY_BIND_MAINCTRL = -314;//已绑定主控
    public static final int CODE_PLUS_NOT_SUPPORT = -559;//设备暂时不支持此服务

    /**
     * -9999, -10000 and -10001 lie far below the other codes, and each maps to its own dedicated
     * message.
     */
    public static final int CODE_MASTER_IS_OLDER_VERSION = -9999;        //master软件版本过低
    public static final int CODE_MASTER_IS_ON_DORMANC_PAST = -10000;     //设备已休眠
    public static final int CODE_MASTER_NOT_SUPPORT_ROTATE = -10001;     //设备不支持转动

    public static final int CODE_NOT_HAVE_RESOURCE = -535; // 资源不存在
    public static final int CODE_NET_BAD = -502; // 网络连接异常
    /**
     * api服务器内部出错，code变成了500情况
     */
    public static final int CODE_SERVER_WENT_WRONG_CODE_OTHER = 500;



    /**
     * The most shared message: eleven codes map to it, listed at CODE_SERVER_WENT_WRONG.
     */
    private static final String MSG_SERVER_WENT_WRONG = "服务器内部异常，请稍后再试";
    /**
     * Mapped only from CODE_TOKEN_IS_HAS_OTHERS_LOGIN (-102).
     */
    private static final String MSG_MSG_TOKEN_IS_INVALIDATE = "因为账号在其他设备上已经登录造成token无效，请重新登录";
    private static final String MSG_PARAM_ERROR = "请求数据中的缺少参数或者格式不正确";
    /**
     * Mapped only from CODE_TOKEN_IS_INVALIDATE_OR_TIMEOUT (-602).
     */
    private static final String MSG_TOKEN_IS_INVALIDATE_OR_TIMEOUT = "token过期或无效";
    private static final String MSG_DB_NOT_HAVE_DATA = "数据库查询没有找到符合条件的数据";
    private static final String MSG_USER_NOT_BIND_WITH_MC = "您没有绑定此设备";
    private static final String MSG_NOT_HAVE_RESOURCE = "资源不存在";
    private static final String MSG_ALEADY_BIND_MAINCTRL = "您已绑定该设备";

    /**
     * Shown for -321 and asks the user to check that the device is switched on.
     */
    private static final String MSG_MASTER_IS_OFFLINE = "设备不在线，请确认设备是否开机";
    private static final String MSG_PHONE_REGISTED = "该手机已经注册，请直接登陆";
    private static final String MSG_PHONE_NOT_REGISTED = "手机号没有注册";
    private static final String MSG_PHONE_PWD_NOT_MATCH = "您输入的密码有误";
    private static final String MSG_INVITE_TOO_MANY_TIMES = "邀请太频繁,请等会再试";

    private static final String MSG_INTERFACE_NO_SUPPORT = "此接口不支持，请使用其他接口";

    private static final String MSG_THE_SAME_CHAT_ALREADY_EXIST = "设备已收录相同的问题和答案";

    private static final String MSG_VALID_TIMEOUT_OR_NOTRIGHT = "验证码超时或无效，请重新获取";

    private static final String MSG_MASTER_IS_LOCK = "设备已被锁住，请解锁后再试";

    /**
     * Mapped from CODE_MASTER_APP_UPDATE (-800).
     */
    private static final String MSG_MASTER_APP_UPDATE = "当前版本过低，建议升级到最新版本，才可以使用该功能";
    private static final String MSG_MASTER_IS_NOT_MUSIC = "播放的歌单已没有上一首或下一首";
    private static final String MSG_MASTER_IS_OLDER_VERSION = "请升级设备版本后操作！";
    private static final String MSG_PLUS_NOT_SUPPORT = "设备暂时不支持此服务";

    private static final String MSG_NET_BAD = "网络连接异常";


    /**
     * Mapped from -10000 and asks the user to remove the sleep sticker.
     */
    private static final String MSG_MASTER_IS_ON_DORMANC_PAST = "设备已休眠，请摘下休眠贴";
    /**
     * Mapped from -10001 and asks the user to plug in power before turning the device.
     */
    private static final String MSG_MASTER_NOT_SUPPORT_ROTATE = "请插入电源后，再控制设备转动";


    /**
     * Keyed by the autoboxed code value. Each code is put at most once, since a second put would
     * silently replace the first message. After class initialization nothing in this class writes
     * to it again.
     */
    private static Map<Integer, String> errCodeAndMsgMap = new HashMap<>();

    static {

        // 请求缺少参数
        errCodeAndMsgMap.put(CODE_PARAM_LACK, MSG_PARAM_ERROR);

        //缺少action
        errCodeAndMsgMap.put(CODE_LACK_ACTION, MSG_PARAM_ERROR);

        //act 类型错误
        errCodeAndMsgMap.put(CODE_ACT_ERROR, MSG_PARAM_ERROR);

        // 参数类型错误
        errCodeAndMsgMap.put(CODE_CHECK_TYPE_ERROR, MSG_SERVER_WENT_WRONG);

        // 接口服务错误
        errCodeAndMsgMap.put(CODE_INTERFACE_ERROR, MSG_SERVER_WENT_WRONG);

        // 缺少接口
        errCodeAndMsgMap.put(CODE_LACK_INTERFACE, MSG_SERVER_WENT_WRONG);

        // 其他异常
        errCodeAndMsgMap.put(CODE_OTHER_UNUSUAL, MSG_SERVER_WENT_WRONG);

        // service 调用错误
        errCodeAndMsgMap.put(CODE_SERVICE_ERROR_CALL, MSG_SERVER_WENT_WRONG);

        // app服务器和push服务器通信异常
        errCodeAndMsgMap.put(CODE_PUSH_SERVER_ERROR, MSG_SERVER_WENT_WRONG);

        // too many parameter
        errCodeAndMsgMap.put(CODE_TOO_MANY_PARAM, MSG_SERVER_WENT_WRONG);

        // 推送消息给设备失败
        errCodeAndMsgMap.put(CODE_PUSH_MSG_TO_DEVICE_ERROR, MSG_SERVER_WENT_WRONG);

        // 播放的歌单已没有上一首或下一首
        errCodeAndMsgMap.put(CODE_MASTER_IS_NOT_MUSIC, MSG_MASTER_IS_NOT_MUSIC);

        // 资源不存在
        errCodeAndMsgMap.put(CODE_NOT_HAVE_RESOURCE, MSG_NOT_HAVE_RESOURCE);

        // 接口使用错误
        errCodeAndMsgMap.put(CODE_NOT_SUPPOTT_ACTION, MSG_INTERFACE_NO_SUPPORT);

        // 当前app版本过低
        errCodeAndMsgMap.put(CODE_MASTER_APP_UPDATE, MSG_MASTER_APP_UPDATE);

        // 设备被锁住
        errCodeAndMsgMap.put(CODE_MASTER_IS_LOCK, MSG_MASTER_IS_LOCK);

        // 软件版本过低
        errCodeAndMsgMap.put(CODE_MASTER_IS_OLDER_VERSION, MSG_MASTER_IS_OLDER_VERSION);


        //请求数据中的缺少参数或者格式不正确
        errCodeAndMsgMap.put(CODE_CHECK_PARAM_FAIL, MSG_PARAM_ERROR);

        // 服务器内部错误
        errCodeAndMsgMap.put(CODE_SERVER_WENT_WRONG, MSG_SERVER_WENT_WRONG);

        //服务器无新软件
        errCodeAndMsgMap.put(CODE_UPDATE_NOT_NEED, MSG_SERVER_WENT_WRONG);

        // 手机号没有注册
        errCodeAndMsgMap.put(CODE_PHONE_NOT_REGISTED, MSG_PHONE_NOT_REGISTED);

        // 用户手机号和密码不匹配
        errCodeAndMsgMap.put(CODE_PHONE_PWD_NOT_MATCH, MSG_PHONE_PWD_NOT_MATCH);

        // 验证码超时或无效
        errCodeAndMsgMap.put(CODE_VALID_TIMEOUT_OR_NOTRIGHT, MSG_VALID_TIMEOUT_OR_NOTRIGHT);

        // 该手机已被注册
        errCodeAndMsgMap.put(CODE_PHONE_REGISTED, MSG_PHONE_REGISTED);

        // 因为账号在其他设备上已经登录造成token无效，请重新登录
        errCodeAndMsgMap.put(CODE_TOKEN_IS_HAS_OTHERS_LOGIN, MSG_MSG_TOKEN_IS_INVALIDATE);

        // token过期或无效
        errCodeAndMsgMap.put(CODE_TOKEN_IS_INVALIDATE_OR_TIMEOUT, MSG_TOKEN_IS_INVALIDATE_OR_TIMEOUT);


        //查询不到数据
        errCodeAndMsgMap.put(CODE_DB_NOT_HAVE_DATA, MSG_DB_NOT_HAVE_DATA);

        // 设备不在线
        errCodeAndMsgMap.put(CODE_MASTER_IS_OFFLINE, MSG_MASTER_IS_OFFLINE);

        // 已绑定该设备
        errCodeAndMsgMap.put(CODE_ALEADY_BIND_MAINCTRL, MSG_ALEADY_BIND_MAINCTRL);

        // 用户未绑定主控
        errCodeAndMsgMap.put(CODE_USER_NOT_BIND_WITH_MC, MSG_USER_NOT_BIND_WITH_MC);

        // 网络连接异常
        errCodeAndMsgMap.put(CODE_NET_BAD, MSG_NET_BAD);

        // 邀请过于频繁
        errCodeAndMsgMap.put(CODE_INVITE_TOO_MANY_TIMES, MSG_INVITE_TOO_MANY_TIMES);

        //设备已收录相同的问题和答案
        errCodeAndMsgMap.put(CODE_THE_SAME_CHAT_ALREADY_EXIST, MSG_THE_SAME_CHAT_ALREADY_EXIST);


        //服务器内部错误
        errCodeAndMsgMap.put(CODE_SERVER_WENT_WRONG_CODE_OTHER, MSG_SERVER_WENT_WRONG);

        // 设备已休眠
        errCodeAndMsgMap.put(CODE_MASTER_IS_ON_DORMANC_PAST, MSG_MASTER_IS_ON_DORMANC_PAST);

        // 设备不支持转动
        errCodeAndMsgMap.put(CODE_MASTER_NOT_SUPPORT_ROTATE, MSG_MASTER_NOT_SUPPORT_ROTATE);

        // 设备暂时不支持此服务
        errCodeAndMsgMap.put(CODE_PLUS_NOT_SUPPORT, MSG_PLUS_NOT_SUPPORT);

    }


    /**
     * Autoboxes errorCode and returns the stored message, or null when there is no entry. For
     * example, getErrorMsg(-11) returns MSG_PARAM_ERROR, while getErrorMsg(0), getErrorMsg(-302)
     * and any unlisted code return null, so callers must supply their own fallback text.
     */
    public static String getErrorMsg(int errorCode) {
        return errCodeAndMsgMap.get(errorCode);
    }
}
