/*
 * Defines the result codes this CMS layer reports, each an int paired with a short Chinese display
 * message, and converts raw per-operation error numbers into those codes. Callers pass a raw
 * number to one of the result_ translators, which returns one of the constants declared here, or
 * MWCMS_OTHER_ERROR when the number is not listed. Result_Eode_Msg then turns that code into
 * display text. Everything is static and nothing is shared or mutated, so calls need no order and
 * may run from any thread.
 */
package com.telderia.cms.manager;

/**
 * Holds only static constants and static methods, so callers never need an instance.
 */
public class ElreriaCmsResultCode {
	/**
	 * 错误码定义
	 */
    //*********************SMS认证 错误码100--1005**************************************//
	public static final int MWCMS_CONNECT_FAIL = 100;   // 连接服务器失败
	public static final String MWCMS_CONNECT_FAIL_MSG = "网络错误";

	/**
	 * Zero means success both in these codes and in the raw numbers the translators accept, which
	 * is why each translator maps raw 0 straight to this constant.
	 */
	public static final int MWCMS_CLIENT_REQ_SUCCESS = 0;// 请求成功
	public static final String MWCMS_CLIENT_REQ_SUCCESS_MSG = "成功";

	public static final int MWCMS_SERVER_CONN_TIME_OUT = 1000;// 连接服务器超时
	public static final String MWCMS_SERVER_CONN_TIME_OUT_MSG = "连接超时";

	public static final int MWCMS_CLIENT_REQ_FAILED = 1001;// 请求失败
	public static final String MWCMS_CLIENT_REQ_FAILED_MSG = "请求失败";

	public static final int MWCMS_SESSION_EXPIRED = 1002;// 登录超时
	public static final String MWCMS_SESSION_EXPIRED_MSG = "登录超时";

	public static final int MWCMS_DEVICE_NOT_EXISTED = 1003;// 设备不存在
	public static final String MWCMS_DEVICE_NOT_EXISTED_MSG = "设备不存在";

	public static final int MWCMS_PHONE_NUMBER_HAS_BEEN_REGISTRED = 1004;// 手机已注册
	public static final String MWCMS_PHONE_NUMBER_HAS_BEEN_REGISTRED_MSG = "手机已注册";

	public static final int MWCMS_USER_REGISTER_FAILED = 1005;// 注册失败
	public static final String MWCMS_USER_REGISTER_FAILED_MSG = "注册失败";

	/**
	 * Numbering jumps from 1005 to 1008, so 1006 and 1007 have no constant and no case in
	 * Result_Eode_Msg; passing either yields an empty message.
	 */
	public static final int MWCMS_USER_LOGIN_PWE_NOT_Encrypt = 1008;// 登录前未加密
	public static final String MWCMS_USER_LOGIN_PWE_NOT_Encrypt_MSG = "登录前未加密";
	//*********************初始化错误码  1009--1012**************************************//
	public static final int MWCMS_USER_IS_NOT_REGISTERED = 1009;// 帐号没有被注册
	public static final String MWCMS_USER_IS_NOT_REGISTERED_MSG = "帐号没有被注册";

	public static final int MWCMS_USER_PASSWORD_ERROR = 1010;// 密码错误
	public static final String MWCMS_USER_PASSWORD_ERROR_MSG = "密码错误";

	public static final int  MWCMS_LOW_MCU_VERSION = 1011;//版本太低
	public static final String  MWCMS_LOW_MCU_VERSION_MSG = "版本太低";

	public static final int MWCMS_SMS_TIMEOUT = 1012;// 验证码超时
	public static final String MWCMS_SMS_TIMEOUT_MSG = "验证码超时";
	//*********************用户注销**************************************//
	public static final int MWCMS_USER_LOGOUT = 1013;// 用户注销
	public static final String MWCMS_USER_LOGOUT_MSG = "用户已注销";

	//*********************设备用户*************************************//
	public static final int MWCMS_USER_HAS_EXPIRED = 1014;// 用户帐号登录超时
	public static final String MWCMS_USER_HAS_EXPIRED_MSG = "用户帐号登录超时";

	public static final int MWCMS_USER_NOT_EXISTED = 1015;// 用户不存在
	public static final String MWCMS_USER_NOT_EXISTED_MSG = "用户不存在";

