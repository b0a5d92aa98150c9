/*
 * Request pairing one baby id with a single tags string, on top of the shared JuanReqData fields.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

public class EditBabyTagReq extends JuanReqData{

	private static final long serialVersionUID = 1L;

	private String babyId;

	private String tags;

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setBabyId(String babyId) {
		this.babyId = babyId;
	}
	
	

}
