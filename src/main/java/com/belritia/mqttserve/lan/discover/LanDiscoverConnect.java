/*
 * Coordinates LAN device discovery over UDP and direct TCP connections through a single shared
 * instance. startDiscover opens the CloudUdp receiver and attaches mUdpListener. For every device
 * id that listener is given, it looks the id up among the connectable devices held by
 * LanDeviceCache and starts a CloudTcp connection unless one is already open or in progress. The
 * public connectDevice records each requested id in mWillConnectDeviceIds and broadcasts a
 * local_search query when the device is not cached yet. The id is cleared again when the TCP link
 * is lost or the device expires from the cache. setUserId must be called before any broadcast,
 * because the query carries the user id and an access token derived from it.
 */
package com.belritia.mqttserve.lan.discover;

import com.belritia.mqttserve.lan.CloudTcp;
import com.belritia.mqttserve.lan.utils.AccessTokenHelp;
import com.belritia.mqttserve.lisenter.IReceivedMessageListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含udp,tcp发现连接功能
 */
public class LanDiscoverConnect {


    private static final String TAG = "LanDiscoverConnect:%s\r\n";
    private static final boolean DEBUG = false;
    private static LanDiscoverConnect instance;
    private String mUserId;
    /**
     * Ids for which connectDevice has already been requested. An id stays here until closeTcp or a
     * lost TCP connection removes it, even when no cached device matched it.
     */
    private List<String> mWillConnectDeviceIds = new ArrayList<>();

    public static LanDiscoverConnect getInstance() {
        // Double-checked: the second test inside the lock stops two threads that both saw null
        // from each creating an instance.
        if (instance == null) synchronized (LanDiscoverConnect.class) {
            if (instance == null)
                instance = new LanDiscoverConnect();
        }
        return instance;
    }

    private LanDiscoverConnect() {
        // Field initializers run before this body, so mCloudTcp and both listeners already exist
        // here.
        mCloudTcp.addTcpListener(mTcpListener);
        LanDeviceCache.getInstance().addConnectAbleExpiryListener(mAddedDeviceExpiryListener);
    }

    private CloudUdp.CloudUdpListener mUdpListener = new CloudUdp.CloudUdpListener() {
        @Override
        public void receiver(LanDeviceBean lanDeviceBean) {
            String mDeviceId = lanDeviceBean.getDeviceId();
            if (mDeviceId == null || mDeviceId.trim().isEmpty())
                return;
            // Unlike the public connectDevice, this path neither reads nor updates
            // mWillConnectDeviceIds. Any reported id that is cached as connectable gets a
            // connection attempt.
            List<LanDeviceBean> connectDevices = LanDeviceCache.getInstance().getAllConnectDevices();
            connectDevice(mDeviceId, connectDevices);
        }
    };
    /**
     * 当正在连接时如果未连接到的情况下 去掉连接标示
     */
    private CloudTcp.CloudTcpListener mTcpListener = new CloudTcp.CloudTcpListener() {


        @Override
        public void connected(Object att) {

        }

        @Override
        public void lostConnect(Object att) {
            // The attachment's string form is used as the device id, so a later connectDevice call
            // for that id is no longer treated as a repeat.
            mWillConnectDeviceIds.remove(att.toString());
        }

        @Override
        public void receiver(String lanDeviceBean, Object att) {

        }
    };
    /**
     * 过期了的设备也 关闭连接
     */
    private LanDeviceCache.DeviceExpiryListener mAddedDeviceExpiryListener = new LanDeviceCache.DeviceExpiryListener() {
        @Override
        public void expiry(LanDeviceBean bean) {
            // Going through closeTcp also drops the id from mWillConnectDeviceIds.
            LanDiscoverConnect.this.closeTcp(bean.getDeviceId());
        }
    };

    private CloudUdp mCloudUdp = CloudUdp.getInstance();
    private CloudTcp mCloudTcp = new CloudTcp();


    public void setMqttMsgLisenter(IReceivedMessageListener lisenter) {
        mCloudTcp.setMqttMsgLisenter(lisenter);
    }

    public void startDiscover(LanDeviceBeanHandler lanDeviceBeanHandler) throws NullPointerException {
        mCloudUdp.initSocket(lanDeviceBeanHandler);
        mCloudUdp.startReceiver();
        mCloudUdp.addUdpListener(mUdpListener);
    }

    public void broadcastMess(String message) {
        mCloudUdp.broadcastMessage(message);
    }

    /**
     * 连接已经发现的设备
     */
    public void connectDevice(String deviceId) {
        // A repeat request for a pending id only sends one more discovery broadcast. For example,
        // calling connectDevice("a") twice gives one connection attempt and one extra
        // local_search.
        if (!mWillConnectDeviceIds.contains(deviceId)) {
            mWillConnectDeviceIds.add(deviceId);
        } else {
            System.out.printf(TAG, "had connecting");
            broadcastDiscover();
            return;
        }

        List<LanDeviceBean> connectDevices = LanDeviceCache.getInstance().getAllConnectDevices();
        boolean fond = connectDevice(deviceId, connectDevices);
        // When the device is not cached as connectable, the query is broadcast three times back to
        // back. The id stays pending, and mUdpListener can start the connection when CloudUdp
        // later reports the device.
        if (!fond) {
            broadcastDiscover();
            broadcastDiscover();
            broadcastDiscover();

        }
    }

