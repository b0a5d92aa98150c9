/*
 * Request bean carrying only the id of the baby whose growth model is requested.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

public class GetGrowModelReq extends JuanReqData {

	private static final long serialVersionUID = 1L;

	private String babyId;

	public void setBabyId(String babyId) {
		this.babyId = babyId;
	}
	
	

}
