/*
 * Relays platform call-forwarding indicator changes to the manager's listener as ErrorCode 300400
 * for on and 300401 for off.
 */
package com.welvetec.callforwarding;

import android.telephony.PhoneStateListener;
import android.util.Log;

import com.welvetec.ErrorCode;

final class ForwardingPhoneStateListener extends PhoneStateListener {
    final CallForwardingManager manager;

    ForwardingPhoneStateListener(CallForwardingManager manager) {
        this.manager = manager;
    }
    @Override
    public final void onCallForwardingIndicatorChanged(boolean isON) {
        Log.v("FORWARDING_TAG", "ON_FORWARDING:" + isON);
        // manager.listener is read on every callback, so a listener swapped in by registerListener
        // gets later events; with none set the change is only logged.
        if (isON) {
            ErrorCode code = new ErrorCode(300400);
            if (manager.listener != null)
                manager.listener.onCallForwardingIndicatorChanged(code);
        } else {
            ErrorCode code = new ErrorCode(300401);
            if (manager.listener != null)
                manager.listener.onCallForwardingIndicatorChanged(code);
        }
    }
}
