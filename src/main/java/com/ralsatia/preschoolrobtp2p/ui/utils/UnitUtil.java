/*
 * Static helpers: dp-to-pixel rounding, a head-support check on the first four characters of the
 * current device id, and an MQTT reconnect handed to ReconnectionMqtt.
 */
package com.ralsatia.preschoolrobtp2p.ui.utils;

import android.content.Context;

import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;

public class UnitUtil {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5, so 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Removes the chat with this device from the IM store. The IM SDK here (a stand-in that signs
     * in but carries no messages) keeps no conversations, so there is none to remove.
     */
    public static void deleteConversation(String deviceId) {
    }

    /** Whether the current robot has a movable head (the R6xx models that support motion control). */
    public static boolean isSupportHead() {
        DeviceBean bean = MainApplication.getInstance().getmDeviceBean();
        String id = bean == null ? null : bean.getDeviceId();
        // No device, no id, or an id shorter than four characters counts as no head; this also
        // keeps substring from throwing.
        if (id == null || id.length() < 4) return false;
        String prefix = id.substring(0, 4);
        return prefix.equals("R608") || prefix.equals("R610") || prefix.equals("R671") || prefix.equals("R672") || prefix.equals("R673");
    }

    public static void reConnectMQTT() {
        ReconnectionMqtt.getInstance().connectMqttServer();
    }
}
