/*
 * Discovers LAN devices over UDP on port 8989. broadcastMessage sends through a single-thread
 * executor, and a receiving listener parses the replies. Replies with cmd "local_search_resp" and
 * error number 0 become LanDeviceBeans, and the LanDeviceBeanHandler decides whether each one
 * matches an already added device. Unmatched beans go to LanDeviceCache's new list and to the
 * DeviceFondCallback. Matched ones are filled into the business device, cached as connectable and
 * passed to every CloudUdpListener. initSocket must precede startReceiver and broadcastMessage.
 */
package com.belritia.mqttserve.lan.discover;

import com.belritia.mqttserve.utils.GsonUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class CloudUdp {

    /**
     * Turns on stdout logging of each search response and discovered device.
     */
    private static final boolean DEBUG = true;

    private static final String TAG = "CloudUdp: %s\r\n";

    /**
     * Listening and target ports share the same number.
     */
    private static final int LISTENER_PORT = 8989;
    private static final int TARGET_PORT = 8989;
    private static CloudUdp instance;


    private ExecutorService mSingleThreadExecutor;

    private DeviceFondCallback deviceFondCallback;


    private UdpEngine mUdpEngine;
    private LanDeviceBeanHandler mLanDeviceBeanHandler;

    /**
     * Receives only devices that the handler matched to an existing business device; adding the
     * same listener twice keeps one entry.
     */
    private List<CloudUdpListener> mListeners = new ArrayList<>();

    private CloudUdp() {
    }

    public void setDeviceFondCallback(DeviceFondCallback deviceFondCallback) {
        this.deviceFondCallback = deviceFondCallback;
    }

    public  DeviceFondCallback getDeviceFondCallback(){
        return deviceFondCallback;
    }

    /**
     * Lazy singleton; the lock is taken on UdpEngine.class.
     */
    public static CloudUdp getInstance() {
        if (instance == null) {
            synchronized (UdpEngine.class) {
                if (instance == null) {
                    instance = new CloudUdp();
                }
            }
        }
        return instance;
    }

    /**
     * The handler stored here is consulted for every valid response.
     */
    public void initSocket(LanDeviceBeanHandler lanDeviceBeanHandler) {
        mUdpEngine = new UdpEngine(LISTENER_PORT);
        mLanDeviceBeanHandler = lanDeviceBeanHandler;
    }

    /**
     * Throws a NullPointerException itself when initSocket has not been called.
     */
    public void startReceiver() throws NullPointerException {
        if (mUdpEngine != null) {
            mUdpEngine.startReceiver();
            mUdpEngine.addUdpListener(mUdpListener);
        } else {
            throw new NullPointerException("please initSocket() first");
        }
    }

    /**
     * Each call queues one send; sends run one at a time in call order on an executor that is
     * recreated after destroy.
     */
    public void broadcastMessage(String message) {
        if (mSingleThreadExecutor == null || mSingleThreadExecutor.isShutdown()) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }

        mSingleThreadExecutor.execute(new SendRunnable(message));
    }

    /**
     * The CloudUdpListeners, the handler and the callback stay set; only this class's engine
     * listener is removed.
     */
    public void destroy() {
        if (mSingleThreadExecutor != null) {
            mSingleThreadExecutor.shutdown();
            mSingleThreadExecutor = null;
        }

        if (mUdpEngine != null) {
            mUdpEngine.removeListener(mUdpListener);
            mUdpEngine.destroy();
        }
    }

    public void addUdpListener(CloudUdpListener l) {
        if (!mListeners.contains(l)) {
            mListeners.add(l);
        }
    }

    public void removeUdpListener(CloudUdpListener l) {
        mListeners.remove(l);
    }

    /**
     * Forwarded to the engine. Before initSocket the listener is dropped rather than kept for
     * later.
     */
    public void addUdpListener(UdpEngine.UdpListener l){
        if(mUdpEngine != null){
            mUdpEngine.addUdpListener(l);
        }
    }

    public void removeUdpListener(UdpEngine.UdpListener l){
        if(mUdpEngine != null){
            mUdpEngine.removeListener(l);
        }
    }

    private void notifyUdp(LanDeviceBean deviceBean) {
        for (CloudUdpListener l : mListeners) {
            l.receiver(deviceBean);
        }
    }

    private class SendRunnable implements Runnable {
        private String message;

        public SendRunnable(String message) {
            this.message = message;
        }

        @Override
        public void run() {
            if (mUdpEngine != null) {
                mUdpEngine.sendMessage(TARGET_PORT, message);
            } else {
                // Thrown on the executor thread, so it does not reach the caller of
                // broadcastMessage.
                throw new NullPointerException("please initSocket() first");
            }
        }
    }

    private UdpEngine.UdpListener mUdpListener = new UdpEngine.UdpListener() {
        @Override
        public void onReceiver(String message, InetAddress targetAdr, int port) {
            try {
                // trim strips leading and trailing characters up to and including space, NUL among
                // them, before JSON parsing.
                String json = message.trim();
                JSONObject jsonObject = new JSONObject(json);
                // Messages without cmd, or with any other cmd, are ignored silently.
                if (jsonObject.has("cmd")) {
                    String cmd = jsonObject.getString("cmd");
                    if ("local_search_resp".equals(cmd)) {
                        if (DEBUG) {
                            System.out.printf(TAG, "handleMessage: " + json);
                        }
                        LanDeviceBean lanDeviceBean = GsonUtils.getSingleBean(json, LanDeviceBean.class);
                        // Integer.valueOf followed by == unboxes to int, so only an error number
                        // equal to 0 continues.
                        if (Integer.valueOf(lanDeviceBean.getErrorNo()) == 0) {
                            if (DEBUG) {
                                System.out.printf(TAG, "discover device: " + lanDeviceBean.getDeviceId() +
                                        ", thread :" + Thread.currentThread().getName());
                            }
                            if (mLanDeviceBeanHandler != null) {
                                // Returns the business device when the discovered one is already
                                // added, or null for an unknown device.
                                Object device = mLanDeviceBeanHandler.hadAddDevice(lanDeviceBean);
                                if (device == null) {
                                    LanDeviceCache.getInstance().addNewDevice(lanDeviceBean);
                                    if(deviceFondCallback != null){
                                        deviceFondCallback.deviceFond(lanDeviceBean);
                                    }
                                } else {
                                    mLanDeviceBeanHandler.fillLandDevice(lanDeviceBean, device);
                                    LanDeviceCache.getInstance().addConnectAbleDevice(lanDeviceBean);
                                    notifyUdp(lanDeviceBean);
                                }
                            } else {
                                // Caught by the catch below and only printed, so without a handler
                                // every response is dropped.
                                throw new NullPointerException("must ");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or handler failure is printed and the datagram is skipped; nothing
                // propagates back into the engine.
                e.printStackTrace();
            }
        }
    };

    public interface CloudUdpListener {
        void receiver(LanDeviceBean deviceBean);
    }

    public interface DeviceFondCallback{
        void deviceFond(LanDeviceBean lanDeviceBean);
    }
}
