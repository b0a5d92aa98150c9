/*
 * Passes straight through to NetworkUtil.isNetworkConnected, with no extra checks or caching.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools;

import android.content.Context;

import com.prirara.publiclib.network.NetworkUtil;

public class NetWorkTools {
    public static boolean isNetWorkConnect(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }
}
