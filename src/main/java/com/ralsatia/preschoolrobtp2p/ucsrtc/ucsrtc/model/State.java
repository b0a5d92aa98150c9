/*
 * Receives the context and the stored token; an implementation may ignore either.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.model;

import android.content.Context;

/** IM login state: what to do when the network comes back. */
public interface State {
    void action(Context context, String token);
}
