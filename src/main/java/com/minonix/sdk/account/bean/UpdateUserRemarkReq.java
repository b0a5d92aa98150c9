/*
 * Request pairing a new name with the otherid it applies to; both fields have setters only, no
 * getters.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

public class UpdateUserRemarkReq extends JuanReqData{

	private static final long serialVersionUID = 1L;

	private String newname;

	private String otherid;

	public void setNewname(String newname) {
		this.newname = newname;
	}

	public void setOtherid(String otherid) {
		this.otherid = otherid;
	}
	
	

}
