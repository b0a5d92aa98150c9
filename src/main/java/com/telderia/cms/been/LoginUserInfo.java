/*
 * A serializable holder for a logged-in user: account ID, login session, password, name, mobile
 * number, head image URL and third-party user ID, with plain accessors.
 */
package com.telderia.cms.been;

import java.io.Serializable;

/**
 *  登陆用户实体类
 */
public class LoginUserInfo implements Serializable {
	private String AccountID;
	/**
	 * The session string is only stored; nothing here checks, refreshes or expires it.
	 */
	private String LoginSession;
	
	private String Password;
	private String Name;
	private String Mobile;
	private String HeadImageUrl;
	private String ThrUid;
	
	public String getAccountID() {
		return AccountID;
	}
	public void setAccountID(String accountID) {
		AccountID = accountID;
	}
	public String getLoginSession() {
		return LoginSession;
	}
	public void setLoginSession(String loginSession) {
		LoginSession = loginSession;
	}
	public String getPassword() {
		return Password;
	}
	public void setPassword(String password) {
		Password = password;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String telMobile) {
		this.Mobile = telMobile;
	}
	public String getHeadImageUrl() {
		return HeadImageUrl;
	}
	public void setHeadImageUrl(String imageUrl) {
		this.HeadImageUrl = imageUrl;
	}
	public String getThrUid() {
		return ThrUid;
	}
	public void setThrUid(String thrUid) {
		ThrUid = thrUid;
	}

}
