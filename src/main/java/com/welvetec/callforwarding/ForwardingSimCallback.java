/*
 * Keeps manager and context until onSimOperator is called, then passes itself to
 * DisableForwardingRunnable and runs it at once on the calling thread; the operator value is
 * ignored.
 */
package com.welvetec.callforwarding;

import android.content.Context;

import com.welvetec.DevicesTools;

/**
 * Turns forwarding off once the SIM operator is known.
 */
final class ForwardingSimCallback implements DevicesTools.SimOperatorCallback {
    final CallForwardingManager manager;
    final Context context;

    ForwardingSimCallback(CallForwardingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onSimOperator(String operator) {
        new DisableForwardingRunnable(this).run();
    }
}
