/*
 * Has a single method, so a lambda can serve as the listener.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.listener;

/** Told each IM connection status change (400 connected, 402 no network, 406 reconnecting, 408 failed). */
public interface IObserverListener {
    void notify(int sdkStatus);
}
