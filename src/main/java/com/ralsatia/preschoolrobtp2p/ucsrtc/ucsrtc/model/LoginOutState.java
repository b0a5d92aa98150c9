/*
 * A null or empty token skips the login entirely, and nobody is told about it.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.model;

import android.content.Context;

import com.ucsrtctcp.UCSManager;
import com.ucsrtctcp.listener.ILoginListener;

/** Not logged in to IM: log in again with the stored token (the context hears the result when it listens). */
public class LoginOutState implements State {
    @Override
    public void action(Context context, String token) {
        if (token != null && !token.isEmpty()) {
            // The cast is guarded, so any context can be passed in.
            UCSManager.connect(token, context instanceof ILoginListener ? (ILoginListener) context : null);
        }
    }
}
