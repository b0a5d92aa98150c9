/*
 * Keeps one camera's link alive through the shared P2P singleton. onNetworkChange records the
 * network mode and then either schedules an attempt or frees the managers. tryConnect arms one
 * daemon Timer, whose task runs initDNS. initDNS resolves the rendezvous host once on a worker
 * thread and then calls init to create the P2P manager. The ready and lost callbacks update
 * CameraInfo.p2pType, broadcast status changes, and reschedule retries with delays picked per
 * error code. release stops all of this.
 */
package com.zenvivio.libm2m.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zenvivio.libm2m.common.CameraInfo;
import com.zenvivio.libm2m.common.M2Mintent;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;
import com.zenvivio.m2m.P2PManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceManager implements DeviceApi {

    /**
     * Rendezvous host name. RDZIP starts equal to it, and that equality marks "not yet resolved".
     */
    public static String RDZ = "rdz.p2p-service.example";



    /**
     * Static and volatile, so it is shared across instances and threads. Once it holds an IP,
     * equalsIgnoreCase no longer matches RDZ, so later attempts skip the lookup. A failed lookup
     * resets it to the host name so the next attempt resolves again.
     */
    private static volatile String RDZIP = DeviceManager.RDZ;
    /**
     * Global switch: when false, neither the error path nor the lost path schedules a retry.
     */
    public static boolean enableReconnect = true;

    private String TAG;
    /**
     * Attempts since the last success; it is reset to 0 on a successful ready callback and is only
     * logged.
     */
    private long connectCount = 0;

    private CameraInfo mCameraInfo;
    private Context mContext;

    /**
     * Starts at -1, so nothing connects until onNetworkChange passes a non-negative type. init
     * treats any negative value as offline, while tryConnect skips scheduling only for exactly -1.
     */
    private int NetworkMode = -1;  // -1 : disconnect , 0 : Mobile , 1: WIFI .
    /**
     * Read from the timer and DNS threads; clearing it makes a pending init or tryConnect return
     * without acting.
     */
    private volatile boolean isReady;
    private String RTSP_POINT = null;
    private boolean isConnecting = false;

    public DeviceManager(Context c, CameraInfo cam) {
        TAG = "DeviceManager " + cam.sid;

        mContext = c;
        mCameraInfo = cam;
        Log.i(TAG, "new DeviceManager");
        isReady = true;
    }

    @Override
    public void release() {
        // Cleared before the timer is cancelled, so a DNS thread that is already running stops at
        // init's guard.
        isReady = false;
        synchronized (this) {
            if (connectTimer != null) {
                connectTimer.cancel();
                // With connectTimer null, a timer task already waiting on the lock fails its
                // identity check and skips initDNS.
                connectTimer = null;
            }
        }
        CloseConnect();
    }


    /**
     * Get the local port mapped to a Device service port on the online manager
     */
    @Override
    public int getLocalPort(int DeviceServicePort) {
        // -1 means no online manager exists for this SID.
        int localInt = -1;
        P2PManager manager = P2P().getOnLineP2PManager(getSID());
        if (manager != null) {
            localInt = manager.getLocalPort(DeviceServicePort);
            Log.i(TAG, DeviceServicePort + " mapping to " + localInt);
        }
        return localInt;
    }

    /**
     * Get the local port mapped to a Device service port on the manager of the given type
     */
    @Override
    public int getLocalPort(int DeviceServicePort, int type) {
        int localInt = -1;
        P2PManager manager = P2P().getP2PManager(getSID(), type);
        if (manager != null) {
            localInt = manager.getLocalPort(DeviceServicePort);
            Log.i(TAG, DeviceServicePort + " mapping to " + localInt);
        }
        return localInt;
    }


    @Override
    public String getRTSPPoint() {
        return RTSP_POINT;
    }


    @Override
    public void getRTSPPoint(GetRtspInfoListener listener) {
        // The listener is invoked synchronously on the caller's thread, always with true, even
        // while RTSP_POINT is still null.
        listener.onRtspInfoReady(true, RTSP_POINT);
    }

    /**
     * Get Device's SID
     */
    @Override
    public String getSID() {
        return mCameraInfo.sid;
    }

    @Override
    public void onNetworkChange(int type) {
        // Stored before branching, so the tryConnect and init that follow read the new mode.
        NetworkMode = type;
        if (type > -1) {
            Log.e(TAG, "network change,  retry");
            tryConnect(1000);
        } else {
            CloseConnect();
        }
    }

    private void initDNS() {
        // InetAddress.getByName blocks on the network, which Android forbids on the main thread,
        // so the lookup runs on its own thread.
        isConnecting = true;
        new Thread(new Runnable() {
            @Override
            public void run() {

                if (RDZ.equalsIgnoreCase(RDZIP)) {
                    try {
                        InetAddress address = InetAddress.getByName(RDZ);
                        String ip = address.getHostAddress();
                        Log.i(TAG, "Try get RDZ IP : " + RDZ + " -> " + ip);
                        RDZIP = ip;

                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                        RDZIP = RDZ;
                    }
                }
                // Runs whether or not the lookup succeeded; after a failure, init passes the
                // unresolved host name.
                init();
            }

        }).start();
    }


    private void init() {

        if (!isReady) {
            return;
        }
        int mode = NetworkMode;
        Log.i(TAG, "onConnectDevice   Try connect ... " + connectCount + " times. network " + mode);
        // No retry is scheduled here; the next attempt only comes from a later onNetworkChange or
        // callback.
        if (mode < 0) {
            Log.w(TAG, "client disconnected internet.");
            return;

        } else {

            List<Integer> remotePortList = new ArrayList<>();
            remotePortList.clear();
            // Ports must be non-null, since it is iterated directly.
            for (int port : mCameraInfo.Ports) {
                remotePortList.add(port);
            }


            connectCount++;
            // CONNECT is 0, so isOnline stays false until a callback stores a real type.
            mCameraInfo.p2pType = CameraInfo.P2P_TYPE_CONNECT;

            // Credentials are sent only when both account and password are set; otherwise the
            // overload without them is used.
            if (mCameraInfo.account != null && mCameraInfo.password != null) {
                P2P().CreateP2PManagerFromID(mContext, mCameraInfo.sid, 9, RDZIP, remotePortList, ReadyListener, P2PReadyListener, LostListener, mCameraInfo.account, mCameraInfo.password); // normal
            } else {
                P2P().CreateP2PManagerFromID(mContext, mCameraInfo.sid, 9, RDZIP, remotePortList, ReadyListener, P2PReadyListener, LostListener); //normal

            }


        }
    }

    private ZenvivioP2PManager.P2P_OnConnectionReadyListener ReadyListener = new ZenvivioP2PManager.P2P_OnConnectionReadyListener() {
        @Override
        public void onConnect(int errorcode, P2PManager manager) {
            Log.e(TAG, "Relay/LAN onConnect : " + errorcode);
            mCameraInfo.errorCode = errorcode;
            if (errorcode != 0) {
                mCameraInfo.p2pType = CameraInfo.P2P_TYPE_OFFLINE;
                // Default retry delay. Example: 1005 or 3000 gives 30 s, and 3001 or 3002 gives 1
                // s, so tryConnect(1000) runs. An unlisted code, or a null manager or SID, keeps 6
                // s.
                int totalSecond = 6;
                if (manager != null && manager.strSID != null) {
                    ErrorMessage(manager.strSID, errorcode);
                    switch (errorcode) {
                        case 1005:
                            totalSecond = 30;
                            break;

                        case 3001:
                            totalSecond = 1;
                            break;

                        case 3002:
                            totalSecond = 1;
                            break;

                        case 3000:
                            totalSecond = 30;
                            break;

                        //unknow
                        case 1001: //unknow data
                        case 1002: //unknow role
                        case 1003: // invalid sid
                        case 1004: //no valid tat
                            totalSecond = 6;
                            break;

                    }
                } else {

                    ErrorMessage(mCameraInfo.sid + ", (manager = null)", errorcode);
                }
                // Receivers get type OFFLINE (-1) together with the raw error code.
                P2PStatusChange(errorcode);


                if (enableReconnect) {
                    Log.e(TAG, "error : " + errorcode + " retry ...");
                    tryConnect(totalSecond * 1000);
                }
                isConnecting = false;

            } else {

                // getConnectType broadcasts only if the type changed. A LAN result ends the
                // attempt here; other types wait for P2PReadyListener.
                getConnectType(manager);
                connectCount = 0;

                if (mCameraInfo.p2pType == CameraInfo.P2P_TYPE_LAN) { //LAN
                    isConnecting = false;
                }
            }

        }
    };


    /**
     * Synchronized with the timer task and release to guard connectTimer. Each call cancels any
     * pending timer, so only the latest delay wins: a network change retrying after 1 s replaces a
     * 30 s error retry.
     */
    private synchronized void tryConnect(int delay) {
        if (isReady) {
            int mode = NetworkMode;
            Log.e(TAG, "tryConnect " + delay + " network " + mode);
            if (connectTimer != null) {
                connectTimer.cancel();
                connectTimer = null;
                Log.e(TAG, "close last TimerTask.");
            }

            if (mode == -1) {
                Log.e(TAG, "client disconnected internet, still retry ?");
                connectTimer = null;

            } else {
                // A new daemon timer per attempt; its identity lets the task detect that it was
                // superseded.
                final Timer timer = new Timer(true);
                connectTimer = timer;
                connectTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (DeviceManager.this) {
                            // Runs only if this timer is still current, meaning neither release
                            // nor a newer tryConnect has replaced it.
                            if (connectTimer == timer) {
                                // Returns quickly while the lock is held, because initDNS starts
                                // its own thread.
                                initDNS();
                                connectTimer = null;
                            }
                        }
                        // Ends the timer's thread after its single task, whether that task ran or
                        // was skipped.
                        timer.cancel();
                    }
                }, delay);
            }
        }
    }

    /**
     * 自動重連
     */
    private Timer connectTimer = null;


    /**
     * P2P Manager instance
     */
    private static ZenvivioP2PManager P2P() {
        // One instance shared by every DeviceManager, so lookups and frees here touch global state
        // keyed by SID.
        return ZenvivioP2PManager.getInstance();
    }

    /**
     * P2P connect Callback
     */
    private ZenvivioP2PManager.P2P_OnConnectionReadyListener P2PReadyListener = new ZenvivioP2PManager.P2P_OnConnectionReadyListener() {
        @Override
        public void onConnect(int errorcode, P2PManager manager) {
            Log.e(TAG, "P2P onConnect : " + errorcode);
            if (errorcode == 0) {
                getConnectType(manager);
            }

            // A failure here neither marks the device offline nor retries; only ReadyListener and
            // LostListener do.
            isConnecting = false;


        }
    };

    /**
     * Host Disconnected Callback
     */
    private P2PManager.P2P_OnConnectionLostListener LostListener = new P2PManager.P2P_OnConnectionLostListener() {

        @Override
        public void onConnectionLost(String strSID, int typePeer) {

            int mode = NetworkMode;

            Log.e(TAG, "onConnectionLost : " + strSID + " - " + typePeer);
            Log.e(TAG, "p2pType = " + mCameraInfo.p2pType + " net = " + mode);


            // The lookup uses the SID from the callback, not mCameraInfo.sid.
            P2PManager p2pmanager = P2P().getP2PManagerFromID(strSID);
            // If the manager still has port mappings, the link is treated as alive and its type is
            // re-read. Otherwise the device goes offline, a status change with code 1 is
            // broadcast, and a retry follows after 1 s if a network is present.
            if (p2pmanager != null && p2pmanager.isPortMapped()) {
                Log.e(TAG, "need reconnect ?");
                getConnectType(p2pmanager);
            } else {
                mCameraInfo.p2pType = CameraInfo.P2P_TYPE_OFFLINE;
                P2PStatusChange(1);
                if (mode != -1) {
                    Log.e(TAG, "connect lost,  need retry ?");

                    if (enableReconnect) {
                        tryConnect(1 * 1000);
                    }
                }
            }
        }
    };

    /**
     * P2P error Callback
     */
    private void ErrorMessage(String sid, int errorcode) {
        String msg = sid + " (" + errorcode + ") - " + getErrorMessage(errorcode);
        Log.e(TAG, msg);
    }

    /**
     * Codes without a name in this chain fall back to the generic unknown-info text.
     */
    private String getErrorMessage(int errorcode) {
        String msg = null;
        if (errorcode == 1001) {
            msg = "CONN_SERVER_POST_UNKNOWDATA";
        } else if (errorcode == 1002) {
            msg = "CONN_SERVER_UNKNOWNROLE";
        } else if (errorcode == 1003) {
            msg = "CONN_SERVER_INVALID_SID";
        } else if (errorcode == 1004) {
            msg = "CONN_SERVER_NO_VALID_TAT";
        } else if (errorcode == 1005) {
            msg = "CONN_SERVER_HOST_NOT_EXIST";

        } else if (errorcode == 3000) {
            msg = "CONN_CLIENT_RENDEZVOUS_SERVER_ERROR";
        } else if (errorcode == 3001) {
            msg = "CONN_CLIENT_CONNECT_HOST_TIMEOUT";
        } else if (errorcode == 3002) {
            msg = "CONN_CLIENT_CONNECT_HOST_FAIL";

        } else {
            msg = "CONN_SERVER_UNKNOWNINFO_ERROR";
        }
        return msg;
    }


    public static String getVersion() {
        return "libm2m 1.0.5";
    }


    /**
     * 取得連線方式
     */
    private void getConnectType(P2PManager manager) {

        if (manager == null) {
            Log.e(TAG, "getConnectType manager = null");
        } else if (manager.isPortMapped() == false) {
            Log.e(TAG, "getConnectType manager = is not PortMapped");
        } else {
            int type = manager.peerRealType;
            // Repeated callbacks with an unchanged type send no broadcast.
            if (type != mCameraInfo.p2pType) {

                Log.i(TAG, "NAT " + mCameraInfo.p2pType + " -> " + type);

                // The mapping loop only logs.
                for (Map.Entry<Integer, Integer> item : manager.mPortMapList.entrySet()) {
                    int peerPort = item.getKey();
                    int localPort = item.getValue();
                    Log.i(TAG, "mapping " + peerPort + " -> " + localPort);
                }


                mCameraInfo.p2pType = type;
                P2PStatusChange(0);

            }
        }
    }


    /**
     * Extras go into one Bundle under BROADCAST_P2P_STATUS_CHANGE_KET, so receivers must read that
     * Bundle. errorCode is 0 after a type change, 1 after a lost link, and the connect error code
     * otherwise.
     */
    private void P2PStatusChange(int errorCode) {

        Intent m = new Intent(M2Mintent.BROADCAST_P2P_STATUS_CHANGE_ACTION);
        Bundle bundle = new Bundle();
        bundle.putString(M2Mintent.BROADCAST_KEY_SID, mCameraInfo.sid);
        bundle.putInt(M2Mintent.BROADCAST_KEY_TYPE, mCameraInfo.p2pType);
        bundle.putInt(M2Mintent.BROADCAST_KEY_ERROR_CODE, errorCode);
        m.putExtra(M2Mintent.BROADCAST_P2P_STATUS_CHANGE_KET, bundle);

        mContext.sendBroadcast(m);
    }


    public void CloseConnect() {

        // Each of the two manager types for this SID is freed only when present.
        if (P2P().getP2PManager(mCameraInfo.sid, 9) != null) {
            P2P().freeP2PManager(mCameraInfo.sid, 9);
        }

        if (P2P().getP2PManager(mCameraInfo.sid, 6) != null) {
            P2P().freeP2PManager(mCameraInfo.sid, 6);
        }
    }


    /**
     * 釋放所有連線
     */
    public static void ReleaseAll() {
        // Acts on the shared singleton as a whole, not on one SID, so it reaches managers
        // belonging to other DeviceManager instances.
        P2P().ReleaseAllP2PManager();
    }


}
