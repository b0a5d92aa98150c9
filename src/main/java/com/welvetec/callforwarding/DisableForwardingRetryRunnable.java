/*
 * Runnable that reports forwarding as off to the manager reached through its
 * ForwardingSimCallback.
 */
package com.welvetec.callforwarding;

import android.util.Log;

import com.welvetec.ErrorCode;

final class DisableForwardingRetryRunnable implements Runnable {
    final ForwardingSimCallback callback;

    DisableForwardingRetryRunnable(ForwardingSimCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        final boolean isOn = false;
        Log.v("FORWARDING_TAG", "ON_FORWARDING:" + isOn);
        // isOn is fixed at false, so run always takes the else branch: it logs and sends ErrorCode
        // 300401 to the listener, or only logs if none is registered.
        if (isOn) {
            ErrorCode code = new ErrorCode(300400);
            if (callback.manager.listener != null)
                callback.manager.listener.onCallForwardingIndicatorChanged(code);
        } else {
            ErrorCode code = new ErrorCode(300401);
            if (callback.manager.listener != null)
                callback.manager.listener.onCallForwardingIndicatorChanged(code);
        }
    }
}
