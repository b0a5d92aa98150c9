/*
 * Serializable holder of an alarm clock's ID, repeat mode and time, all kept as strings, with
 * plain getters and setters and no checks.
 */
package com.velnerex.basic.bean;

import java.io.Serializable;

public class AlarmClockBean implements Serializable{
	private String ID;
	private String RepeatMode;
	private String Time;
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getRepeatMode() {
		return RepeatMode;
	}
	public void setRepeatMode(String repeatMode) {
		RepeatMode = repeatMode;
	}
	public String getTime() {
		return Time;
	}
	public void setTime(String time) {
		Time = time;
	}
}
