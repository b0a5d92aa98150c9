/*
 * Holds one shared manager that tracks call forwarding for a single ProvidersForwardingListener.
 * registerListener subscribes a ForwardingPhoneStateListener to the platform forwarding indicator,
 * while checkForwardingStatus and setForwardingNumber start a SIM operator lookup whose callbacks
 * receive this manager. Those callbacks, the phone-state listener and the runnables report results
 * through the listener field as ErrorCode values.
 */
package com.welvetec.callforwarding;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.welvetec.DevicesTools;
import com.welvetec.ErrorCode;
import com.welvetec.ProvidersForwardingListener;

/**
 * 来电转移管理
 */
public final class CallForwardingManager {
    static final String[] simSlotKeys = {
            "subscription", "Subscription","com.android.phone.extra.slot","phone",
            "com.android.phone.DialingMode", "simId", "simnum", "phone_type", "simSlot"
    };
    private ForwardingPhoneStateListener phoneStateListener;
    private TelephonyManager telephonyManager ;
    static  CallForwardingManager instance;

    /**
     * Package-private so helper classes can reach it through their manager reference; only the
     * latest registered listener is kept.
     */
    ProvidersForwardingListener listener;

    public static CallForwardingManager getInstance() {
        // Created lazily on the first call.
        if (instance == null)
            instance = new CallForwardingManager();
        return instance;
    }

    /**
     * 查询SIM运营商，结果交给 ForwardingSimCallback 处理
     */
    public final void checkForwardingStatus(Context context) {
        DevicesTools.getSimOperator(context, new ForwardingSimCallback(this,context));
    }

    /**
     * 注册来电转移监听
     */
    public final void registerListener(Context context, ProvidersForwardingListener listener) {
            this.listener = listener;
            // The TelephonyManager from the first context passed in is reused on later calls.
            if (telephonyManager == null)
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            Log.v("FORWARDING_TAG", "1-ON_FORWARDING:" + telephonyManager.getPhoneType() + "      "  + TelephonyManager.PHONE_TYPE_NONE + "   " +  (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE));
            // On PHONE_TYPE_NONE no new listener is made; one left from an earlier call would
            // still be subscribed below.
            if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE)
                phoneStateListener = new ForwardingPhoneStateListener(this);

            if (phoneStateListener != null)
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_FORWARDING_INDICATOR);

            Log.v("FORWARDING_TAG", "2-ON_FORWARDING:" + telephonyManager.getPhoneType() + "      " + TelephonyManager.PHONE_TYPE_NONE + "   " +  (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE));
    }

    /**
     * 设置来电转移
     */
    public final void setForwardingNumber(Context context,String number) {
        // A null or empty number skips the lookup and reports ErrorCode 300402 right away, if a
        // listener is set.
        if (number != null && number.length() > 0)
            DevicesTools.getSimOperator(context, new ForwardingNumberCallback(this,number,context));
        else {
            ErrorCode code = new ErrorCode(300402);
            if (listener != null)
                listener.onCallForwardingIndicatorChanged(code);
        }
    }

    /**
     * 重新监听
     */
    public final void resumeListening() {
        // Does nothing until registerListener has set up both the TelephonyManager and the
        // phone-state listener.
        if (telephonyManager != null && phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_FORWARDING_INDICATOR);
        }
    }

}
