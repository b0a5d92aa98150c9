/*
 * A PopupWindow subclass whose only constructor passes the context to PopupWindow and adds no
 * behaviour.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools;

import android.content.Context;
import android.widget.PopupWindow;

public class MessagePop extends PopupWindow {

    public MessagePop(Context context) {
        super(context);
    }

}
