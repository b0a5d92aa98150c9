/*
 * Keeps two lists of LanDeviceBeans, each with its own lock, where every entry expires four
 * minutes after it was last added. Adding an id that is already present replaces the old bean and
 * renews its expiry. A background thread, started when the singleton is built, scans both lists
 * every 20 seconds, removes expired beans and calls the matching expiry listeners. destroy stops
 * that thread and clears the singleton, so the next getInstance starts afresh.
 */
package com.belritia.mqttserve.lan.discover;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 缓存局域网中发现的新设备和可连接设备，过期的设备会被定期移除并通知监听者。
 */
public class LanDeviceCache {

    private static LanDeviceCache instance;
    /**
     * Every entry has a non-null device id because both add methods return early otherwise;
     * getConnectDevice relies on this.
     */
    private List<LanDeviceBean> mNewDeviceList = new ArrayList<>();
    private List<LanDeviceBean> mConnectableList = new ArrayList<>();

    /**
     * The checker thread takes the two locks one after the other, never both at once.
     */
    private final Object mNewDeviceLock = new Object();
    private final Object mConnectableLock = new Object();

    /**
     * Called on the checker thread while it holds the matching list lock.
     */
    private List<DeviceExpiryListener> mConnectAbleListeners = new ArrayList<>();
    private List<DeviceExpiryListener> mNewListeners = new ArrayList<>();

    private boolean isCheckRunning = false;

    private Runnable mCheckExpiry = new Runnable() {
        @Override
        public void run() {
            while (isCheckRunning) {
                synchronized (mConnectableLock) {
                    checkExpiry(mConnectableList, mConnectAbleListeners);
                }

                synchronized (mNewDeviceLock) {
                    checkExpiry(mNewDeviceList, mNewListeners);
                }

                try {
                    // Each pass starts 20 s after the previous one ends. A bean whose expiry is
                    // t+240000 ms is removed by the first pass after that moment, so roughly 4:00
                    // to 4:20 after its last add.
                    Thread.sleep(20 * 1000);
                } catch (InterruptedException e) {
                    // destroy's interrupt ends the thread here.
                    break;
                }
            }
        }
    };

    private Thread mCheckDeviceTime;

    /**
     * The checker thread starts as soon as the singleton is built, before any device is added.
     */
    private LanDeviceCache() {
        isCheckRunning = true;
        mCheckDeviceTime = new Thread(mCheckExpiry, "-check-expiry");
        mCheckDeviceTime.start();
    }

    public static LanDeviceCache getInstance() {
        if (instance == null) {
            synchronized (LanDeviceCache.class) {
                if (instance == null) {
                    instance = new LanDeviceCache();
                }
            }
        }

        return instance;
    }


    public void addNewDevice(LanDeviceBean deviceBean) {
        if (deviceBean == null || deviceBean.getDeviceId() == null) {
            return;
        }

        synchronized (mNewDeviceLock) {
            addDevice(mNewDeviceList, deviceBean);
        }
    }

    /**
     * Returns the list object itself, whereas getAllConnectDevices returns a copy; the lock covers
     * only the return.
     */
    public List<LanDeviceBean> getAllNewDevices() {
        synchronized (mNewDeviceLock) {
            return mNewDeviceList;
        }
    }

    public List<LanDeviceBean> getAllConnectDevices() {
        synchronized (mConnectableLock) {
            return new ArrayList<>(mConnectableList);
        }
    }

    public int getNewDevicesCount() {
        return mNewDeviceList.size();
    }


    public void addConnectAbleDevice(LanDeviceBean deviceBean) {
        if (deviceBean == null || deviceBean.getDeviceId() == null) {
            return;
        }

        synchronized (mConnectableLock) {
            addDevice(mConnectableList, deviceBean);
        }
    }

    /**
     * Linear scan by id; a null deviceId matches nothing and gives null.
     */
    public LanDeviceBean getConnectDevice(String deviceId) {
        synchronized (mConnectableLock) {
            Iterator<LanDeviceBean> iterator = mConnectableList.iterator();

            while (iterator.hasNext()) {
                LanDeviceBean lanDeviceBean = iterator.next();
                if (lanDeviceBean.getDeviceId().equals(deviceId)) {
                    return lanDeviceBean;
                }
            }
        }

        return null;
    }

    public boolean isConnectAble(String deviceId) {
        return getConnectDevice(deviceId) != null;
    }

    public void addConnectAbleExpiryListener(DeviceExpiryListener expiryListener) {
        if (!mConnectAbleListeners.contains(expiryListener)) {
            mConnectAbleListeners.add(expiryListener);
        }
    }

    public void removeConnectAbleExpiryListener(DeviceExpiryListener expiryListener) {
        mConnectAbleListeners.remove(expiryListener);
    }

    public void addNewExpiryListener(DeviceExpiryListener deviceExpiryListener) {
        if (!mNewListeners.contains(deviceExpiryListener)) {
            mNewListeners.add(deviceExpiryListener);
        }
    }

    public void removeNewExpiryListener(DeviceExpiryListener deviceExpiryListener) {
        mNewListeners.remove(deviceExpiryListener);
    }

    /**
     * Setting instance to null makes the next getInstance build a new cache with a new checker
     * thread.
     */
    public void destroy() {
        mConnectableList.clear();
        mConnectAbleListeners.clear();
        mNewListeners.clear();
        mNewDeviceList.clear();
        isCheckRunning = false;
        if (mCheckDeviceTime != null) {
            mCheckDeviceTime.interrupt();
        }
        mCheckDeviceTime = null;
        instance = null;
    }

    /**
     * The caller holds the lock of deviceList. Example: bean "A" added at time t expires at
     * t+240000 ms; adding another "A" at t+60000 replaces it with an entry that expires at
     * t+300000.
     */
    private void addDevice(List<LanDeviceBean> deviceList, LanDeviceBean deviceBean) {
        LanDeviceBean removeBean = null;
        for (LanDeviceBean lanDeviceBean : deviceList) {
            if (lanDeviceBean.getDeviceId().equals(deviceBean.getDeviceId())) {
               removeBean = lanDeviceBean;
               break;
            }
        }

        if(removeBean != null){
            deviceList.remove(removeBean);
        }

        deviceBean.setExpiryTime(Calendar.getInstance().getTimeInMillis() + 4 * 60 * 1000);
        deviceList.add(deviceBean);
        System.out.printf("wwww, connect able :" + mConnectableList.size() + ", new " + mNewDeviceList.size() + "\n");
    }

    /**
     * Expired beans are collected first and removed after the loop, because removing inside the
     * for-each would throw ConcurrentModificationException. Listeners hear about each bean before
     * it leaves the list.
     */
    private void checkExpiry(List<LanDeviceBean> deviceList, List<DeviceExpiryListener> listeners) {
        long curTime = Calendar.getInstance().getTimeInMillis();
        List<LanDeviceBean> removeDevices = new ArrayList<>();
        for (LanDeviceBean lanDeviceBean : deviceList) {
            if (lanDeviceBean.getExpiryTime() < curTime) {
                removeDevices.add(lanDeviceBean);
                notifyDeviceExpiry(lanDeviceBean, listeners);
            }
        }

        deviceList.removeAll(removeDevices);
    }

    private void notifyDeviceExpiry(LanDeviceBean deviceBean, List<DeviceExpiryListener> listeners) {
        for (DeviceExpiryListener l : listeners) {
            l.expiry(deviceBean);
        }
    }

    public interface DeviceExpiryListener {
        void expiry(LanDeviceBean deviceBean);
    }

}
