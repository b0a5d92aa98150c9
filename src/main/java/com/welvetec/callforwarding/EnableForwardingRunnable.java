/*
 * Runnable that reports forwarding as on to the manager reached through its
 * ForwardingNumberCallback.
 */
package com.welvetec.callforwarding;

import android.util.Log;

import com.welvetec.ErrorCode;

final class EnableForwardingRunnable implements Runnable {
    final ForwardingNumberCallback callback;

    EnableForwardingRunnable(ForwardingNumberCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        final boolean isOn = true;
        Log.v("FORWARDING_TAG", "ON_FORWARDING:" + isOn);
        // isOn is fixed at true, so run always takes the first branch: it logs and sends ErrorCode
        // 300400 to the listener, or only logs if none is set.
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
