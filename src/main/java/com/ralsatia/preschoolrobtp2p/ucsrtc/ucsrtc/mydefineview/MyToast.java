/*
 * Shows a long toast with the given text, building a new toast on every call.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview;

import android.content.Context;
import android.widget.Toast;

public class MyToast {
    public static void showLoginToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
