/*
 * Keeps one shared registry of IRalsatia listeners, created on the first getInstance call.
 * setIRalsatiaListener ignores null and any listener already present by identity or equals.
 * getListenerList returns the live list itself, so callers' changes alter the registry directly.
 */
package com.belritia.mqttserve.sdk;

import java.util.ArrayList;

public class RalsatiaCallback {
    private static RalsatiaCallback ralsatiaCallback;
    private ArrayList<IRalsatia> listenerList;

    private RalsatiaCallback() {
        listenerList = new ArrayList<>();
    }

    public static RalsatiaCallback getInstance() {
        if (ralsatiaCallback == null) {
            ralsatiaCallback = new RalsatiaCallback();
        }
        return ralsatiaCallback;
    }

    public ArrayList<IRalsatia> getListenerList() {
        return listenerList;
    }

    public void setIRalsatiaListener(IRalsatia l) {
        if (l != null) {
            for (IRalsatia listener : listenerList) {
                if (listener == l || listener.equals(l)) {
                    return;
                }
            }
            listenerList.add(l);
        }
    }

    public void removeIRalsatiaListener(IRalsatia l) {
        if (l != null) {
            listenerList.remove(l);
        }
    }
}
