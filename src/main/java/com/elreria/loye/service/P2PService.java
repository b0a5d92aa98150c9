/*
 * Runs as a sticky background service that opens a P2P tunnel to each device it is given and
 * publishes the tunnel's local video port. onStartCommand replaces the device list from the
 * "dataList" extra and calls connect for each device. connect asks MWDeviceAPI for the P2P id and
 * ports, builds a tunnel with ZenvivioP2PManager, and writes the local video port to
 * CMSElreriaKit, or -1 when the tunnel is lost. A broadcast on ACTION_RECEIVER with "count" set to
 * "getport" reconnects every listed device. RemoveHostApI drops one device and resets its ports.
 */
package com.elreria.loye.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.elreria.loye.utils.MyLog;
import com.telderia.cms.api.MWDeviceAPI;
import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.handler.CMSRequestGetP2PInfoHandler;
import com.telderia.cms.manager.CMSElreriaKit;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;
import com.zenvivio.m2m.P2PManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a P2P tunnel to each device of the list it is started with ("dataList"): asks the CMS for
 * the device's P2P id and ports, opens the tunnel and records the local video port in
 * CMSElreriaKit, where the video screen reads it. A "getport" broadcast asks again for the
 * current device.
 */
public class P2PService extends Service {
    public static final String ACTION_RECEIVER = "com.elreria.loye.p2pervice.receiver";
    private static final String RELAY_HOST = "rdz.orbwebsys.com";
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever the service
     * isn't running.
     */
    private static P2PService instance;
    private final ArrayList<MWDevModel> devices = new ArrayList<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("getport".equals(intent.getStringExtra("count"))) {
                // Reconnects every listed device, not just one.
                for (MWDevModel device : new ArrayList<>(devices)) {
                    connect(device);
                }
            }
        }
    };

    public static P2PService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(receiver, new IntentFilter(ACTION_RECEIVER));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as after a sticky restart, leaves the old list in place. Entries that
        // aren't MWDevModel are skipped.
        Object list = intent == null ? null : intent.getSerializableExtra("dataList");
        if (list instanceof ArrayList) {
            devices.clear();
            for (Object o : (ArrayList<?>) list) {
                if (o instanceof MWDevModel) {
                    devices.add((MWDevModel) o);
                    connect((MWDevModel) o);
                }
            }
        }
        // START_STICKY has Android recreate the service after it is killed, and this method then
        // runs again with a null intent.
        return START_STICKY;
    }

    private void connect(final MWDevModel device) {
        MWDeviceAPI.getInstance().GetP2PInfo(device.getDevId(), 1, new CMSRequestGetP2PInfoHandler() {
            @Override
            public void onSuccess(int result, String p2pID, String hashToken, final int videoPort, int talkPort) {
                // Both remote ports are forwarded through the tunnel. getLocalPort(videoPort)
                // later gives the local end of the video port.
                List<Integer> ports = new ArrayList<>();
                ports.add(videoPort);
                ports.add(talkPort);
                ZenvivioP2PManager.getInstance().CreateP2PManagerFromID(P2PService.this, p2pID, 9, RELAY_HOST, ports,
                        new ZenvivioP2PManager.P2P_OnConnectionReadyListener() {
                            @Override
                            public void onConnect(int errorCode, P2PManager manager) {
                                // Only a zero code together with a manager publishes a port. Any
                                // failure is just logged and leaves the stored port unchanged.
                                if (errorCode == 0 && manager != null) {
                                    CMSElreriaKit.getInstance().setVideoP2PPort(device.getDevId(), manager.getLocalPort(videoPort));
                                } else {
                                    MyLog.e("P2PService: " + device.getDevId() + " not reachable, code=" + errorCode);
                                }
                            }
                        }, new P2PManager.P2P_OnConnectionLostListener() {
                            @Override
                            public void onConnectionLost(String sid, int code) {
                                // -1 is the value this code writes for "no port".
                                CMSElreriaKit.getInstance().setVideoP2PPort(device.getDevId(), -1);
                            }
                        });
            }

            @Override
            public void onError(int errorCode, String message) {
                MyLog.e("P2PService: no P2P info for " + device.getDevId() + ": " + message);
            }
        });
    }

    /** Closes the tunnel of the device and forgets its ports. */
    public void RemoveHostApI(String devId) {
        for (MWDevModel device : new ArrayList<>(devices)) {
            // A null id never matches, and every entry with an equal id is removed.
            if (device.getDevId() != null && device.getDevId().equals(devId)) {
                devices.remove(device);
            }
        }
        // Both the P2P port and the plain video port are reset to -1, even when no device matched.
        CMSElreriaKit.getInstance().setVideoP2PPort(devId, -1);
        CMSElreriaKit.getInstance().setVideoPort(devId, -1);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
