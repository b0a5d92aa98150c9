// Stand-in for the UCS IM SDK (IMManager): the IM service here signs in but carries no messages, so no conversation is ever
// stored and clearing them always succeeds.
package com.ucsrtcim;

import android.content.Context;

public class IMManager {
    private static IMManager instance;

    public static synchronized IMManager getInstance(Context context) {
        if (instance == null) {
            instance = new IMManager();
        }
        return instance;
    }

    public boolean clearAllConversations() {
        return true;
    }
}