	//********************设备绑定*************************************//
	public static final int MWCMS_DEVICE_BELONGS_TO_OTHER_USER = 1016;// 设备属于其他用户
	public static final String MWCMS_DEVICE_BELONGS_TO_OTHER_USER_MSG = "设备属于其他用户";

	/**
	 * From here on the constants carry no trailing comment, so the paired _MSG string is the only
	 * description of each code.
	 */
	public static final int MWCMS_SHARE_USER_NOT_EXISTED = 1017;
	public static final String MWCMS_SHARE_USER_NOT_EXISTED_MSG = "成员不存在";

	public static final int MWCMS_DELETE_SHARE_USER_NOT_WORK = 1018;
	public static final String MWCMS_DELETE_SHARE_USER_NOT_WORK_MSG = "删除分享无效";

	public static final int MWCMS_DEVICE_NOT_SHARE_TO_THIS_USER = 1019;
	public static final String MWCMS_DEVICE_NOT_SHARE_TO_THIS_USER_MSG = "设备未分享给该用户";

	public static final int MWCMS_NO_OPERATION_PERMISSION = 1020;
	public static final String MWCMS_NO_OPERATION_PERMISSION_MSG = "无操作权限";

	public static final int MWCMS_CHANNEl_NOT_SHARE = 1021;
	public static final String MWCMS_CHANNEl_NOT_SHARE_MSG = "该设备未分享给该用户";

	public static final int MWCMS_USER_OFF_LINE = 1022;
	public static final String MWCMS_USER_OFF_LINE_MSG = "设备离线";

	public static final int MWCMS_SHARE_USER_LIMIT_ARRIVED = 1023;
	public static final String MWCMS_SHARE_USER_LIMIT_ARRIVED_MSG = "设备的分享用户数已达上限";

	public static final int MWCMS_CANNOT_SHARE_TO_YOURSELF = 1024;
	public static final String MWCMS_CANNOT_SHARE_TO_YOURSELF_MSG = "不能分享给你自己";

	public static final int MWCMS_SHARE_CONFLICK = 1025;
	public static final String MWCMS_SHARE_CONFLICK_MSG = "设备已分享给该用户";

	public static final int MWCMS_SHARE_TIME_ERROR = 1026;
	public static final String MWCMS_SHARE_TIME_ERROR_MSG = "分享时间无效";

	public static final int MWCMS_USER_CHANNEL_EXISTED = 1027;
	public static final String MWCMS_USER_CHANNEL_EXISTED_MSG = "设备不存在此摄像头";

	public static final int MWCMS_USER_ORIGINAL_PWD_ERROR = 1028;
	public static final String MWCMS_USER_ORIGINAL_PWD_ERROR_MSG = "原密码错误";

	public static final int MWCMS_OPERATION_ERROR =1029;
	public static final String MWCMS_OPERATION_ERROR_MSG = "操作失败";

	public static final int MWCMS_OPERATION_TIME_OUT = 1030;
	public static final String MWCMS_OPERATION_TIME_OUT_MSG = "操作超时";

	/**
	 * 1031 and 1035 have identical message text, so a message string cannot be mapped back to a
	 * single code; result_GetSMSAuthCode only ever produces 1035.
	 */
	public static final int MWCMS_SMS_SEND_FLAIED = 1031;
	public static final String  MWCMS_SMS_SEND_FLAIED_MSG= "短信发送失败";

	public static final int MWCMS_PARAM_NOT_VALID = 1032;
	public static final String MWCMS_PARAM_NOT_VALID_MSG = "请求参数无效";

	public static final int MWCMS_USER_NOT_VALID = 1033;
	public static final String MWCMS_USER_NOT_VALID_MSG = "用户不可用";

	public static final int MwCMS_PARAM_NULL = 1034;
	public static final String  MwCMS_PARAM_NULL_MSG= "参数为空";

	public static final int  MWCMS_SMS_SEND_FAIL = 1035;
	public static final String MWCMS_SMS_SEND_FAIL_MSG = "短信发送失败";

	public static final int  MWCMS_OPERATION_NO_START = 1036;
	public static final String MWCMS_OPERATION_NO_START_MSG = "设备未启动";

	public static final int  MWCMS_INVALID_CLIENT_TYPE = 1037;
	public static final String MWCMS_INVALID_CLIENT_TYPE_MSG = "客户端类型不正确";