    /**
     * 广播查询局域网内所有设备
     */
    public void broadcastDiscover() {
        // localSearchAll throws NullPointerException when no user id is set. It is not caught
        // here, so callers of broadcastDiscover and connectDevice see it.
        mCloudUdp.broadcastMessage(localSearchAll());
    }

    /**
     * @return 是否已连接
     */
    public boolean isConnectedTcp(String deviceId) {
        return mCloudTcp == null ? false : mCloudTcp.isConnected(deviceId);
    }

    public boolean isLoginTcp(String deviceId) {
        return mCloudTcp == null ? false : mCloudTcp.isLogin(deviceId);
    }

    /**
     * @return 是否正在连接中
     */
    public boolean isConnectingTcp(String deviceId) {
        return mCloudTcp == null ? false : mCloudTcp.isConnecting(deviceId);
    }

    public CloudTcp getCloudTcp() {

        return mCloudTcp;
    }

    /**
     * 直接指定连接
     */
    public void connectTcp(String addr, int port, String deviceId, String deviceTypeId) {
        mCloudTcp.connect(addr, port, deviceId, deviceTypeId);
    }

    /**
     * 关闭连接
     */
    public void closeTcp(String deviceId) {
        // Clearing the pending id lets a later connectDevice for the same id start over instead of
        // only rebroadcasting.
        mWillConnectDeviceIds.remove(deviceId);
        mCloudTcp.close(deviceId);
    }

    public void addTcpListener(CloudTcp.CloudTcpListener l) {
        mCloudTcp.addTcpListener(l);

    }

    public void removeTcpListener(CloudTcp.CloudTcpListener l) {
        mCloudTcp.removeTcpListener(l);
    }

    public void addNewDeviceExpiryListener(LanDeviceCache.DeviceExpiryListener l) {
        LanDeviceCache.getInstance().addNewExpiryListener(l);
    }

    public void removeNewDeviceExpiryListener(LanDeviceCache.DeviceExpiryListener l) {
        LanDeviceCache.getInstance().removeNewExpiryListener(l);
    }

    public void addAddedDeviceExpiryListener(LanDeviceCache.DeviceExpiryListener l) {
        LanDeviceCache.getInstance().addConnectAbleExpiryListener(l);
    }

    public void removeAddedDeviceExpiryListener(LanDeviceCache.DeviceExpiryListener l) {
        LanDeviceCache.getInstance().removeConnectAbleExpiryListener(l);
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
        mCloudTcp.setUserId(userId);
    }

    public void destroy() {
        mCloudUdp.removeUdpListener(mUdpListener);
        mCloudUdp.destroy();
        mCloudTcp.removeTcpListener(mTcpListener);
        mCloudTcp.destroy();
        LanDeviceCache.getInstance().removeConnectAbleExpiryListener(mAddedDeviceExpiryListener);
        // The shared LanDeviceCache is destroyed too, not just this object's listener on it.
        LanDeviceCache.getInstance().destroy();
        synchronized (LanDiscoverConnect.class) {
            // The static reference is cleared only if it still points at this object, so the next
            // getInstance builds a fresh instance.
            if (instance == this)
                instance = null;
        }
    }

    /**
     * @return 是否已连接、正在连接或已发起连接
     */
    private boolean connectDevice(String needConnectDeviceId, List<LanDeviceBean> deviceBeanList) {
        if (needConnectDeviceId == null || needConnectDeviceId.trim().isEmpty())
            return false;

        boolean isConnected = isConnectedTcp(needConnectDeviceId);
        boolean isConnecting = isConnectingTcp(needConnectDeviceId);

        // An open or in-progress connection counts as success without starting another.
        if (isConnected || isConnecting) return true;

        LanDeviceBean lanDeviceBean = null;
        // Linear search: the first bean whose id matches is used.
        for (LanDeviceBean b : deviceBeanList) {
            if (needConnectDeviceId.equals(b.getDeviceId())) {
                lanDeviceBean = b;
                break;
            }
        }
        if (lanDeviceBean != null) {
            connectTcp(lanDeviceBean.getIp(), Integer.valueOf(lanDeviceBean.getPort())
                    , needConnectDeviceId, lanDeviceBean.getDeviceTypeId());
            return true;
        }
        return false;
    }

    /**
     * @return 获取查询所有的 udp 广播
     */
    private String localSearchAll() {
        String json = "";
        try {
            String userId = this.mUserId;
            // This check runs before any JSON is built. Its NullPointerException is not a
            // JSONException, so it escapes the catch below.
            if (userId == null || userId.trim().isEmpty())
                throw new NullPointerException("please setUserId(String) first");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmd", "local_search");
            jsonObject.put("user_id", userId);
            // Per this method's purpose of querying every device, device_id and device_type_id
            // hold "*" rather than one id.
            jsonObject.put("device_id", "*");
            jsonObject.put("device_type_id", "*");
            jsonObject.put("access_token", AccessTokenHelp.encryptAESTime(userId));
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is empty only if a JSONException was caught.
        return json;
    }
}
