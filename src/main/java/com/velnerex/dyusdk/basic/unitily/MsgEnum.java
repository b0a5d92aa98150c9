/*
 * Turns an integer result status into a Chinese message string, with one static lookup method per
 * operation. Each method is a switch that starts from the same core table and then overrides or
 * drops entries for its own operation. The core table is: 0 success; 1 to 10 user, session,
 * device, send, timeout, parameter, failure and expiry messages; 11 cancelled user; 1101 and 1102
 * phone already registered or not yet registered. Every method sends any status it does not list
 * to CODE_ERROR_OTHER, so an unknown, negative or new status still yields a non-null message. The
 * class holds only constant strings, so the methods share no changing state and can be called in
 * any order.
 */
package com.velnerex.dyusdk.basic.unitily;

/**
 * Holds only static members, so callers use it through the class name and never need an instance.
 */
public class MsgEnum {

    public static final String NAME_SPACE = "urn:cu";
    // 服务器地址
    public static final String RDZ = "rdz.server.example";

    // 提示信息
    public static final String CODE_Success    = "成功";
    /**
     * Status 1 in 13 of the 17 lookups. The reset-password, public-key, accounts-by-phone and
     * login lookups return CODE_ERROR_ACCOUNT_NOTEXIST for status 1 instead.
     */
    public static final String CODE_ERROR_USER_NOTEXISTS    = "用户不存在";
    /**
     * Status 2 in most lookups. The login lookup maps 2 to CODE_ERROR_ACCOUNT_PWD_FAIL, and the
     * get-password and auth-code lookups map 2 to CODE_ERROR_MSG_SEND_FALSE.
     */
    public static final String CODE_ERROR_LOGINSESSION_OUTTIME    = "登录超时";
    public static final String CODE_ERROR_DEV_NOT_EXISTS    = "设备不存在";
    /**
     * Status 4 in every lookup except login, where 4 returns CODE_ERROR_PHONE_CODE_OUTTIME
     * instead.
     */
    public static final String CODE_ERROR_DEV_ON_OTHER_USER   = "设备属于其他账户";
    /**
     * Status 5 in most lookups. Login maps 5 to CODE_ERROR_PHONE_PWD_NOKEY and the add-device
     * lookup maps 5 to CODE_ERROR_ADD_DEV_MAX, so a status of 5 means something different
     * depending on which method reads it.
     */
    public static final String CODE_ERROR_DEV_OFF_LINE      = "设备不在线";
    public static final String CODE_ERROR_SEND_FAIL         = "请求发送失败";
    public static final String CODE_ERROR_OPERATE_OUTTIME         = "操作超时";
    public static final String CODE_ERROR_PARAM_VAIL         = "参数无效";
    public static final String CODE_ERROR_OPERATE_FAIL         = "操作失败";
    /**
     * The usual meaning of status 10. The set-key, public-key, accounts-by-phone and login lookups
     * return CODE_ERROR_OLDPWD_ERROR for 10, reset-password returns CODE_ERROR_VERRIFY_CODE_ERROR,
     * and the add-device lookup has no case 10 at all.
     */
    public static final String CODE_ERROR_SHARE_TIME_OUT       = "时效已过";
    /**
     * Target of the default branch in every lookup, so it is what any status not listed in a given
     * switch resolves to. Examples are 12 in getCODE_Error, or 1101 in
     * GetCODE_ERROR_MonAddShareDev.
     */
    public static final String CODE_ERROR_OTHER       = "服务请求异常";
    /**
     * Read for status 1 by exactly four lookups: reset-password, public-key, accounts-by-phone and
     * login. The others use CODE_ERROR_USER_NOTEXISTS for the same status.
     */
    public static final String CODE_ERROR_ACCOUNT_NOTEXIST       = "该用户未注册";
    /**
     * This constant and the next three are read only by GetCODE_MonUserLoginMc, for statuses 2, 3,
     * 4 and 5 in that order. Changing them affects no other lookup.
     */
    public static final String CODE_ERROR_ACCOUNT_PWD_FAIL       = "密码错误";
    public static final String CODE_ERROR_ACCOUNT_VERSION_LOW       = "版本过低";
    public static final String CODE_ERROR_PHONE_CODE_OUTTIME       = "验证码超时";
    public static final String CODE_ERROR_PHONE_PWD_NOKEY       = "密码有误";
    /**
     * This constant and CODE_ERROR_PHONE_EXIST below serve statuses 1102 and 1101. Fourteen
     * lookups carry both cases; the share, add-device and client-version lookups lack them and
     * fall to CODE_ERROR_OTHER.
     */
    public static final String CODE_ERROR_PHONE_NOTEXIST       = "该手机号尚未注册";
    public static final String CODE_ERROR_PHONE_EXIST       = "该手机号已注册";
    /**
     * Status 11 in all seventeen lookups. GetCODE_MonGetPassword also returns it for status 3, so
     * both statuses give the same text there.
     */
    public static final String CODE_ERROR_USER_CANCAL       = "用户不可用（已注销）";
    /**
     * This constant and the next two are read only by GetCODE_ERROR_ADD_DEV, for statuses 7, 5 and
     * 6 respectively.
     */
    public static final String CODE_ERROR_ADD_DEV_DEVKEY_FAILE       = "设备验证码错误";
    public static final String CODE_ERROR_ADD_DEV_MAX       = "超过用户添加设备上限";
    public static final String CODE_ERROR_ADD_DEV_EXIT       = "设备已添加";
    /**
     * This constant and the next four are read only by GetCODE_ERROR_MonAddShareDev, for statuses
     * 17, 16, 19, 15 and 14 in declaration order.
     */
    public static final String CODE_ERROR_SHARE_USER_EXIT       = "设备已分享给该用户";
    public static final String CODE_ERROR_SHARE_USER_NOT_TO_ONWER       = "设备不能分享给自己";
    public static final String CODE_ERROR_SHARE_USER_TIME_OUT       = "分享时间无效";
    public static final String CODE_ERROR_SHARE_USER_MAX       = "超出用户最大被分享设备数";
    public static final String CODE_ERROR_SHARE_USER_NOTEXIT       = "分享给的用户不存在";
    // 客户端类型无效
    public static final String CODE_ERROR_Update_app_getVesion_FAILEtype       = "无效客户端类型";
    /**
     * Private, so outside code reaches this text only through GetCODE_MonGetPassword and
     * GetCODE_ERROR_MonGetAuthCode, which both return it for status 2 in place of the
     * login-timeout message.
     */
    private static final String CODE_ERROR_MSG_SEND_FALSE       = "短信发送失败";

