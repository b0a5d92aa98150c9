/*
 * Wraps the account requests of RequestManager for an Android client. Each public method hands its
 * work to common.execRunnable, passes the CMS URL from DyuSharedPreferencesUtil, and reports back
 * either to a ResultAllListener or by posting a Message to the caller's Handler. Handler replies
 * carry the result code as msg.what where it is set. The payload comes either as a serialized
 * ResultSupport under "data" or as "result" and "msg" strings, depending on the method.
 * Phone-based flows first resolve the number to an account with MonGetAccountsByPhone and continue
 * only when the returned Account is non-empty. Successful logins store the user ID and login
 * session in shared preferences, and phone logins also store a UserInfo.
 */
package com.velnerex.dyusdk.Account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velnerex.basic.RequestManager;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.bean.UserInfo;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.dyusdk.basic.unitily.MsgEnum;
import com.velnerex.dyusdk.basic.unitily.Security;
import com.velnerex.dyusdk.basic.unitily.ValidateUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class AccountManager {
	/**
	 * Set once by the constructor and used by every phone lookup (MonGetAccountsByPhone) and by
	 * common.GetAccountByAuthoPhone in MobileRegister.
	 */
	Context mContext;
	/**
	 * Static, so one value is shared by every instance. GetAuthCode overwrites it with the trimmed
	 * AuthCode of each successful request, and nothing here clears it.
	 */
	public static String tmp_PhoneCode;
	private String Log=AccountManager.class.getSimpleName();
	
	public static String getTmpPhoneCode() {
		return tmp_PhoneCode;
	}
	public static void setTmpPhoneCode(String tmp_phonecode) {
		tmp_PhoneCode =  tmp_phonecode;
	}
	public AccountManager(Context ctx) {
		mContext = ctx;
	}

	/** Sends a failed request to the handler: the code as what, and a ResultSupport with the code and message as "data". */
	private static void sendError(Handler handler, int errorCode, String errorMsg) {
		// The failing call supplies only a code and a text, so a ResultSupport is built from them;
		// receivers reading "data" then get the same type on failure as on success.
		ResultSupport resultSupport = new ResultSupport();
		resultSupport.setResult(errorCode);
		resultSupport.setMsg(errorMsg);
		Message msg = handler.obtainMessage();
		msg.what = errorCode;
		Bundle b = new Bundle();
		b.putSerializable("data", resultSupport);
		msg.setData(b);
		handler.sendMessage(msg);
	}

	/** Sends a failed request to the handler: the code as what, and as the "result" string beside the "msg" text. */
	private static void sendResultError(Handler handler, int errorCode, String errorMsg) {
		// Used by the methods whose success path also sends "result" and "msg" strings, so the
		// receiver reads one Bundle layout either way; for example, code 5 with text "x" gives
		// what 5, result "5" and msg "x".
		Message msg = handler.obtainMessage();
		msg.what = errorCode;
		Bundle b = new Bundle();
		b.putString("result", "" + errorCode);
		b.putString("msg", errorMsg);
		msg.setData(b);
		handler.sendMessage(msg);
	}
	/**
	 * Forwards to the listener overload with isSer false, so pwd is treated as plain text and
	 * hashed before sending. Success and failure both reach the handler with msg.what set to the
	 * code and a ResultSupport under "data".
	 */
	public void Login(final String account, final String pwd,final String macaddr,final int ClientType,final Handler handler)
	{
		Login(account,pwd,macaddr,ClientType,false,new ResultAllListener(){
			@Override
			public void onSuccess(ResultSupport resultSupport) {
				Message msg = handler.obtainMessage();
		 		// A nonzero server result still arrives through onSuccess, so the receiver must
		 		// test msg.what to know whether the login worked.
		 		msg.what = resultSupport.getResult();
		 		Bundle b = new Bundle();
		 		b.putSerializable("data", resultSupport);
		 		msg.setData(b);
		 		handler.sendMessage(msg);
			}
			
			@Override
			public void onError(int errorCode, String errorMsg) {
				sendError(handler, errorCode, errorMsg);
			}
		});	
	}
	/**
	 * Same as the overload above, but the caller states whether pwd is already an MD5 hash (isSer
	 * true) or plain text (isSer false).
	 */
	public void Login(final String account, final String pwd,final String macaddr,final int ClientType,final boolean isSer,final Handler handler)
	{
		Login(account,pwd,macaddr,ClientType,isSer,new ResultAllListener(){
			@Override
			public void onSuccess(ResultSupport resultSupport) {
				Message msg = handler.obtainMessage();
				msg.what = resultSupport.getResult();
				Bundle b = new Bundle();
				b.putSerializable("data", resultSupport);
				msg.setData(b);
				handler.sendMessage(msg);
			}
			@Override
			public void onError(int errorCode, String errorMsg) {
				sendError(handler, errorCode, errorMsg);
			}
		});	
	}
	public void Login(final String userName, final String pwd,final String macaddr,final int ClientType,final boolean isSer,final ResultAllListener resultalllistener)
	{
		// The login path is chosen by the shape of userName. A value ValidateUtil.isMobile accepts
		// is treated as a phone number and first resolved to an account. Anything else is sent as
		// an account name. Either way the listener receives that path's outcome unchanged.
		common.execRunnable(new Runnable(){
			public void run(){
				if (ValidateUtil.isMobile(userName) == true) {
					LoginByPhone(userName, pwd, macaddr, ClientType, isSer, new ResultAllListener(){
						@Override
						public void onSuccess(ResultSupport resultSupport) {
							resultalllistener.onSuccess(resultSupport);
						}
						@Override
						public void onError(int errorCode, String errorMsg) {
							resultalllistener.onError(errorCode, errorMsg);
						}
					});
				}else{
					LoginByAccount(userName, pwd, macaddr, ClientType, isSer, new ResultAllListener(){
						@Override
						public void onSuccess(ResultSupport resultSupport) {
							resultalllistener.onSuccess(resultSupport);
						}
						@Override
						public void onError(int errorCode, String errorMsg) {
							resultalllistener.onError(errorCode, errorMsg);
						}
					});
				}
			}
		});
	}
	public void LoginByAccount(final String account, final String pwd,
							   final String macaddr, final int ClientType,final boolean isSer,
							   final ResultAllListener resultalllistener) {
		// Two requests run in a fixed order. GetPublicKey comes first, because its PublicKey is
		// needed to wrap the password hash with Security.rsa_md5 before MonUserLoginMc can be
		// called. A nonzero result from this first step goes to the listener's onSuccess as is,
		// and no login request is made.
		RequestManager.GetPublicKey(account, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
			@Override
			public void onSuccess(ResultSupport resultSupport) {
				if (resultSupport.getResult() == 0) {
					Map<String, String> GetPublicKeyResult = (Map<String, String>)resultSupport.getModel("data");
					String publickey = GetPublicKeyResult.get("PublicKey");
					String pwdToSend = "";
					//非sdk参数pwd已经经过md5加密
					if (isSer==true) {
						pwdToSend=pwd;
					}
					else{//sdk参数pwd为未加密明文
						pwdToSend = Security.md5Pwd(pwd);
					}
					// Kept final so the inner listener can return the hash that was actually sent
					// rather than the pwd argument. With isSer false and pwd "abc", this holds
					// Security.md5Pwd("abc"); with isSer true it holds pwd itself.
					final String pwdMd5=pwdToSend;
					// Only the RSA-wrapped hash is sent; the unwrapped hash stays local and is
					// returned to the caller in the map built below.
					RequestManager.MonUserLoginMc(account, Security.rsa_md5(pwdToSend, publickey),
							2, "1.0.4.55", "2.2", ClientType,DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener(){
						@Override
						public void onSuccess(ResultSupport resultSupport) {
							if (resultSupport.getResult() == 0) {
								// On result 0 the server's data model is replaced by a new map
								// holding loginsession, account and pwd (the MD5 hash). The user
								// ID and session are written to shared preferences before the
								// listener runs, so a listener can already read them.
								Map<String, String> map=new HashMap<>();
								Map<String, String> lgmap = (Map<String, String>)resultSupport.getModel("data");
								DyuSharedPreferencesUtil.setUserID(account);
								DyuSharedPreferencesUtil.setLoginSession(lgmap.get("LoginSession"));
								map.put("loginsession",lgmap.get("LoginSession"));
								map.put("account",account);
								map.put("pwd",pwdMd5);
								//用于保存登录信息
								resultSupport.setModel("data",map);
							}
							// Every server result, zero or not, goes to onSuccess; onError is
							// called only when RequestManager itself reports an error.
							resultalllistener.onSuccess(resultSupport);
						}
						@Override
						public void onError(int errorCode, String errorMsg) {
							resultalllistener.onError(errorCode, errorMsg);
						}
					});
				}else{
					resultalllistener.onSuccess(resultSupport);
				}
			}
			@Override
			public void onError(int errorCode, String errorMsg) {
				resultalllistener.onError(errorCode, errorMsg);
			}
		});
	}
	public void LoginByPhone(final String phone, final String pwd,
							 final String macaddr, final int ClientType, final boolean isSer,
							 final ResultAllListener resultalllistener) {
		// Filled from the phone lookup but stored in shared preferences only after the nested
		// LoginByAccount returns result 0. At that point its password is set to the hash taken
		// from the login map.
		final UserInfo userinfo = new UserInfo();
		RequestManager.MonGetAccountsByPhone(phone, DyuSharedPreferencesUtil.getCmsUrl(), mContext,
				new ResultAllListener() {
					@Override
					public void onSuccess(ResultSupport resultSupport) {
						if (resultSupport.getResult() == 0) {
							Map<String, String> gdd = (Map<String, String>) resultSupport.getModel("data");
							String Account = gdd.get("Account");
							String UserName = gdd.get("UserName");
							userinfo.setUserID(Account);
							// A UserName equal to the literal anyType{} is stored as an empty
							// name, and any other value is kept as given.
							userinfo.setName((UserName.equals("anyType{}") ? "" : UserName));
							userinfo.setTelMobile(phone);
							// An empty Account means no account is bound to this phone. That case
							// is answered with result 31 and a message through onSuccess, the same
							// channel a server refusal uses, so callers test the result code
							// rather than expecting onError.
							if (!Account.equals("")) {
								LoginByAccount(Account, pwd, macaddr, ClientType, isSer,
										new ResultAllListener() {
											@Override
											public void onSuccess(ResultSupport resultSupport) {
												if (resultSupport.getResult() == 0) {
													Map<String, String> mapPwd= (Map<String, String>) resultSupport.getModel("data");
													// Reads the pwd that LoginByAccount put in its map,
													// which is the MD5 hash sent to the server, not the
													// pwd parameter this local variable shadows.
													String pwd=mapPwd.get("pwd");
													userinfo.setPWD(pwd);
													DyuSharedPreferencesUtil.setUserinfo(userinfo);
												}
												resultalllistener.onSuccess(resultSupport);
											}
											@Override
											public void onError(int errorCode, String errorMsg) {
												resultalllistener.onError(errorCode, errorMsg);
											}
										}
								);
							} else {
								ResultSupport mresup=new ResultSupport();
								mresup.setResult(31);
								mresup.setMsg("该手机号不存在");
								resultalllistener.onSuccess(mresup);
							}
						}else{
							resultalllistener.onSuccess(resultSupport);
						}
					}

					@Override
					public void onError(int errorCode, String errorMsg) {
						resultalllistener.onError(errorCode, errorMsg);
					}
				});
	}
	/**
	 * 获取验证码
	 * @param mobileNo 手机号
	 * @param handler
	 */
	public void GetAuthCode(final String mobileNo, final Handler handler) {
		common.execRunnable(new Runnable() {
			@Override
			public void run() {
				// On result 0 the trimmed AuthCode is stored in the static tmp_PhoneCode and also
				// put under "AuthCode". On any other result "AuthCode" is null, and only "data"
				// carries the outcome.
				RequestManager.MonGetAuthCode(mobileNo, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
					@Override
					public void onSuccess(ResultSupport resultSupport) {
						String macode = null;
						if (resultSupport.getResult() == 0) {
							Map<String, String> mmap = (Map<String, String>) resultSupport.getModel("data");
							macode = mmap.get("AuthCode").trim();
							setTmpPhoneCode(macode);
						}
						Message msg = handler.obtainMessage();
						msg.what = resultSupport.getResult();
						Bundle b = new Bundle();
						b.putString("AuthCode", macode);
						b.putSerializable("data", resultSupport);
						msg.setData(b);
						handler.sendMessage(msg);
					}

					@Override
					public void onError(int errorCode, String errorMsg) {
						sendError(handler, errorCode, errorMsg);
					}
				});
			}
		});
	}
	/**
	 *手机号注册帐号
	 */
	public void MobileRegister(final String Account, final String MobileTel,
							   final String TelPassword, final Handler handler) {
		common.execRunnable(new Runnable() {
			public void run() {
				// Registration goes ahead only when the lookup returns result 0 with an empty
				// Account. A non-empty Account turns the reply into 1101 with the text from
				// MsgEnum, and any other lookup result is forwarded unchanged.
				RequestManager.MonGetAccountsByPhone(MobileTel,  DyuSharedPreferencesUtil.getCmsUrl(),
						mContext, new ResultAllListener() {
							@Override
							public void onSuccess(ResultSupport resultSupport) {
								LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取登录帐号）返回完成:Result=" + resultSupport.getResult()
										+ ",msg=" + resultSupport.getMsg() + ";data=" + resultSupport.getData());
								Message msg = handler.obtainMessage();
								if (resultSupport.getResult() == 0) {
									Map<String, String> map = (Map<String, String>) resultSupport.getModel("data");
									String account = map.get("Account");
									if (!account.equals("")) {
										LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取登录帐号）返回完成:手机号已注册,Account="
												+ map.get("Account"));
										msg.what = 1101;
										resultSupport.setResult(1101);
										resultSupport.setMsg(MsgEnum.getCODE_Error(1101));
										Bundle b = new Bundle();
										b.putSerializable("data", resultSupport);
										msg.setData(b);
										handler.sendMessage(msg);
									} else {
										String mmaccount = Account;
										// A null or empty Account argument is replaced by
										// common.GetAccountByAuthoPhone(mContext, MobileTel), so
										// callers may leave it blank and register by phone alone.
										if (Account == null || Account.equals("")) {
											mmaccount = common.GetAccountByAuthoPhone(mContext, MobileTel);
										}
										// TelPassword is MD5-hashed here, so callers pass plain
										// text.
										RequestManager.MobileRegister(
												mmaccount,
												MobileTel,
												Security.md5Pwd(TelPassword), DyuSharedPreferencesUtil.getCmsUrl(),
												new ResultAllListener() {
													@Override
													public void onSuccess(ResultSupport resultSupport) {
														LogUtil.i(LogUtil.LOG,
																"MobileRegister（注册帐号）返回完成:Result="
																		+ resultSupport.getResult() + ",msg="
																		+ resultSupport.getMsg()
																		+ ";data="
																		+ resultSupport.getData());
														Message msg = handler
																.obtainMessage();
														// The register result code becomes msg.what, with
														// the ResultSupport under "data", matching the
														// layout of the 1101 reply.
														msg.what = resultSupport
																.getResult();
														Bundle b = new Bundle();
														b.putSerializable("data",
																resultSupport);
														msg.setData(b);
														handler.sendMessage(msg);
													}
													@Override
													public void onError(int errorCode, String errorMsg) {
													}});
									}
								}else{
									msg.what = resultSupport
											.getResult();
									Bundle b = new Bundle();
									b.putSerializable("data",
											resultSupport);
									msg.setData(b);
									handler.sendMessage(msg);
								}
							}
							@Override
							public void onError(int errorCode, String errorMsg) {
								sendError(handler, errorCode, errorMsg);
							}
						});
			}
		});
	}
	/**
	 * 重置密码,新密码为明文
	 */
	public void ResetPwd(final String TelPhone, final String TelPassword,
						 final String NewPassword, final Handler handler) {
		common.execRunnable(new Runnable() {
			public void run() {
				// Resolves TelPhone to its account, then calls RequestManager.ResetPwd. An empty
				// Account answers 1102 without calling ResetPwd. Every reply from this method uses
				// the "result"/"msg" string layout rather than a serialized ResultSupport.
				RequestManager.MonGetAccountsByPhone(TelPhone, DyuSharedPreferencesUtil.getCmsUrl(), mContext, new ResultAllListener() {
					@Override
					public void onSuccess(ResultSupport resultSupport) {
						LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取登录帐号）返回完成:Result=" + resultSupport.getResult()
								+ ",msg=" + resultSupport.getMsg() + ";data=" + resultSupport.getData());
						Message msg = handler.obtainMessage();
						if (resultSupport.getResult() == 0) {
							Map<String, String> map = (Map<String, String>) resultSupport.getModel("data");
							String mmaccount = map.get("Account");
							if (mmaccount.equals("")) {
								LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取登录帐号）返回完成:手机号已注册,Account="
										+ map.get("Account"));
								msg.what = 1102;
								resultSupport.setResult(1102);
								resultSupport.setMsg(MsgEnum.getCODE_Error(1102));
								Bundle b = new Bundle();
								b.putString("result", "" + resultSupport.getResult());
								b.putString("msg", resultSupport.getMsg());
								msg.setData(b);
								handler.sendMessage(msg);
							} else {
								// TelPassword is passed as given, while NewPassword is MD5-hashed,
								// so both arguments are expected in plain text but only the new
								// one is transformed here.
								RequestManager.ResetPwd(mmaccount, TelPassword,
										Security.md5Pwd(NewPassword), DyuSharedPreferencesUtil.getCmsUrl(),
										new ResultAllListener() {
											@Override
											public void onSuccess(ResultSupport resultSupport) {
												LogUtil.i(LogUtil.LOG, "ResetPwd（重置密码）返回完成:Result="
														+ resultSupport.getResult()
														+ ",msg=" + resultSupport.getMsg()
														+ ";data=" + resultSupport.getData());
												Message msg = handler.obtainMessage();
												msg.what = resultSupport.getResult();
												Bundle b = new Bundle();
												b.putString("result", ""
														+ resultSupport.getResult());
												b.putString("msg", resultSupport.getMsg());
												msg.setData(b);
												handler.sendMessage(msg);
											}
											@Override
											public void onError(int errorCode, String errorMsg) {
											}
										});
							}
						} else {
							msg.what = resultSupport.getResult();
							Bundle b = new Bundle();
							b.putString("result", "" + resultSupport.getResult());
							b.putString("msg", resultSupport.getMsg());
							msg.setData(b);
							handler.sendMessage(msg);
						}
					}

					@Override
					public void onError(int errorCode, String errorMsg) {
						sendResultError(handler, errorCode, errorMsg);
					}
				});
			}
		});
	}
	/**
	 *设置UserKey，旧密码和新密码均为明文
	 */
	public void SetUserKey(final String oldPassword, final String NewPassword, final Handler handler) {
		common.execRunnable(new Runnable() {
			public void run() {
				// Both passwords are hashed with Security.md5Pwd before sending, so callers pass
				// plain text. Success and failure both reply with msg.what plus "result" and "msg"
				// strings.
				RequestManager.SetUserKey(Security.md5Pwd(oldPassword),
						Security.md5Pwd(NewPassword), DyuSharedPreferencesUtil.getCmsUrl(),
						new ResultAllListener() {
							@Override
							public void onSuccess(ResultSupport resultSupport) {
								Message msg = handler.obtainMessage();
								Bundle b = new Bundle();
								msg.what = resultSupport.getResult();
								b.putString("result", "" + resultSupport.getResult());
								b.putString("msg", resultSupport.getMsg());
								msg.setData(b);
								handler.sendMessage(msg);
							}

							@Override
							public void onError(int errorCode, String errorMsg) {
								sendResultError(handler, errorCode, errorMsg);
							}
						});
			}
		});
	}

	/**
	 * 手机号验证
	 * @param telphone
	 * @param handler
	 * 0                成功
	 * 1102            手机号不存在
	 */
	public void ResetPwdGetPhoneCode(final String telphone, final Handler handler) {
		common.execRunnable(new Runnable() {
			@Override
			public void run() {
				// The phone is first resolved to an account, and an empty Account answers 1102
				// without any further request. Otherwise MonGetPassword is called with that
				// account and the constant 1.
				RequestManager.MonGetAccountsByPhone(telphone,DyuSharedPreferencesUtil.getCmsUrl(),mContext, new ResultAllListener() {
					@Override
					public void onSuccess(ResultSupport resultSupport) {
						LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取帐号）返回完成:Result=" + resultSupport.getResult()
								+ ",msg=" + resultSupport.getMsg() + ";data=" + resultSupport.getData());
						Message msg = handler.obtainMessage();
						if (resultSupport.getResult() == 0) {
							Map<String, String> map = (Map<String, String>) resultSupport.getModel("data");
							String mmaccount = map.get("Account");
							if (mmaccount.equals("")) {
								LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取帐号）返回完成:手机号不存在,Account="
										+ map.get("Account"));
								msg.what = 1102;
								resultSupport.setResult(1102);
								resultSupport.setMsg(MsgEnum.getCODE_Error(1102));
								Bundle b = new Bundle();
								b.putSerializable("data", resultSupport);
								msg.setData(b);
								handler.sendMessage(msg);
							} else {
								RequestManager.MonGetPassword(mmaccount, 1, DyuSharedPreferencesUtil.getCmsUrl(),
										new ResultAllListener() {
											@Override
											public void onSuccess(ResultSupport resultSupport) {
												// MonGetPassword's result becomes msg.what, with the
												// ResultSupport under "data", the same layout as the
												// 1102 and lookup-failure replies, so the receiver
												// can handle all three alike.
												Message msg = handler.obtainMessage();
												msg.what = resultSupport.getResult();
												Bundle b = new Bundle();
												b.putSerializable("data", resultSupport);
												msg.setData(b);
												handler.sendMessage(msg);
											}
											@Override
											public void onError(int errorCode, String errorMsg) {
											}
										});
							}
						} else {
							msg.what = resultSupport.getResult();
							Bundle b = new Bundle();
							b.putSerializable("data", resultSupport);
							msg.setData(b);
							handler.sendMessage(msg);
						}
					}
					@Override
					public void onError(int errorCode, String errorMsg) {
					}
				});
			}
		});
	}
	/**
	 * 验证手机号的登录会话
	 */
	public void AuthTelSession(final String phone, final String loginsession,final ResultAllListener resultalllistener) {
		common.execRunnable(new Runnable() {
			@Override
			public void run() {
				// Unlike most methods here, it reports through a ResultAllListener rather than a
				// Handler, and passes both callbacks through unchanged.
				RequestManager.AuthTelSession(phone, loginsession, DyuSharedPreferencesUtil.getCmsUrl(),
						new ResultAllListener() {
					@Override
					public void onSuccess(ResultSupport resultSupport) {
						resultalllistener.onSuccess(resultSupport);
					}
					@Override
					public void onError(int errorCode, String errorMsg) {
						resultalllistener.onError(errorCode, errorMsg);
					}
				});
			}
		});
	}
	/**
	 * 从云端获取产品客户端版本信息
	 */
	public void MonGetProductClientVersion(final int mProductType, final Handler handler) {
		common.execRunnable(new Runnable() {
			@Override
			public void run() {
				RequestManager.MonGetProductClientVersion(0, mProductType, DyuSharedPreferencesUtil.getCmsUrl(),
						new ResultAllListener() {
					@Override
					public void onSuccess(ResultSupport resultSupport) {
						// msg.what is not set on this path, so the receiver must read the "result"
						// string. The DownloadUrl, ClientVersionstr and ProtocolVersion entries
						// are added only on result 0, and reading them otherwise gives null.
						Message msg = handler.obtainMessage();
						Bundle b = new Bundle();
						b.putString("result", "" + resultSupport.getResult());
						b.putString("msg", resultSupport.getMsg());
						if (resultSupport.getResult() == 0) {
							Map<String, String> mdata=(Map<String, String>) resultSupport.getModel("data");
							b.putString("DownloadUrl",mdata.get("DownloadUrl"));
							b.putString("ClientVersionstr",mdata.get("ClientVersionstr"));
							b.putString("ProtocolVersion",mdata.get("ProtocolVersion"));
						}
						msg.setData(b);
						handler.sendMessage(msg);
					}
					@Override
					public void onError(int errorCode, String errorMsg) {
					}
				});
			}
		});
	}
	/**
	 * 设置昵称和头像
	 */
	public void SetUserName(final String UserName, final String userheadimg,
							final Handler handler) {
		common.execRunnable(new Runnable() {
			@Override
			public void run() {
				// The reply carries only the "result" and "msg" strings. msg.what is not set, so
				// the receiver cannot tell success from failure by what alone.
				RequestManager.SetUserName(UserName, userheadimg,DyuSharedPreferencesUtil.getCmsUrl(),
						new ResultAllListener() {
							@Override
							public void onSuccess(
									ResultSupport resultSupport) {
								Message msg = handler.obtainMessage();
								Bundle b = new Bundle();
								b.putString("result", ""
										+ resultSupport.getResult());
								b.putString("msg", resultSupport.getMsg());
								msg.setData(b);
								handler.sendMessage(msg);
							}
							@Override
							public void onError(int errorCode, String errorMsg) {                                            }                                    });                            }                        });

	}

	/**
	 * 设置RooboUid
	 * @param MinonixUid
	 * @param handler
	 */
	public void SetMinonixUid(final String MinonixUid, final Handler handler) {
		common.execRunnable(new Runnable() {
			@Override
			public void run() {
				RequestManager.SetMinonixUid(MinonixUid,DyuSharedPreferencesUtil.getCmsUrl(),
						new ResultAllListener() {
							@Override
							public void onSuccess(
									ResultSupport resultSupport) {
								// As in SetUserName, the outcome is only in the "result" and "msg"
								// strings; msg.what is not set.
								Message msg = handler.obtainMessage();
								Bundle b = new Bundle();
								b.putString("result", ""
										+ resultSupport.getResult());
								b.putString("msg", resultSupport.getMsg());
								msg.setData(b);
								handler.sendMessage(msg);
							}
							@Override
							public void onError(int errorCode, String errorMsg) {
							}
						});
			}
		});
	}

	/**
	 * 根据手机号查询帐号，成功时帐号信息放在msg.obj中
	 * @param phone 手机号
	 * @param handler
	 */
	public void GetAccountExistsByPhone(final String phone, final Handler handler) {
		common.execRunnable(new Runnable() {
			@Override
			public void run() {
				RequestManager.MonGetAccountsByPhone(phone,DyuSharedPreferencesUtil.getCmsUrl(),mContext,
						new ResultAllListener() {
							@Override
							public void onSuccess(
									ResultSupport resultSupport) {
								Message msg = handler.obtainMessage();
								Bundle b = new Bundle();
								b.putString("result", ""
										+ resultSupport.getResult());
								// The "" prefix turns a null message into the string "null" rather
								// than leaving the entry null.
								b.putString("msg", ""
										+ resultSupport.getMsg());
								// On result 0 the whole lookup map goes in msg.obj. Its Account
								// may be empty when no account is bound to the phone, so the
								// receiver must check Account itself; result 0 alone does not mean
								// the phone is registered.
								if (resultSupport.getResult() == 0) {
									Map<String,String> map=(Map<String, String>) resultSupport.getModel("data");
									msg.obj=map;
								}
								msg.setData(b);
								handler.sendMessage(msg);
							}
							@Override
							public void onError(int errorCode, String errorMsg) {
							}
						});
			}
		});
	}
}
