/*
 * Serializable record of a device's listing and connection data, filled through setters. Two
 * methods derive addresses from it: getDeviceUrl uses IpForUserlogin and PortForUserlogin, and
 * getVideoPlayUrl uses VideoPortUrl, DevID, StreamType and Token. Serialization also writes
 * Channel, so ChannelBean must be Serializable for writing to succeed.
 */
package com.velnerex.basic.bean;

import java.io.Serializable;

/**
 * One device as the CMS lists it, with what is needed to reach its video: the device CMS
 * address, the P2P id and token, the device ports and the local ports they are mapped to.
 */
public class VedioPointBean implements Serializable {
    private String DevID;
    private String Name;
    private String ChannelNo;
    private boolean Online;
    private int Groupid;
    private String URL;
    private String IpForUserlogin;
    /**
     * getDeviceUrl uses this port even when it is left at 0.
     */
    private int PortForUserlogin;
    private int PtzFlag;
    private int ShareFlag;
    private ChannelBean Channel;
    private String DevSN;
    private String ApiID;
    private String ApiToken;
    private String P2pID;
    /**
     * This value is sent as hashtoken in the play URL.
     */
    private String Token;
    private int TalkPort;
    /**
     * Neither address method reads VideoPort; only VideoPortUrl reaches the play URL.
     */
    private int VideoPort;
    private int TalkPortUrl;
    private int VideoPortUrl;
    /**
     * Defaults to 1, so a new bean asks for streamtype=1 in the play URL until setStreamType
     * changes it.
     */
    private int StreamType = 1;

    public String getDevID() { return DevID; }
    public void setDevID(String devID) { DevID = devID; }
    public String getName() { return Name; }
    public void setName(String name) { Name = name; }
    public String getChannelNo() { return ChannelNo; }
    public void setChannelNo(String channelNo) { ChannelNo = channelNo; }
    public boolean isOnline() { return Online; }
    public void setOnline(boolean online) { Online = online; }
    public int getGroupid() { return Groupid; }
    public void setGroupid(int groupid) { Groupid = groupid; }
    public String getURL() { return URL; }
    public void setURL(String URL) { this.URL = URL; }
    public String getIpForUserlogin() { return IpForUserlogin; }
    public void setIpForUserlogin(String ip) { IpForUserlogin = ip; }
    public int getPortForUserlogin() { return PortForUserlogin; }
    public void setPortForUserlogin(int port) { PortForUserlogin = port; }
    public int getPtzFlag() { return PtzFlag; }
    public void setPtzFlag(int ptzFlag) { PtzFlag = ptzFlag; }
    public int getShareFlag() { return ShareFlag; }
    public void setShareFlag(int shareFlag) { ShareFlag = shareFlag; }
    public ChannelBean getChannel() { return Channel; }
    public void setChannel(ChannelBean channel) { Channel = channel; }
    public String getDevSN() { return DevSN; }
    public void setDevSN(String devSN) { DevSN = devSN; }
    public String getApiID() { return ApiID; }
    public void setApiID(String apiID) { ApiID = apiID; }
    public String getApiToken() { return ApiToken; }
    public void setApiToken(String apiToken) { ApiToken = apiToken; }
    public String getP2pID() { return P2pID; }
    public void setP2pID(String p2pID) { P2pID = p2pID; }
    public String getToken() { return Token; }
    public void setToken(String token) { Token = token; }
    public int getTalkPort() { return TalkPort; }
    public void setTalkPort(int talkPort) { TalkPort = talkPort; }
    public int getVideoPort() { return VideoPort; }
    public void setVideoPort(int videoPort) { VideoPort = videoPort; }
    public int getTalkPortUrl() { return TalkPortUrl; }
    public void setTalkPortUrl(int port) { TalkPortUrl = port; }
    public int getVideoPortUrl() { return VideoPortUrl; }
    public void setVideoPortUrl(int port) { VideoPortUrl = port; }
    public int getStreamType() { return StreamType; }
    public void setStreamType(int streamType) { StreamType = streamType; }

    /** The device's own CMS, http://ip:port, or "" while unknown. */
    public String getDeviceUrl() {
        return IpForUserlogin == null || IpForUserlogin.equals("") ? "" : "http://" + IpForUserlogin + ":" + PortForUserlogin;
    }

    /** The local RTSP address of the mapped video port. */
    public String getVideoPlayUrl() {
        return "rtsp://127.0.0.1:" + VideoPortUrl + "/devid=" + DevID + "&channelno=0&streamtype=" + StreamType
                + "&hashtoken=" + Token;
    }
}
