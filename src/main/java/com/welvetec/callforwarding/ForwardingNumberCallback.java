/*
 * Carries manager, number and context until onSimOperator is called, then hands itself to
 * EnableForwardingRunnable and runs it on the calling thread.
 */
package com.welvetec.callforwarding;

import android.content.Context;

import com.welvetec.DevicesTools;

/**
 * Turns forwarding to number on once the SIM operator is known.
 */
final class ForwardingNumberCallback implements DevicesTools.SimOperatorCallback {
    final CallForwardingManager manager;
    final String number;
    final Context context;

    ForwardingNumberCallback(CallForwardingManager manager, String number, Context context) {
        this.manager = manager;
        this.number = number;
        this.context = context;
    }

    @Override
    public void onSimOperator(String operator) {
        // The operator is not passed on, and run() executes in place with no new thread.
        new EnableForwardingRunnable(this).run();
    }
}
