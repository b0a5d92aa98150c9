// Stand-in for the P2P SDK's P2PManager (outside device SDK, not served): one tunnel to a device,
// with the device ports mapped to local ports.
package com.zenvivio.m2m;

import java.util.HashMap;
import java.util.Map;

public class P2PManager {
    public String strSID;
    public int peerRealType;
    public Map<Integer, Integer> mPortMapList = new HashMap<>();

    public P2PManager(String sid, int type) {
        this.strSID = sid;
        this.peerRealType = type;
    }

    /** The local port mapped to the device's port, or -1. */
    public int getLocalPort(int devicePort) {
        Integer local = mPortMapList.get(devicePort);
        return local == null ? -1 : local;
    }

    public boolean isPortMapped() {
        return !mPortMapList.isEmpty();
    }

    public interface P2P_OnConnectionLostListener {
        void onConnectionLost(String sid, int code);
    }
}
