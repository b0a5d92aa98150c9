package com.dorvirix.utils;

import android.content.BroadcastReceiver;

/**
 * Receives the connectivity changes NetUtils registers it for.
 */
public abstract class NetworkStatusReceiver extends BroadcastReceiver {
}
