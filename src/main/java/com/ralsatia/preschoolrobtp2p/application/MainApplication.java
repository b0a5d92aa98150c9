/*
 * Keeps the robot app's shared state in static singletons and bridges the MQTT SDK to PRClien.
 * init creates the instance, initialises PublicApp and the SDK, then registers ReplyCodes and a
 * push handler. From then on each SDK reply or push arrives as a raw string, gets its fixed char
 * code from post, and goes to PRClien.sendPushMessage. getInstance returns null until init has
 * run.
 */
package com.ralsatia.preschoolrobtp2p.application;

import android.content.Context;
import android.content.ContextWrapper;

import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.IRalsatiaFactory;
import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.push.MessagePush;
import com.prirara.publiclib.PublicApp;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the robot app inside the one process (its Application is the shell's): the current
 * device and the user's devices (it is a Context over the application's), flags, and the join of MQTT replies to the event codes that
 * PRClien's observers wait for. init(Context) is called once at start-up.
 */
public class MainApplication extends ContextWrapper {
    /**
     * Static, so callers reach it without the instance; it is the application context whenever the
     * given context has one.
     */
    public static Context mAppContext;
    private static MainApplication instance;

    private DeviceBean mDeviceBean;
    /**
     * Fallback used by setCurrentDevice when no listed device matches the account's id.
     */
    private DeviceBean mTestBean;
    /**
     * Starts empty and is never null, because setmDeviceBeanList replaces null with a new list.
     */
    private List<DeviceBean> mDeviceBeanList = new ArrayList<>();
    private boolean kickedOff;
    private boolean update;
    private boolean exit;

    private MainApplication(Context context) {
        // Wrapping the application context keeps this long-lived object from holding a
        // shorter-lived context; the fallback covers a null getApplicationContext.
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void init(Context context) {
        instance = new MainApplication(context);
        PublicApp.init(context);
        // The return value is unused; the call creates the SDK singleton before its callback is
        // set.
        RalsatiaSDK.getInstance();
        RalsatiaCallback.getInstance().setIRalsatiaListener(new ReplyCodes());
        MessagePush.setiMessagePush(msg -> post('\u2004', msg));
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public Context getContext() {
        return mAppContext;
    }

    public DeviceBean getmDeviceBean() {
        return mDeviceBean;
    }

    public void setmDeviceBean(DeviceBean deviceBean) {
        mDeviceBean = deviceBean;
    }

    public void setmTestBean(DeviceBean deviceBean) {
        mTestBean = deviceBean;
    }

    /** Makes the current device again the one the account has chosen (or the one kept by setmTestBean). */
    public void setCurrentDevice() {
        String id = Account.getDeviceId();
        for (DeviceBean bean : mDeviceBeanList) {
            // Beans with no id are skipped, and a null account id matches none.
            if (bean.getDeviceId() != null && bean.getDeviceId().equals(id)) {
                mDeviceBean = bean;
                return;
            }
        }
        if (mTestBean != null) mDeviceBean = mTestBean;
    }

    public List<DeviceBean> getmDeviceBeanList() {
        return mDeviceBeanList;
    }

    public void setmDeviceBeanList(List<DeviceBean> list) {
        // The given list itself is kept, not copied, so later changes made through it show here.
        mDeviceBeanList = list != null ? list : new ArrayList<>();
    }

    /** Adds the device, replacing an entry with the same id. */
    public void addDeviceBeanList(DeviceBean bean) {
        if (bean == null) return;
        // Removing first keeps one entry per id; a replacing bean goes to the end rather than to
        // the old position.
        deleteDeviceListItem(bean.getDeviceId());
        mDeviceBeanList.add(bean);
    }

    public void deleteDeviceListItem(String deviceId) {
        // Walking backwards lets remove(i) shift only elements already visited, so every match,
        // duplicates included, is removed; a null deviceId removes nothing.
        for (int i = mDeviceBeanList.size() - 1; i >= 0; i--) {
            String id = mDeviceBeanList.get(i).getDeviceId();
            if (id != null && id.equals(deviceId)) mDeviceBeanList.remove(i);
        }
    }

    public boolean isKickedOff() {
        return kickedOff;
    }

    public void setKickedOff(boolean kickedOff) {
        this.kickedOff = kickedOff;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void setExit(boolean exit) {
        this.exit = exit;
    }

    /** Hands an event to PRClien's observers, on its notify thread. */
    public void sendHandleMessage(Object data, char code) {
        PRClien.getInstance().HandleUSMgrEvent(code, data);
    }

    /**
     * Shared by the push lambda in init and by ReplyCodes; the message text goes on unparsed.
     */
    private static void post(char code, String msg) {
        PRClien.getInstance().sendPushMessage(code, msg);
    }

    /** MQTT replies (and pushes) turned into the event codes of the screens that asked for them. */
    static class ReplyCodes extends IRalsatiaFactory {
        @Override
        public void deviceAuthorize(String message) {
            post('\u2001', message);
        }

        @Override
        public void deviceAuthorizeResp(String msg) {
            post('\u2002', msg);
        }

        @Override
        public void deleteDevice(String msg) {
            post('\u2003', msg);
        }

        @Override
        public void getUserDeviceList(String msg) {
            post('\u2005', msg);
        }

        @Override
        public void DeleteDeviceNoticeMsg(String msg) {
            post('\u2006', msg);
        }

        @Override
        public void addRembindTing(String msg) {
            post('\u2008', msg);
        }

        @Override
        public void modifyRembindTing(String msg) {
            post('\u2009', msg);
        }

        @Override
        public void getRembindTingList(String msg) {
            post('\u2010', msg);
        }

        @Override
        public void deleteRembindTing(String msg) {
            post('\u2011', msg);
        }

        @Override
        public void adultSetDeviceEvent(String msg) {
            post('\u2012', msg);
        }

        @Override
        public void getDeviceInfo(String msg) {
            post('\u2019', msg);
        }

        @Override
        public void getDanceList(String msg) {
            post('\u3007', msg);
        }

        @Override
        public void addDanceMusic(String msg) {
            post('\u3008', msg);
        }

        @Override
        public void deleteDanceMusic(String msg) {
            post('\u3009', msg);
        }

        @Override
        public void modifyDanceMusic(String msg) {
            post('\u3010', msg);
        }
    }
}
