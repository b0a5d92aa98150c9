/*
 * Holds the fields of an alarm add, repeat or edit request as a JuanReqData bean; it has only
 * setters, so nothing in the class reads the values back.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * 添加闹钟、设置周期性闹钟、修改闹钟接口请求体
 * 
 */
public class AddAlarmReq extends JuanReqData {


	private static final long serialVersionUID = 1L;
	/**
	 * 闹钟id（设置周期性闹钟、修改闹钟接口有此参数）
	 */
	private String alarmId;
	/**
	 * 定时器
	 */
	private int timer;
	/**
	 * 定时器类型 1:闹钟 2:提醒 3:倒计时,重复闹钟
	 */
	private int type;
	/**
	 * 事件名称
	 */
	private String name;
	/**
	 * 非必须 重复模式：Mon,Tue,Wed,Thu,Fri,Sat,Sun（设置周期性闹钟、修改闹钟接口有此参数）
	 */
	private String repeat;
	/**
	 * 是否开启 1:开启 0:关闭
	 */
	private int status;
	/**
	 * 扩展参数
	 */
	private String extra;
	/**
	 * 时区参数，建议格式为：Asia/Shanghai
	 */
	private String timezone;

	/**
	 * alarmId stays null when never set, which is the case for a plain add.
	 */
	public void setAlarmId(String alarmId) {
		this.alarmId = alarmId;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRepeat(String repeat) {
		this.repeat = repeat;
	}

	/**
	 * timer, type and status are ints, so any left unset stay 0; for status that is the value its
	 * field note gives for off.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
}
