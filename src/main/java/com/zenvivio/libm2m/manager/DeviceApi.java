/*
 * getRTSPPoint has a direct form and a form that answers later through GetRtspInfoListener with a
 * success flag; getLocalPort gives the local port for a device service port.
 */
package com.zenvivio.libm2m.manager;

/**
 * A device reached through the P2P tunnel: its id, the local ports its services are mapped to and
 * its RTSP address.
 */
public interface DeviceApi {
    void release();

    int getLocalPort(int deviceServicePort);

    int getLocalPort(int deviceServicePort, int type);

    String getRTSPPoint();

    void getRTSPPoint(GetRtspInfoListener listener);

    String getSID();

    void onNetworkChange(int type);

    interface GetRtspInfoListener {
        void onRtspInfoReady(boolean success, String rtspPoint);
    }
}
