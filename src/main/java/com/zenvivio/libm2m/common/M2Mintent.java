package com.zenvivio.libm2m.common;

public class M2Mintent {


    /**
     * Call direction values; InComing and STATUS_IN share the value 1.
     */
    public static final int CallOut = 2;	//撥出
    public static final int InComing = 1;	//來電
    /**
     * Incoming states use 1 and 2, outgoing 10 and 11, closing 20; each "_START" state follows its
     * plain state once timing begins.
     */
    public static final int STATUS_NONE= 0;	//無狀態
    public static final int STATUS_IN= 1;	//來電
    public static final int STATUS_IN_START= 2;	//來電 - 已開始計時
    public static final int STATUS_OUT= 10;	//撥出
    public static final int STATUS_OUT_START= 11;	//撥出 - 呼叫成功開始計時
    public static final int STATUS_CLOSE= 20;	//LibM2M結束

    /**
     * Key values equal the constant names without the KEY_ prefix.
     */
    public static final String KEY_VIDEO_PORT = "VIDEO_PORT";
    public static final String KEY_AUDIO_PORT = "AUDIO_PORT";

    /**
     * KEY : P2P Device sid
     */
    public final static String BROADCAST_KEY_SID = "KEY_SID";

    /**
     * KEY : P2P Device type
     */
    public final static String BROADCAST_KEY_TYPE = "KEY_TYPE";

    /**
     * KEY : P2P Device Call type :  STATUS_IN / STATUS_IN_START / STATUS_OUT / STATUS_OUT_START /STATUS_CLOSE
     */
    public final static String BROADCAST_KEY_CALL_TYPE = "CALL_TYPE";

    /**
     * ACTION : Device P2P Call Ready
     */
    public static final String BROADCAST_HOST_CONNECTED = "com.zenvivio.libm2m.common.BROADCAST_HOST_CONNECTED";

    /**
     * ACTION : Device P2P Call Lost
     */
    public static final String BROADCAST_HOST_CONNECT_LOST = "com.zenvivio.libm2m.common.BROADCAST_HOST_CONNECT_LOST";

    /**
     * ACTION : Device P2P Call Reject
     */
    public static final String BROADCAST_HOST_DISCONNECT = "com.zenvivio.libm2m.common.BROADCAST_HOST_DISCONNECT";


    /**
     * ACTION : Device P2P Call Error
     */
    public static final String BROADCAST_HOST_ERROR = "com.zenvivio.libm2m.common.BROADCAST_HOST_ERROR";

    /**
     * KEY : P2P Device error code
     */
    public final static String BROADCAST_KEY_ERROR_CODE = "KEY_ERROR_CODE";



    /**
     * ACTION : Device P2P Status Change
     */
    public static final String BROADCAST_P2P_STATUS_CHANGE_ACTION = "BROADCAST_P2P_STATUS_CHANGE_ACTION";

    /**
     * KEY : Device P2P Change
     */
    public static final String BROADCAST_P2P_STATUS_CHANGE_KET = "P2P_STATUS_CHANGE";
}
