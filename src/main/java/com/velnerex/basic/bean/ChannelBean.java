/*
 * Serializable data holder for one channel of a device: its device ID, channel number and name,
 * online state, and several int flags and status codes. Each field has a plain getter and setter
 * that store values exactly as given, with no validation or conversion.
 */
package com.velnerex.basic.bean;

import java.io.Serializable;

public class ChannelBean implements Serializable
{
	private String DevID;
	private int ChannelNo;
	private String ChannelName;
	private boolean OnLine;
	private int PtzFlag;
	private int ShareFlag;
	private int OpenLive;
	private int LiveType;
	private int CloudStorageStatus;
	
	public String getDevID() 
	{
		return DevID;
	}
	public void setDevID(String devID)
	{
		this.DevID = devID;
	}
	public int getChannelNo() 
	{
		return ChannelNo;
	}
	public void setChannelNo(int channelNo) 
	{
		this.ChannelNo = channelNo;
	}
	public String getChannelName() 
	{
		return ChannelName;
	}
	public void setChannelName(String channelName) 
	{
		this.ChannelName = channelName;
	}
	/**
	 * The boolean online state uses the is-prefixed getter, isOnLine.
	 */
	public boolean isOnLine() 
	{
		return OnLine;
	}
	public void setOnLine(boolean online) 
	{
		this.OnLine = online;
	}
	public int getPtzFlag() 
	{
		return PtzFlag;
	}
	public void setPtzFlag(int ptzFlag)
	{
		this.PtzFlag = ptzFlag;
	}
	public int getShareFlag() 
	{
		return ShareFlag;
	}
	public void setShareFlag(int shareFlag) 
	{
		this.ShareFlag = shareFlag;
	}
	/**
	 * Builds a one-line summary for logs; the online, live type and open live labels are
	 * lower-case, and CloudStorageStatus is not printed.
	 */
	@Override
	public String toString() {
		return "ChannelBean [DevID=" + DevID + ", ChannelNo=" + ChannelNo
				+ ", ChannelName=" + ChannelName + ", online=" + OnLine
				+ ", PtzFlag=" + PtzFlag + ", ShareFlag=" + ShareFlag 
				+",livetype="+LiveType+",openlive="+OpenLive+"]";
	}
	public int getOpenLive() {
		return OpenLive;
	}
	public void setOpenLive(int openLive) {
		OpenLive = openLive;
	}
	public int getLiveType() {
		return LiveType;
	}
	public void setLiveType(int liveType) {
		LiveType = liveType;
	}
	public int getCloudStorageStatus() {
		return CloudStorageStatus;
	}
	public void setCloudStorageStatus(int cloudStorageStatus) {
		this.CloudStorageStatus = cloudStorageStatus;
	}
	
}
