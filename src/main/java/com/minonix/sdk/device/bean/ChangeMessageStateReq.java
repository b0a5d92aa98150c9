package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * 标记小纸条为已读、删除接口请求体
 * 
 */
public class ChangeMessageStateReq extends JuanReqData {

	private static final long serialVersionUID = 1L;

	/**
	 * 消息ID 必须
	 */
	private int mid;
	/**
	 * 状态 必须 1:标记已读 2:机主删除 3:家人删除
	 */
	private int state;

	/**
	 * Both fields are required. An unset int stays 0, which is none of the listed states.
	 */
	public void setMid(int mid) {
		this.mid = mid;
	}

	public void setState(int state) {
		this.state = state;
	}
}
