/*
 * Carries the settings of an auto-shutdown timer request as a JuanReqData bean that offers setters
 * only.
 */
package com.minonix.sdk.device.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * 开启关闭自动关机接口请求体
 * 
 */
public class AutoShutdownReq extends JuanReqData {

	private static final long serialVersionUID = 1L;
	/**
	 * 定时器
	 */
	private int timer;
	/**
	 * 事件名，可选 (默认是'自动关机')
	 */
	private String name;
	/**
	 * 非必须 重复模式：Mon,Tue,Wed,Thu,Fri,Sat,Sun
	 */
	private String repeat;
	/**
	 * 是否开启 1:开启 0:关闭
	 */
	private int status;
	/**
	 * 扩展参数，可选
	 */
	private String extra;
	/**
	 * 时区参数，建议格式为：Asia/Shanghai
	 */
	private String timezone;

	public void setTimer(int timer) {
		this.timer = timer;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRepeat(String repeat) {
		this.repeat = repeat;
	}

	/**
	 * If never set, status stays 0, the value its field note gives for off, so an untouched bean
	 * describes a disabled timer.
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
