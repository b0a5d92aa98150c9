package com.zenvivio.libm2m.common;

import java.io.Serializable;

public class CameraInfo implements Cloneable, Serializable {

    private final String TAG = getClass().getSimpleName();

    /**
     * Values 1, 2, 4 and 8 are distinct bits; OFFLINE and CONNECT are at or below zero, which
     * isOnline relies on.
     */
    public static final int P2P_TYPE_OFFLINE = -1;  // P2P 離線
    public static final int P2P_TYPE_CONNECT = 0;   // P2P 尚未連線
    public static final int P2P_TYPE_LAN = 1;       // P2P 區網 LAN
    public static final int P2P_TYPE_TCP = 2;       // P2P TCP
    public static final int P2P_TYPE_UDP = 4;       // P2P UDP
    public static final int P2P_TYPE_RELAY = 8;     // P2P RELAY

    /**
     * Device's SID
     */
    public String sid;

    /**
     * the connection type of Device . (OFFLINE / CONNECT / LAN / TCP / UDP / RELAY )
     * call "isP2P()" to check wheather this Device is P2P Device
     */
    public int p2pType = P2P_TYPE_OFFLINE;

    /**
     * Device's Name
     */
    public String name;

    /**
     * Device's service Ports
     */
    public int[] Ports = null;

    /**
     * Device's account
     */
    public String account = null;

    /**
     * Device's password
     */
    public String password = null;


    /**
     * Device's Connect error type
     */
    public int errorCode = 0;

    /**
     * Device's is Used Auth
     */
    public boolean usedAuth = false;


    /**
     * Device's RTSP Port 554
     */
    public int RTSP_PORT = 554;

    /**
     * Device's RTSP Point like  11/ch11
     */
    public String RTSP_POINT = null;


    /**
     * LAN and RELAY connections do not count as P2P.
     */
    public boolean isP2P() {
        return p2pType == P2P_TYPE_TCP || p2pType == P2P_TYPE_UDP;
    }

    /**
     * False for OFFLINE and CONNECT; true for LAN, TCP, UDP and RELAY.
     */
    public boolean isOnline() {
        return p2pType > 0;
    }

    /**
     * set Device's SID  (public)
     */
    public CameraInfo setSID(String sid) {
        // Setters return this so calls can be chained.
        this.sid = sid;
        return this;
    }

    /**
     * set Device's name(public)
     */
    public CameraInfo setName(String DeviceName) {
        this.name = DeviceName;
        return this;
    }

    /**
     * set Device's service Ports(public)
     *
     * @param int_Ports : the Device's service ports to be mapped
     */
    public CameraInfo setPort(int[] int_Ports) {
        // The array is stored, not copied, so later changes by the caller are seen here.
        this.Ports = int_Ports;
        return this;
    }


    /**
     * set Device's Id / Password
     */
    public CameraInfo setIDPassword(String id, String pwd) {
        this.account = id;
        this.password = pwd;
        return this;
    }


    /**
     * set whether Device uses auth
     */
    public CameraInfo setUsedAuth(boolean usedAuth) {
        this.usedAuth = usedAuth;
        return this;
    }


    /**
     * set Device's RTSP PORT
     */
    public CameraInfo setRTSPPort(int RTSP_PORT) {
        this.RTSP_PORT = RTSP_PORT;
        return this;
    }
    /**
     * set Device's RTSP POINT
     */
    public CameraInfo setRTSPPoint(String RTSP_POINT) {
        this.RTSP_POINT = RTSP_POINT;
        return this;
    }

    @Override
    public CameraInfo clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the Ports array with this instance.
        return (CameraInfo) super.clone();
    }
}