	/**
	 * Codes 1038, 1039, 1041 and 1042 form two pairs for adding and removing a member. Their
	 * messages report that a later external step failed, and the second code of each pair says
	 * whether the undo then succeeded or also failed.
	 */
	public static final int  MWCMS_SHARE_ADDSUCESS_RB_ADD_SUCESS = 1038;
	public static final String MWCMS_SHARE_ADDSUCESS_RB_ADD_SUCESS_MSG = "添加成员，ROOBO失败，回增成功";

	public static final int  MWCMS_SHARE_ADDSUCESS_RB_ADD_FAILE = 1039;
	public static final String MWCMS_SHARE_ADDSUCESS_RB_ADD_FAILE_MSG = "添加成员，ROOBO失败，回增失败";

	public static final int  MWCMS_PARAM_NOT_VALID_Return = 1040;
	public static final String MWCMS_PARAM_NOT_VALID_Return_MSG = "返回数据解析错误";

	public static final int  MWCMS_SHARE_DELSUCESS_RB_ADD_SUCESS = 1041;
	public static final String MWCMS_SHARE_DELSUCESS_RB_ADD_SUCESS_MSG = "删除成员，ROOBO失败，回增成功";

	public static final int  MWCMS_SHARE_DELSUCESS_RB_ADD_FAILE = 1042;
	public static final String MWCMS_SHARE_DELSUCESS_RB_ADD_FAILE_MSG = "删除成员，ROOBO失败，回增失败";


	public static final int  MWCMS_SHARE_DEL_SHARELIST_ON = 1043;
	public static final String MWCMS_SHARE_DEL_SHARELIST_ON_MSG = "该设备有成员，请移除成员再解绑";
	
	public static final int MWCMS_DELDEV_MINONIX_FAILE = 1044;
	public static final String MWCMS_DELDEV_MINONIX_FAILE_MSG = "同步删除设备失败";

	public static final int MWCMS_VIDEO_PLAYPORT_NOT_EXISTS =1045 ;
	public static final String MWCMS_VIDEO_PLAYPORT_NOT_EXISTS_MSG = "视频播放端口不存在";

	public static final int MWCMS_SHARE_ADDSUCESS_GETLIST_NOT_EXIST = 1046 ;
	public static final String MWCMS_SHARE_ADDSUCESS_GETLIST_NOT_EXIST_MSG = "成员列表找不到刚添加成员";

	public static final int MWCMS_SMS_ERROR = 1047 ;
	public static final String MWCMS_SMS_ERROR_MSG = "验证码错误";

	public static final int MWCMS_DeviceBindInfo_NO_CONNECT =1048;
	public static final String MWCMS_DeviceBindInfo_NO_CONNECT_MSG ="无绑定信息" ;

	public static final int MWCMS_DeviceBindInfo_DEV_OWNER_OTHER =1049;
	public static final String MWCMS_DeviceBindInfo_DEV_OWNER_OTHER_MSG = "设备已被其它用户绑定";

	public static final int MWCMS_DeviceBindInfo_DEV_BIND_NOT_FIRST=1050;
	public static final String MWCMS_DeviceBindInfo_DEV_BIND_NOT_FIRST_MSG ="重复绑绑定";

	public static final int MWCMS_SET_SHARE_ANME_EXIST = 1051;
	public static final String MWCMS_SET_SHARE_ANME_EXIST_MSG ="成员呢称有重复";

	public static final int MWCMS_DeviceBindInfo_DEV_BIND_NOT_SUPPORT =1052;
	public static final String MWCMS_DeviceBindInfo_DEV_BIND_NOT_SUPPORT_MSG ="不支持该设备";

	public static final int MWCMS_DeviceBindInfo_HEADIMG_UPLOAD_FILE_NOTEXIST =1053;
	public static final String MWCMS_DeviceBindInfo_HEADIMG_UPLOAD_FILE_NOTEXIST_MSG ="上传文件不存在";

	public static final int MWCMS_DeviceBindInfo_HEADIMG_UPLOAD_SERVER_ERROR =1054;
	public static final String MWCMS_DeviceBindInfo_HEADIMG_UPLOAD_SERVER_ERROR_MSG ="上传文件服务器错误";

	/**
	 * Fallback code. Every translator below returns this for any raw number it does not list, so
	 * callers always receive a defined code rather than the raw value.
	 */
	public static final int MWCMS_OTHER_ERROR =1055 ;
	public static final String MWCMS_OTHER_ERROR_MSG ="其它错误";

