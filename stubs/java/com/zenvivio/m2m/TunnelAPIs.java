// Stand-in for the P2P SDK's TunnelAPIs (outside device SDK, not served): the host side of a
// tunnel. No relay server can be reached here, so startConnHost answers error 1005 (offline) and
// no port mapping is made.
package com.zenvivio.m2m;

public class TunnelAPIs {
    public static final int ERROR_OFFLINE = 1005;
    public ConnectCBListener mConnectCBListener2;

    public static String getM2MVersion() {
        return "stand-in";
    }

    public int startConnHost(int timeout, String sid, String host) {
        return ERROR_OFFLINE;
    }

    public void stopConnHost(String sid) {
    }

    public int addHostPortMapping(String sid, String serverId, int localPort, int peerPort) {
        return -1;
    }

    public void delHostPortMapping(String sid, String serverId, int localPort) {
    }

    public interface ConnectCBListener {
        void hostConnectionCB(String clientId, String serverId, String peerAddress, int p2pType);

        void clientDisConnectionCB(String clientId, String serverId, String peerAddress, int p2pType);

        void notifyMsgCB(String msg);
    }
}