    /**
     * Base table that most other lookups repeat case for case. For example, getCODE_Error(10)
     * returns CODE_ERROR_SHARE_TIME_OUT and getCODE_Error(12) returns CODE_ERROR_OTHER. The
     * device-list, operate-device, get-by-serial, control, auth-session and mobile-register
     * lookups return the same value as this method for every status, but each has its own copy of
     * the switch, so an edit here does not reach them.
     */
    public static String getCODE_Error(int resultStatus) {
        String str;
        // Each case ends in break, so there is no fall-through and str is set exactly once. The
        // default branch is also what makes str definitely assigned on every path; without it the
        // return would not compile.
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_USER_NOTEXISTS;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 10:
                str = CODE_ERROR_SHARE_TIME_OUT;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            // Matching is by exact value, so the whole gap from 12 up to 1100, and everything
            // above 1102, reaches the default branch.
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            // Catches negative values as well, for example -1 gives CODE_ERROR_OTHER.
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }
    // 	10     原密码错误
    private static final String CODE_ERROR_OLDPWD_ERROR     = "原密码错误";
    /**
     * Identical to getCODE_Error except at status 10, which returns CODE_ERROR_OLDPWD_ERROR (the
     * private constant declared just above) instead of the share-expiry message. So SetUserKey(10)
     * gives the old-password text while getCODE_Error(10) gives the expiry text.
     */
    public static String GetCODE_ERROR_SetUserKey(int resultStatus) {
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_USER_NOTEXISTS;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            // The only case where this method differs from getCODE_Error.
            case 10:
                str = CODE_ERROR_OLDPWD_ERROR;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }

