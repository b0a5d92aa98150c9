/*
 * A serializable model of one device in a user's list. It holds identity values (device ID, SN,
 * P2P ID, vendor ID and secret) and the display and remark names. It also holds int status values
 * for online state, volume, battery, charging and manager role, plus a UI expand flag. Member
 * permissions are kept both as a raw string and as a MemberPermissionData object. A nested DevInfo
 * carries version, network and MAC details. getDevCmsUrl derives an HTTP base URL from the login
 * IP and port.
 */
package com.telderia.cms.been;

import java.io.Serializable;

public class MWDevModel implements Serializable {
    private String devId;
    private String ThrDevSN;
    private String name;                //呼叫名称
    private String thmName;            //设备备注名称
    /**
     * online, volume, battery, isCharging and isManager are plain ints; no range or meaning is
     * checked in this class.
     */
    private int online;                //设备是否在线
    private int volume;                //音量
    private int battery;                //电池
    private int isCharging;            //是否在充电
    private int isManager;            // 是否是机器管理人
    /**
     * UI state for whether the entry is shown expanded; it travels with the model.
     */
    private boolean isExpand;//是否展开
    private String ThrP2PID;            //设备 P2P ID
    private String ThrApiID;            //厂商devid
    private String ThrSecret;            //厂商设备密码
    private String IpForUserlogin;

    private int PortForUserlogin;
    /**
     * memberPermission keeps the raw string and memberPermissionBean a structured form; the
     * setters here do not keep the two in step.
     */
    private String memberPermission;//家庭成员权限
    DevInfo _devinfo;
    private String devCmsUrl;
    private MemberPermissionData memberPermissionBean;

    public boolean getIsExpand() {
        return isExpand;
    }

    public void setIsExpand(boolean isexpand) {
        this.isExpand = isexpand;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devid) {
        this.devId = devid;
    }

    public String getThrDevSN() {
        return ThrDevSN;
    }

    public void setThrDevSN(String Sn) {
        this.ThrDevSN = Sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String Name) {
        this.name = Name;

    }

    public String getThmName() {
        return thmName;
    }

    public void setThmName(String ThmName) {
        this.thmName = ThmName;

    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int Online) {
        this.online = Online;
    }

    public int getIsManager() {
        return isManager;
    }

    public void setIsManager(int IsManager) {
        this.isManager = IsManager;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int Volume) {
        this.volume = Volume;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int Battery) {
        this.battery = Battery;
    }

    public int getIsCharging() {
        return isCharging;
    }

    public void setIsCharging(int IsCharging) {
        this.isCharging = IsCharging;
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

    public String getThrP2PID() {
        return ThrP2PID;
    }

    public void setThrP2PID(String thrP2PID) {
        ThrP2PID = thrP2PID;
    }

    public String getThrApiID() {
        return ThrApiID;
    }

    public void setThrApiID(String thrApiID) {
        ThrApiID = thrApiID;
    }

    public String getThrSecret() {
        return ThrSecret;
    }

    public void setThrSecret(String thrSecret) {
        ThrSecret = thrSecret;
    }

    public String getMemberPermission() {
        return memberPermission;
    }

    public void setMemberPermission(String memberPermission) {
        this.memberPermission = memberPermission;
    }


    /**
     * Static nested, so it can be created without an MWDevModel; its fields are declared after
     * their accessors.
     */
    public static class DevInfo {
        public String getDevID() {
            return DevID;
        }

        public void setDevID(String devID) {
            DevID = devID;
        }

        public String getDevVer() {
            return DevVer;
        }

        public void setDevVer(String devVer) {
            DevVer = devVer;
        }

        public String getSSID() {
            return SSID;
        }

        public void setSSID(String sSSID) {
            SSID = sSSID;
        }

        public String getDevIP() {
            return DevIP;
        }

        public void setDevIP(String devIP) {
            DevIP = devIP;
        }

        public String getMAC() {
            return MAC;
        }

        public void setMAC(String mAC) {
            MAC = mAC;
        }

        private String DevID;
        private String DevVer;
        private String SSID;
        private String DevIP;
        private String MAC;

    }

    public DevInfo getDevInfo() {
        return _devinfo;
    }


    public void setDevInfo(DevInfo devinfo) {
        this._devinfo = devinfo;
    }

    public String getDevCmsUrl() {
        return IpForUserlogin == null || IpForUserlogin.equals("") ? "" : "http://" + IpForUserlogin + ":" + PortForUserlogin;
    }

    public void setDevCmsUrl(String cmsUrl) {
        this.devCmsUrl = cmsUrl;
    }

    public MemberPermissionData getMemberPermissionBean() {
        return memberPermissionBean;
    }

    public void setMemberPermissionBean(MemberPermissionData memberPermissionBean) {
        this.memberPermissionBean = memberPermissionBean;
    }
}