	/**
	 * Looks up the display message for a code produced by this class, by exact match in one
	 * switch. For example, 1010 returns the password-error text and 1055 the generic error text.
	 * Any unlisted value, including 1006, 1007 and raw numbers such as -1 that were never
	 * translated, returns an empty string rather than null. Because switch labels must be distinct
	 * compile-time constants, a new code that reuses an existing value will not compile once it is
	 * added as a case here, which keeps listed codes unique.
	 */
	public static String Result_Eode_Msg(int Result_Eode)
	{
		// The empty-string start is what the default branch leaves in place, so callers can show
		// or concatenate the result without a null check.
		String msg = "";
		switch (Result_Eode)
		{
		case MWCMS_CONNECT_FAIL:
			msg= MWCMS_CONNECT_FAIL_MSG;
			break;
		case MWCMS_CLIENT_REQ_SUCCESS:
			msg= MWCMS_CLIENT_REQ_SUCCESS_MSG;
			break;
		case MWCMS_SERVER_CONN_TIME_OUT:
			msg= MWCMS_SERVER_CONN_TIME_OUT_MSG;
			break;
		case MWCMS_CLIENT_REQ_FAILED:
			msg= MWCMS_CLIENT_REQ_FAILED_MSG;
			break;
		case MWCMS_SESSION_EXPIRED:
			msg= MWCMS_SESSION_EXPIRED_MSG;
			break;
		case MWCMS_DEVICE_NOT_EXISTED:
			msg= MWCMS_DEVICE_NOT_EXISTED_MSG;
			break;
		case MWCMS_PHONE_NUMBER_HAS_BEEN_REGISTRED:
			msg= MWCMS_PHONE_NUMBER_HAS_BEEN_REGISTRED_MSG;
			break;
		case MWCMS_USER_REGISTER_FAILED:
			msg= MWCMS_USER_REGISTER_FAILED_MSG;
			break;
		case MWCMS_USER_LOGIN_PWE_NOT_Encrypt:
			msg= MWCMS_USER_LOGIN_PWE_NOT_Encrypt_MSG;
			break;
		case MWCMS_USER_IS_NOT_REGISTERED:
			msg= MWCMS_USER_IS_NOT_REGISTERED_MSG;
			break;
		case MWCMS_USER_PASSWORD_ERROR:
			msg= MWCMS_USER_PASSWORD_ERROR_MSG;
			break;
		case MWCMS_LOW_MCU_VERSION:
			msg= MWCMS_LOW_MCU_VERSION_MSG;
			break;
		case MWCMS_SMS_TIMEOUT:
			msg= MWCMS_SMS_TIMEOUT_MSG;
			break;
		case MWCMS_USER_LOGOUT:
			msg= MWCMS_USER_LOGOUT_MSG;
			break;
		case MWCMS_USER_HAS_EXPIRED:
			msg= MWCMS_USER_HAS_EXPIRED_MSG;
			break;
		case MWCMS_USER_NOT_EXISTED:
			msg= MWCMS_USER_NOT_EXISTED_MSG;
			break;
		case MWCMS_DEVICE_BELONGS_TO_OTHER_USER:
			msg= MWCMS_DEVICE_BELONGS_TO_OTHER_USER_MSG;
			break;
		case MWCMS_SHARE_USER_NOT_EXISTED:
			msg= MWCMS_SHARE_USER_NOT_EXISTED_MSG;
			break;
		case MWCMS_DELETE_SHARE_USER_NOT_WORK:
			msg= MWCMS_DELETE_SHARE_USER_NOT_WORK_MSG;
			break;
		case MWCMS_DEVICE_NOT_SHARE_TO_THIS_USER:
			msg= MWCMS_DEVICE_NOT_SHARE_TO_THIS_USER_MSG;
			break;
		case MWCMS_NO_OPERATION_PERMISSION:
			msg= MWCMS_NO_OPERATION_PERMISSION_MSG;
			break;
		case MWCMS_CHANNEl_NOT_SHARE:
			msg= MWCMS_CHANNEl_NOT_SHARE_MSG;
			break;
		case MWCMS_USER_OFF_LINE:
			msg= MWCMS_USER_OFF_LINE_MSG;
			break;
		case MWCMS_SHARE_USER_LIMIT_ARRIVED:
			msg= MWCMS_SHARE_USER_LIMIT_ARRIVED_MSG;
			break;
		case MWCMS_CANNOT_SHARE_TO_YOURSELF:
			msg= MWCMS_CANNOT_SHARE_TO_YOURSELF_MSG;
			break;
		case MWCMS_SHARE_CONFLICK:
			msg= MWCMS_SHARE_CONFLICK_MSG;
			break;
		case MWCMS_SHARE_TIME_ERROR:
			msg= MWCMS_SHARE_TIME_ERROR_MSG;
			break;
		case MWCMS_USER_CHANNEL_EXISTED:
			msg= MWCMS_USER_CHANNEL_EXISTED_MSG;
			break;
		case MWCMS_USER_ORIGINAL_PWD_ERROR:
			msg= MWCMS_USER_ORIGINAL_PWD_ERROR_MSG;
			break;
		case MWCMS_OPERATION_ERROR:
			msg= MWCMS_OPERATION_ERROR_MSG;
			break;
		case MWCMS_OPERATION_TIME_OUT:
			msg= MWCMS_OPERATION_TIME_OUT_MSG;
			break;
		case MWCMS_SMS_SEND_FLAIED:
			msg= MWCMS_SMS_SEND_FLAIED_MSG;
			break;
		case MWCMS_PARAM_NOT_VALID:
			msg= MWCMS_PARAM_NOT_VALID_MSG;
			break;
		case MWCMS_USER_NOT_VALID:
			msg= MWCMS_USER_NOT_VALID_MSG;
			break;
		case MwCMS_PARAM_NULL:
			msg= MwCMS_PARAM_NULL_MSG;
			break;
		case MWCMS_SMS_SEND_FAIL:
			msg= MWCMS_SMS_SEND_FAIL_MSG;
			break;
		case MWCMS_OPERATION_NO_START:
			msg= MWCMS_OPERATION_NO_START_MSG;
			break;
		case MWCMS_INVALID_CLIENT_TYPE:
			msg= MWCMS_INVALID_CLIENT_TYPE_MSG;
			break;
		case MWCMS_SHARE_ADDSUCESS_RB_ADD_SUCESS:
			msg= MWCMS_SHARE_ADDSUCESS_RB_ADD_SUCESS_MSG;
			break;
		case MWCMS_SHARE_ADDSUCESS_RB_ADD_FAILE:
			msg= MWCMS_SHARE_ADDSUCESS_RB_ADD_FAILE_MSG;
			break;
		case MWCMS_PARAM_NOT_VALID_Return:
			msg= MWCMS_PARAM_NOT_VALID_Return_MSG;
			break;
		case MWCMS_SHARE_DELSUCESS_RB_ADD_SUCESS:
			msg= MWCMS_SHARE_DELSUCESS_RB_ADD_SUCESS_MSG;
			break;
		case MWCMS_SHARE_DELSUCESS_RB_ADD_FAILE:
			msg= MWCMS_SHARE_DELSUCESS_RB_ADD_FAILE_MSG;
			break;
		case MWCMS_SHARE_DEL_SHARELIST_ON:
			msg= MWCMS_SHARE_DEL_SHARELIST_ON_MSG;
			break;
		case MWCMS_DELDEV_MINONIX_FAILE:
			msg= MWCMS_DELDEV_MINONIX_FAILE_MSG;
			break;
		case MWCMS_VIDEO_PLAYPORT_NOT_EXISTS:
			msg= MWCMS_VIDEO_PLAYPORT_NOT_EXISTS_MSG;
			break;
		case MWCMS_SHARE_ADDSUCESS_GETLIST_NOT_EXIST:
			msg= MWCMS_SHARE_ADDSUCESS_GETLIST_NOT_EXIST_MSG;
			break;
		case MWCMS_SMS_ERROR:
			msg= MWCMS_SMS_ERROR_MSG;
			break;
		case MWCMS_DeviceBindInfo_NO_CONNECT:
			msg= MWCMS_DeviceBindInfo_NO_CONNECT_MSG;				
			break;
		case MWCMS_DeviceBindInfo_DEV_OWNER_OTHER:
			msg= MWCMS_DeviceBindInfo_DEV_OWNER_OTHER_MSG;	
			break;
		case MWCMS_DeviceBindInfo_DEV_BIND_NOT_FIRST:
			msg= MWCMS_DeviceBindInfo_DEV_BIND_NOT_FIRST_MSG;	
			break;		
		case MWCMS_SET_SHARE_ANME_EXIST:
			msg= MWCMS_SET_SHARE_ANME_EXIST_MSG;	
			break;	
		case MWCMS_DeviceBindInfo_DEV_BIND_NOT_SUPPORT:
			msg= MWCMS_DeviceBindInfo_DEV_BIND_NOT_SUPPORT_MSG;	
			break;
		case MWCMS_DeviceBindInfo_HEADIMG_UPLOAD_FILE_NOTEXIST:
			msg= MWCMS_DeviceBindInfo_HEADIMG_UPLOAD_FILE_NOTEXIST_MSG;	
			break;	
		case MWCMS_DeviceBindInfo_HEADIMG_UPLOAD_SERVER_ERROR:
			msg= MWCMS_DeviceBindInfo_HEADIMG_UPLOAD_SERVER_ERROR_MSG;	
			break;	
		case MWCMS_OTHER_ERROR:
			msg= MWCMS_OTHER_ERROR_MSG;	
			break;	
		// Unknown codes fall through here with msg still empty; no exception is thrown and nothing
		// is logged.
		default:
		break;

		}

		return msg;
	}

	
	/**
	 * Maps raw numbers 0, -1, 1, 2, 3, 4 and 11 to success, request failed, user missing, session
	 * expired, device missing, device owned by another user and user not valid. For example, raw 4
	 * becomes 1016 and raw 5 becomes 1055. The table matches result_OperateDevice except that raw
	 * 7 is not listed here, so it becomes 1055 rather than 1030.
	 */
	public static int result_delDev(int errcode)
	{
		// This initial 0 would read as success, but it is never returned, because the default
		// branch always overwrites it for unlisted input.
		int code = 0;
		switch (errcode) 
		{
			case 0:
				code = MWCMS_CLIENT_REQ_SUCCESS;
				break;
			case -1:
				code =MWCMS_CLIENT_REQ_FAILED;
				break;
			case 1:
				code =MWCMS_USER_NOT_EXISTED;
				break;
			case 2:
				code =MWCMS_SESSION_EXPIRED;
				break;
			case 3:
				code =MWCMS_DEVICE_NOT_EXISTED;
				break;
			case 4:
				code =MWCMS_DEVICE_BELONGS_TO_OTHER_USER;
				break;
			case 11:
				code =MWCMS_USER_NOT_VALID;
				break;
			default:
				code =  MWCMS_OTHER_ERROR;
				break;
		}
		return code;
	}
	
