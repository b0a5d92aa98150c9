/*
 * Acts on each connectivity broadcast by asking for the current connection state, so repeated
 * broadcasts repeat the same action.
 */
package com.ralsatia.preschoolrobtp2p.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;

/** Network changes: back online, the MQTT link is made again; offline, observers hear 259 (net lost). */
public class NetChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent itself is never read; whether the phone is online is looked up again on every
        // broadcast.
        if (NetworkUtil.isNetworkConnected(context)) {
            ReconnectionMqtt.getInstance().connectMqttServer();
        } else {
            // The notice carries no payload, hence the null second argument.
            PRClien.getInstance().sendPushMessage('\u0103', null);
        }
    }
}
