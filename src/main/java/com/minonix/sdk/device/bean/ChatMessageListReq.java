/*
 * Request bean for the note list, paged by one chat id.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * 查看所有小纸条、查看小纸条对话接口请求体
 * 
 */
public class ChatMessageListReq extends JuanReqData {

	/**
	 * chat_id不填查看所有小纸条，上次获取结果换页用
	 */
	private long chatId;

	/**
	 * A long left unset is 0, not absent.
	 */
	public void setChatId(long chatId) {
		this.chatId = chatId;
	}
}