    // 	0    成功
    // 	10    验证码错误
    private static final String CODE_ERROR_VERRIFY_CODE_ERROR	= "验证码错误";
    /**
     * Differs from getCODE_Error at two statuses. Status 1 returns CODE_ERROR_ACCOUNT_NOTEXIST,
     * and status 10 returns CODE_ERROR_VERRIFY_CODE_ERROR, the private constant just above, which
     * no other method reads.
     */
    public static String GetCODE_ERROR_ResetPwd(int resultStatus) {
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            // Account-not-registered text rather than the user-not-exists text used by the base
            // table.
            case 1:
                str = CODE_ERROR_ACCOUNT_NOTEXIST;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            // Verification-code error, unique to this lookup.
            case 10:
                str = CODE_ERROR_VERRIFY_CODE_ERROR;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }

    // 	0    本接口成功
    public static String GetCODE_GetPublicKey(int resultStatus) {
        // Base table with two changes: status 1 gives CODE_ERROR_ACCOUNT_NOTEXIST and status 10
        // gives CODE_ERROR_OLDPWD_ERROR. For every status it returns the same value as
        // GetCODE_MonGetAccountsByPhone, though the two switches are separate copies.
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_ACCOUNT_NOTEXIST;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            // Shares the old-password text with the set-key, accounts-by-phone and login lookups.
            case 10:
                str = CODE_ERROR_OLDPWD_ERROR;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }

    // 	0    	成功
    // 	1102    	该手机号尚未注册
    public static String GetCODE_MonGetAccountsByPhone(int resultStatus) {
        // Same mapping as GetCODE_GetPublicKey, checked case by case: 1 gives account not
        // registered, 10 gives old password, and everything else follows getCODE_Error. Editing
        // one of the two does not change the other.
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_ACCOUNT_NOTEXIST;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 10:
                str = CODE_ERROR_OLDPWD_ERROR;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }

    // 	0    	成功，登录成功
    // 	1    	该用户未注册
    // 	2   	 	用户密码错误
    // 	3   	 	客户端版本过低
    //	5    	密码有误
    //	6   	 	登录请求发送失败
    //	7   	 	登录超时
    //	8    	参数无效
    //	11   	 	该用户已注销
    public static String GetCODE_MonUserLoginMc(int resultStatus) {
        // Replaces statuses 1 to 5 with account and login messages: 1 not registered, 2 wrong
        // password, 3 version too low, 4 verification-code timeout, 5 the PHONE_PWD_NOKEY password
        // message. Statuses 6 to 9 and 11 follow the base table, and 10 gives the old-password
        // text. For example, status 3 yields the version-too-low text here but device-not-found
        // from getCODE_Error.
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_ACCOUNT_NOTEXIST;
                break;
            case 2:
                str = CODE_ERROR_ACCOUNT_PWD_FAIL;
                break;
            case 3:

                str = CODE_ERROR_ACCOUNT_VERSION_LOW;
                break;
            // Not listed in the comment above the method, but still mapped to
            // CODE_ERROR_PHONE_CODE_OUTTIME.
            case 4:
                str = CODE_ERROR_PHONE_CODE_OUTTIME;
                break;
            case 5:
                str = CODE_ERROR_PHONE_PWD_NOKEY;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 10:
                str = CODE_ERROR_OLDPWD_ERROR;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            // Phone-registration statuses kept from the base table, so 1101 and 1102 do not fall
            // to the default here.
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }
    // 	0    成功
    // 	2	   短信发送失败
    public static String GetCODE_MonGetPassword(int resultStatus) {
        // Status 1 keeps the user-not-exists text, 2 gives the SMS-send failure, 3 gives the
        // cancelled-user text, and 4 to 11 plus 1101 and 1102 follow getCODE_Error. Compared with
        // GetCODE_ERROR_MonGetAuthCode, the only difference is at status 3.
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_USER_NOTEXISTS;
                break;
            case 2:
                str = CODE_ERROR_MSG_SEND_FALSE;
                break;
            // Returns the same string as case 11, so a caller cannot tell status 3 from 11 by the
            // message alone.
            case 3:

                str = CODE_ERROR_USER_CANCAL;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 10:
                str = CODE_ERROR_SHARE_TIME_OUT;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }

