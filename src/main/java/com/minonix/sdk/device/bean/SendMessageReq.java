/*
 * Request bean wrapping a free-form parameter map for a new note.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

import java.util.HashMap;

/**
 * 添加小纸条接口请求体
 * 
 */
public class SendMessageReq extends JuanReqData {

	/**
	 * 小纸条扩展参数，但是服务端根据小纸条的action增加了扩展参数
	 * 例如：
	 * 通知extra扩展参数：category（category="1":仅文字通知（纯文本），category="2":富文本通知）
	 * 提醒extra扩展参数：timer（定时器 毫秒时间戳）type（定时器类型，对应开放接口返回列表中type字段），param（定时器请求所需参数，对应开放接口返回列表中param字段）
	 * 必须
	 */
	private HashMap<String, Object> params;

	/**
	 * The map reference is kept, not copied, and neither keys nor value types are checked here.
	 */
	public void setParams(HashMap<String, Object> params) {
		this.params = params;
	}
}
