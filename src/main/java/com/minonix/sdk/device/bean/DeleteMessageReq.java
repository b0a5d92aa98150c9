/*
 * Request bean listing the message ids to delete in one call.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

import java.util.ArrayList;

/**
 * 批量删除消息接口请求体
 * 
 */
public class DeleteMessageReq extends JuanReqData {

	private static final long serialVersionUID = 1L;

	/**
	 * 消息ID列表 必须
	 */
	private ArrayList<Integer> midList;

	/**
	 * The caller's list is stored as given, so later changes to it show here.
	 */
	public void setMidList(ArrayList<Integer> midList) {
		this.midList = midList;
	}
}
