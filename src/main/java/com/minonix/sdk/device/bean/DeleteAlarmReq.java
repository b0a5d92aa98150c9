/*
 * Request bean listing the alarm ids to delete in one call.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

import java.util.ArrayList;

/**
 * 删除闹钟接口请求体
 * 
 */
public class DeleteAlarmReq extends JuanReqData {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 闹钟id 必须
	 */
	private ArrayList<String> alarmIds;
	
	/**
	 * The caller's list is stored as given, so later changes to it show here.
	 */
	public void setAlarmIds(ArrayList<String> alarmIds) {
		this.alarmIds = alarmIds;
	}
}
