/*
 * Adapter from a local broadcast to OnUpdateUserInfoCallback.
 */
package cn.seldatra.android.opensdk.lib.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands the user-info broadcast and its command to the callback.
 */
class IDYUpdateUserInfoReceiver(private val callback: OnUpdateUserInfoCallback) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the command extra yields -1, which matches neither known command;
        // the key keeps the sender's spelling.
        callback.onReceiveUpdateUserInfoCommond(intent.getIntExtra("userinfo_commad", -1), intent)
    }
}
