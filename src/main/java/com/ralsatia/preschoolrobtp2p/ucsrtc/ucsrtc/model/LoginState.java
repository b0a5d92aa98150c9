/*
 * Ignores both arguments, so either one may be null here.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.model;

import android.content.Context;

/** Logged in to IM: the SDK reconnects on its own, nothing to do. */
public class LoginState implements State {
    @Override
    public void action(Context context, String token) {
    }
}
