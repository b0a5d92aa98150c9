/*
 * Request listing baby ids; setBabyId keeps the given list itself, so later changes to it show up
 * here.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

import java.util.ArrayList;

public class DeleteBabyInfoReq extends JuanReqData {

	private static final long serialVersionUID = 1L;
	private ArrayList<String> babyIds;
	
	public void setBabyId(ArrayList<String> babyIds) {
		this.babyIds = babyIds;
	}

}