	/**
	 * Uses the same table as result_delDev plus raw 7, which maps to 1030 (operation timeout). For
	 * example, raw 7 gives 1030, raw 3 gives 1003 and raw 6 gives 1055.
	 */
	public static int result_OperateDevice (int errcode)
	{
		// Never returned as is: every path, including the default, assigns code before the return.
		int code = 0;
		switch (errcode) 
		{
			case 0:
				code = MWCMS_CLIENT_REQ_SUCCESS;
				break;
			case -1:
				code =MWCMS_CLIENT_REQ_FAILED;
				break;
			case 1:
				code = MWCMS_USER_NOT_EXISTED;
				break;
			case 2:
				code = MWCMS_SESSION_EXPIRED;
				break;
			case 3:
				code = MWCMS_DEVICE_NOT_EXISTED;
				break;
			case 4:
				code = MWCMS_DEVICE_BELONGS_TO_OTHER_USER;
				break;
			case 7:
				code = MWCMS_OPERATION_TIME_OUT;
				break;
			case 11:
				code =  MWCMS_USER_NOT_VALID;
				break;
			default:
				code =  MWCMS_OTHER_ERROR;
				break;
		}
		return code;
	}
	
	/**
	 * Recognises only raw 0, -1 and 2, so raw 1, which other translators treat as a missing user,
	 * falls through to 1055 here. Raw 2 maps to 1035 rather than 1031, even though both carry the
	 * same message.
	 */
	public static int result_GetSMSAuthCode (int errcode)
	{
		int resultcode = 0;
		
		switch (errcode) 
		{
			case 0:
				resultcode =   MWCMS_CLIENT_REQ_SUCCESS;
				break;
			case -1:
				resultcode =   MWCMS_CLIENT_REQ_FAILED;
				break;
			// Raw 2 means a send failure here, whereas most other translators treat raw 2 as an
			// expired session; the meaning of a raw number depends on which translator the caller
			// picks.
			case 2:
				resultcode =  MWCMS_SMS_SEND_FAIL;
				break;
			default:
				resultcode =   MWCMS_OTHER_ERROR;
				break;
        }
		return resultcode;
	}
	

