// Stand-in for the P2P SDK's ZenvivioP2PManager (outside device SDK, not served). No device can be
// reached here: a connection answers error 1005 (peer offline) unless a test has announced the
// device with servePeer(sid, devicePort -> localPort); then its ports are mapped as given.
package com.zenvivio.liborbwebiot;

import android.content.Context;

import com.zenvivio.m2m.P2PManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZenvivioP2PManager {
    public static final int ERROR_PEER_OFFLINE = 1005;
    private static final ZenvivioP2PManager INSTANCE = new ZenvivioP2PManager();
    private static final Map<String, Map<Integer, Integer>> peers = new HashMap<>();
    private final Map<String, P2PManager> managers = new HashMap<>();

    public static ZenvivioP2PManager getInstance() {
        return INSTANCE;
    }

    /** Announces a reachable device and the local ports its ports map to. */
    public static synchronized void servePeer(String sid, Map<Integer, Integer> portMap) {
        peers.put(sid, portMap);
    }

    public void CreateP2PManagerFromID(Context context, String sid, int type, String host, List<Integer> remotePorts,
                                       P2P_OnConnectionReadyListener ready, P2PManager.P2P_OnConnectionLostListener lost) {
        CreateP2PManagerFromID(context, sid, type, host, remotePorts, ready, null, lost);
    }

    public void CreateP2PManagerFromID(Context context, String sid, int type, String host, List<Integer> remotePorts,
                                       P2P_OnConnectionReadyListener ready, P2P_OnConnectionReadyListener p2pReady,
                                       P2PManager.P2P_OnConnectionLostListener lost, String account, String password) {
        CreateP2PManagerFromID(context, sid, type, host, remotePorts, ready, p2pReady, lost);
    }

    public void CreateP2PManagerFromID(Context context, String sid, int type, String host, List<Integer> remotePorts,
                                       P2P_OnConnectionReadyListener ready, P2P_OnConnectionReadyListener p2pReady,
                                       P2PManager.P2P_OnConnectionLostListener lost) {
        Map<Integer, Integer> ports;
        synchronized (ZenvivioP2PManager.class) {
            ports = peers.get(sid);
        }
        if (ports == null) {
            ready.onConnect(ERROR_PEER_OFFLINE, null);
            return;
        }
        P2PManager manager = new P2PManager(sid, type);
        for (Integer port : remotePorts) {
            if (ports.containsKey(port)) {
                manager.mPortMapList.put(port, ports.get(port));
            }
        }
        synchronized (managers) {
            managers.put(sid + "/" + type, manager);
        }
        ready.onConnect(0, manager);
    }

    public P2PManager getP2PManager(String sid, int type) {
        synchronized (managers) {
            return managers.get(sid + "/" + type);
        }
    }

    public P2PManager getP2PManagerFromID(String sid) {
        synchronized (managers) {
            for (P2PManager m : managers.values()) {
                if (m.strSID.equals(sid)) {
                    return m;
                }
            }
        }
        return null;
    }

    public P2PManager getOnLineP2PManager(String sid) {
        return getP2PManagerFromID(sid);
    }

    public void freeP2PManager(String sid, int type) {
        synchronized (managers) {
            managers.remove(sid + "/" + type);
        }
    }

    public void ReleaseAllP2PManager() {
        synchronized (managers) {
            managers.clear();
        }
    }

    public interface P2P_OnConnectionReadyListener {
        void onConnect(int errorCode, P2PManager manager);
    }
}
