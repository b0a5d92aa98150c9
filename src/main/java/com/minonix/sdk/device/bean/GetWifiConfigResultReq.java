/*
 * Request bean for the last network-setup result, with one from field.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * 获取 最后一次配网的结果 接口请求体
 * 
 */
public class GetWifiConfigResultReq extends JuanReqData {
	
	private String from;

	public void setFrom(String from) {
		this.from = from;
	}
}
