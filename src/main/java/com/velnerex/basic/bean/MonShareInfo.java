/*
 * Serializable record of one share entry: the MinonixID, begin and end time, privilege, user name
 * and a Someone field, all stored as strings. Plain getters and setters store values exactly as
 * given, and nothing here parses the times or privilege.
 */
package com.velnerex.basic.bean;

import java.io.Serializable;

public class MonShareInfo implements Serializable {

	private String MinonixID;
	private String BeginTime;
	private String EndTime;
	private String Privilege;
	private String UserName;
	private String Someone;
	
	public String getSomeone() {
		return Someone;
	}
	public void setSomeone(String someone) {
		Someone = someone;
	}
	public String getBeginTime() {
		return BeginTime;
	}
	public void setBeginTime(String beginTime) {
		BeginTime = beginTime;
	}
	public String getEndTime() {
		return EndTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public String getPrivilege() {
		return Privilege;
	}
	public void setPrivilege(String privilege) {
		Privilege = privilege;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getMinonixID() {
		return MinonixID;
	}
	public void setMinonixID(String minonixID) {
		MinonixID = minonixID;
	}

}
