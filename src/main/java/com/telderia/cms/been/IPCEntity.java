/*
 * A serializable record for one video IPC device and one of its channels. It holds the device ID,
 * the channel count and list size, and the environment name and group. It also holds the
 * per-channel number and name, integer flags for online state, PTZ, sharing and live streaming,
 * the live type, an outside login address and port, and the cloud storage status.
 */
package com.telderia.cms.been;

import java.io.Serializable;

public class IPCEntity implements Serializable {
	private String DevID;			                //设备ID
	private int ChannelNum;				            //通道数量
	/**
	 * The only field with a lower-case name; its setter needs this. because the parameter shadows
	 * it.
	 */
	private int sizeChannelList;					//列表数量
	private String Name;                          //视频ipc环境名称
	private int Groupid;                          //视频ipc组别id

	private int ChannelNo;                        //设备通道号
	private String ChannelName;	                    //设备通道名称
	/**
	 * OnLine, PtzFlag, ShareFlag and OpenLive are ints, not booleans, and nothing here fixes which
	 * values mean yes.
	 */
	private int OnLine;                           //是否在线
	private int PtzFlag;                          //是否支持PTZ
	private int ShareFlag;                        //是否可以共享
	private int OpenLive;                         //是否打开直播
	private int LiveType;                         //服务器直播类型
	/**
	 * IpForUserlogin and PortForUserlogin are stored separately, and nothing in this class joins
	 * them into a URL, unlike MWDevModel.getDevCmsUrl.
	 */
	private String IpForUserlogin;                //本地服务器外网地址
	private int PortForUserlogin;                 /*internet端口号*/
	private int CloudStorageStatus;               //云存储状态

	public String getDevID() {
		return DevID;
	}

	public void setDevID(String devID) {
		DevID = devID;
	}

	public int getChannelNum() {
		return ChannelNum;
	}

	public void setChannelNum(int channelNum) {
		ChannelNum = channelNum;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getGroupid() {
		return Groupid;
	}

	public void setGroupid(int groupid) {
		Groupid = groupid;
	}

	public String getIpForUserlogin() {
		return IpForUserlogin;
	}

	public void setIpForUserlogin(String ipForUserlogin) {
		IpForUserlogin = ipForUserlogin;
	}

	public int getPortForUserlogin() {
		return PortForUserlogin;
	}

	public void setPortForUserlogin(int portForUserlogin) {
		PortForUserlogin = portForUserlogin;
	}

	public int getCloudStorageStatus() {
		return CloudStorageStatus;
	}

	public void setCloudStorageStatus(int cloudStorageStatus) {
		CloudStorageStatus = cloudStorageStatus;
	}

	public int getSizeChannelList() {
		return sizeChannelList;
	}

	public void setSizeChannelList(int sizeChannelList) {
		// this. is required here because the parameter has the same name as the field; the other
		// setters avoid that through differing case.
		this.sizeChannelList = sizeChannelList;
	}

	public int getChannelNo() {
		return ChannelNo;
	}

	public void setChannelNo(int channelNo) {
		ChannelNo = channelNo;
	}

	public String getChannelName() {
		return ChannelName;
	}

	public void setChannelName(String channelName) {
		ChannelName = channelName;
	}

	public int getOnLine() {
		return OnLine;
	}

	public void setOnLine(int onLine) {
		OnLine = onLine;
	}

	public int getPtzFlag() {
		return PtzFlag;
	}

	public void setPtzFlag(int ptzFlag) {
		PtzFlag = ptzFlag;
	}

	public int getShareFlag() {
		return ShareFlag;
	}

	public void setShareFlag(int shareFlag) {
		ShareFlag = shareFlag;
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
}