    // 	0    	成功
    public static String GetCODE_ERROR_MonRefreshDevList2Mc(int resultStatus) {
        // Returns exactly what getCODE_Error returns for every status, including 10 as share
        // expiry and 1101 or 1102 as phone registration.
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_USER_NOTEXISTS;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 10:
                str = CODE_ERROR_SHARE_TIME_OUT;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }

    /**
     * Case-for-case copy of getCODE_Error: 0 to 11, 1101, 1102, and default for all else.
     */
    public static String GetCODE_ERROR_OperateDevice(int resultStatus) {
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_USER_NOTEXISTS;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 10:
                str = CODE_ERROR_SHARE_TIME_OUT;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;

    }

    // 	0    		成功
    // 	5    		设备当前不在线
    // 	14    		所要分享给的用户不存在
    // 	15        	超出用户最大被分享设备数
    // 	16        	不能分享给自己
    // 	17        设备已分享给该用户
    // 	19        分享时间无效
    public static String GetCODE_ERROR_MonAddShareDev(int resultStatus) {
        // Keeps statuses 0 to 11 from getCODE_Error and adds the share cases 14 to 17 and 19. It
        // has no case for 12, 13, 18, 1101 or 1102, so those resolve to CODE_ERROR_OTHER; for
        // example, 18 gives the generic message while 19 gives the invalid-share-time text.
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_USER_NOTEXISTS;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:
                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                //操作失败
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 10:
                str = CODE_ERROR_SHARE_TIME_OUT;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            // Share-specific statuses start at 14. Anything between 12 and 19 that is not listed,
            // namely 12, 13 and 18, still goes to default.
            case 14:
                str = CODE_ERROR_SHARE_USER_NOTEXIT;
                break;
            case 15:
                str = CODE_ERROR_SHARE_USER_MAX;
                break;
            case 16:
                str = CODE_ERROR_SHARE_USER_NOT_TO_ONWER;
                break;
            case 17:
                str = CODE_ERROR_SHARE_USER_EXIT;
                break;
            // Status 19 gives the SHARE_USER_TIME_OUT text, which is a different string from the
            // status-10 SHARE_TIME_OUT text above.
            case 19:
                str = CODE_ERROR_SHARE_USER_TIME_OUT;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }
    //定义错误码
    //0、成功
    //1、用户不存在
    //2、会话超时
    //3、设备不存在
    //4、设备已经属于其他用户，不能重复添加
    //5、超过用户添加设备上限
    //6、设备已添加
    //7、设备验证码错误
    //9、操作失败
    public static String GetCODE_ERROR_ADD_DEV(int resultStatus) {
        // Keeps 0 to 4, 9 and 11 from the base table and replaces 5, 6 and 7 with add-device
        // messages. Statuses 8, 10, 1101 and 1102 have no case here, so they return
        // CODE_ERROR_OTHER; for example, status 8 gives the invalid-parameter text from
        // getCODE_Error but the generic message from this method.
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_USER_NOTEXISTS;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_ADD_DEV_MAX;
                break;
            case 6:
                str = CODE_ERROR_ADD_DEV_EXIT;
                break;
            case 7:
                str = CODE_ERROR_ADD_DEV_DEVKEY_FAILE;
                break;
            // Case 8 is absent, so the switch goes straight from 7 to 9.
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }

    /**
     * Statuses 0 to 11 follow getCODE_Error, and 32 adds the invalid-client-type text. There is no
     * case for 1101 or 1102, so those and everything from 12 to 31 return CODE_ERROR_OTHER.
     */
    public static String getCODE_MonGetProductClientVersion(int resultStatus) {
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_USER_NOTEXISTS;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 10:
                str = CODE_ERROR_SHARE_TIME_OUT;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            // 客户端类型无效
            case 32:
                str = CODE_ERROR_Update_app_getVesion_FAILEtype;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }
    // 	0    	成功
    // 	1    	用户不存在
    // 	2    	会话超时
    // 	3    	设备不存在
    public static String GetCODE_ERROR_GetDevBySn(int resultStatus) {
        // Same result as getCODE_Error for every status. The comment above lists only 0 to 3, but
        // cases 4 to 11, 1101 and 1102 are mapped too.
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_USER_NOTEXISTS;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            // Statuses beyond the four listed above the method still get the base-table texts
            // rather than the default.
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 10:
                str = CODE_ERROR_SHARE_TIME_OUT;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }

