/*
 * Request bean carrying a single pushid value on top of the shared JuanReqData fields.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

public class BindPushIdReq extends JuanReqData{

	private static final long serialVersionUID = 1L;
	private String pushid;
	public String getPushid() {
		return pushid;
	}
	public void setPushid(String pushId) {
		this.pushid = pushId;
	}
	
}
