/*
 * Feedback request filled by LoginManager.userFeedback from the caller's phone and message plus
 * device model, OS release and client id.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

public class UserFeedbackReq extends JuanReqData{

	private static final long serialVersionUID = 1L;
	private String clientId;
	private String contract;
	/**
	 * The title defaults to the Chinese for "feedback" and type defaults to 0; no setter changes
	 * either of them.
	 */
	private String title = "意见反馈";
	private String description;
	private String sver;
	private int type = 0;
	private String model;

	public void setClientId(String clientId){
		this.clientId = clientId;
	}

	public void setContract(String contract){
		this.contract = contract;
	}
	
	public void setDescription(String des){
		this.description = des;
	}
	
	public void setSver(String sver){
		this.sver = sver;
	}
	
	public void setModel(String model){
		this.model =model;
	}
}