    // 	0    	成功
    //	1    	用户不存在
    // 	2    	会话超时
    // 	3    	设备不存在
    // 	4    	设备属于其他用户
    // 	5    	设备当前未在线
    public static String GetCODE_ERROR_ControlPtz(int resultStatus) {
        // Same result as getCODE_Error for every status, including 10, which gives share expiry,
        // and 1101 or 1102, which give the phone-registration texts.
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_USER_NOTEXISTS;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 10:
                str = CODE_ERROR_SHARE_TIME_OUT;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }

    // 	0    	成功
    //	1    	用户不存在
    // 	2    	会话超时
    // 	3    	设备不存在
    // 	4    	设备属于其他用户
    // 	5    	设备当前未在线
    public static String GetCODE_ERROR_AuthTelSession(int resultStatus) {
        // Case-for-case identical to GetCODE_ERROR_ControlPtz and getCODE_Error, as separate
        // switch copies.
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_USER_NOTEXISTS;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 10:
                str = CODE_ERROR_SHARE_TIME_OUT;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }

    // 	2    	短信发送失败
    public static String GetCODE_ERROR_MonGetAuthCode(int resultStatus) {
        // Base table with one change: status 2 gives CODE_ERROR_MSG_SEND_FALSE instead of the
        // login-timeout text. Statuses 0 and 1 and the remaining entries match getCODE_Error, and
        // status 3 gives device-not-found here but cancelled-user in GetCODE_MonGetPassword.
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_USER_NOTEXISTS;
                break;
            // The same private SMS-failure constant read by GetCODE_MonGetPassword for this
            // status.
            case 2:
                str = CODE_ERROR_MSG_SEND_FALSE;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 10:
                str = CODE_ERROR_SHARE_TIME_OUT;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }

    // 	0    	成功
    // 	1101    	该手机号已注册
    public static String GetCODE_ERROR_MobileRegister(int resultStatus) {
        // Same result as getCODE_Error for every status; besides the two listed above, statuses 1
        // to 11 and 1102 are mapped, and the rest fall to CODE_ERROR_OTHER.
        String str;
        switch (resultStatus) {
            case 0:
                str = CODE_Success;
                break;
            case 1:
                str = CODE_ERROR_USER_NOTEXISTS;
                break;
            case 2:
                str = CODE_ERROR_LOGINSESSION_OUTTIME;
                break;
            case 3:

                str = CODE_ERROR_DEV_NOT_EXISTS;
                break;
            case 4:
                str = CODE_ERROR_DEV_ON_OTHER_USER;
                break;
            case 5:
                str = CODE_ERROR_DEV_OFF_LINE;
                break;
            case 6:
                // 请求发送失败
                str = CODE_ERROR_SEND_FAIL;
                break;
            case 7:
                // 操作超时
                str = CODE_ERROR_OPERATE_OUTTIME;
                break;
            case 8:
                str = CODE_ERROR_PARAM_VAIL;
                break;
            case 9:
                str = CODE_ERROR_OPERATE_FAIL;
                break;
            case 10:
                str = CODE_ERROR_SHARE_TIME_OUT;
                break;
            case 11:
                str = CODE_ERROR_USER_CANCAL;
                break;
            // Carries the already-registered text, matching the status named in the comment above
            // the method.
            case 1101:
                str = CODE_ERROR_PHONE_EXIST;
                break;
            case 1102:
                str = CODE_ERROR_PHONE_NOTEXIST;
                break;
            default:
                str = CODE_ERROR_OTHER;
                break;
        }
        return str;
    }
}