	/**
	 * Extends the common table (0, -1, 1, 2, 11) with raw 10, which maps to 1028 (wrong original
	 * password). Raw 3 and 4 are not listed, so they give 1055 here even though result_delDev maps
	 * them to device errors.
	 */
	public static int result_ChangePassword (int errcode)
	{
		int resultcode = 0;
		
		switch (errcode) 
		{
		case 0: 
			resultcode = MWCMS_CLIENT_REQ_SUCCESS;
		break;
		case -1:
			resultcode = MWCMS_CLIENT_REQ_FAILED;
		break;
		case 1:
			resultcode =  MWCMS_USER_NOT_EXISTED;
		break;
		case 2:
			resultcode =   MWCMS_SESSION_EXPIRED;
		break;
		case 10:
			resultcode =   MWCMS_USER_ORIGINAL_PWD_ERROR;		
		break;	
		case 11:
			resultcode =   MWCMS_USER_NOT_VALID;
		break;
		default:
			resultcode =  MWCMS_OTHER_ERROR;
		break;
		}
		return resultcode;
	}

	/**
	 * Uses a separate, mostly negative raw scheme: -7 gives 1052, -6 gives 1050, -5 gives 1049, -4
	 * gives 1015, -3 gives 1003 and -1 gives 1048. Raw -2 and every positive number fall through
	 * to 1055. Here -1 does not mean request failed, unlike in the other translators, so using the
	 * wrong translator silently changes the reported error.
	 */
	public static int result_StdGetDeviceBindInfo (int errcode)
	{
		int resultcode = 0;
		
		switch (errcode) 
		{
			case 0:
				resultcode =   MWCMS_CLIENT_REQ_SUCCESS;
				break;
			case -7:
				resultcode =   MWCMS_DeviceBindInfo_DEV_BIND_NOT_SUPPORT;
				break;
			case -6:
				resultcode =   MWCMS_DeviceBindInfo_DEV_BIND_NOT_FIRST;
				break;
			case -5:
				resultcode =   MWCMS_DeviceBindInfo_DEV_OWNER_OTHER;		
				break;		
			case -4:
				resultcode =   MWCMS_USER_NOT_EXISTED;
				break;	
			case -3:
				resultcode =   MWCMS_DEVICE_NOT_EXISTED;
				break;	
			// In this scheme -1 maps to the no-binding-info code 1048, not to 1001.
			case -1:
				resultcode = MWCMS_DeviceBindInfo_NO_CONNECT;		
				break;
			default:
				resultcode =   MWCMS_OTHER_ERROR;
			break;
		}
		return resultcode;
	}

	/**
	 * Raw -100 maps to 1000's neighbour code 100 (connection failed), the only translator that
	 * produces it. Raw 32 gives 1037 (invalid client type), 1 gives 1015 and 2 gives 1002. Raw -1
	 * is not listed here, so a failed request reported as -1 becomes 1055 rather than 1001.
	 */
	public static int result_getAppVersionWithClientType (int errcode)
	{
		int resultcode = 0;
		
		switch (errcode) 
		{
			// The case order here is not ascending, but switch matching does not depend on case
			// order, so reordering these cases changes nothing.
			case -100:
				resultcode =   MWCMS_CONNECT_FAIL;
				break;
			case 0:
				resultcode =   MWCMS_CLIENT_REQ_SUCCESS;
				break;
			case 2:
				resultcode =   MWCMS_SESSION_EXPIRED;
				break;
			case 1:
				resultcode =   MWCMS_USER_NOT_EXISTED;		
				break;		
			// Raw 32 is only recognised by this translator; any other result_ method turns it into
			// 1055.
			case 32:
				resultcode =   MWCMS_INVALID_CLIENT_TYPE;
				break;	
			default:
				resultcode =  MWCMS_OTHER_ERROR;
			break;
		}
		return resultcode;
	}

}
