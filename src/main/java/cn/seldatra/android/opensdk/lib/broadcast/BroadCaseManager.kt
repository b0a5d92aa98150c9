/*
 * Registers and unregisters receivers on the application's local broadcast bus, which carries the
 * user-info updates.
 */
package cn.seldatra.android.opensdk.lib.broadcast

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import cn.seldatra.android.opensdk.lib.IDYCommon

/**
 * The SDK's in-app broadcasts.
 */
object BroadCaseManager {
    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        // This throws while IDYCommon.application is still null, so it may be used only after the
        // SDK has set it.
        LocalBroadcastManager.getInstance(IDYCommon.application!!).registerReceiver(receiver, filter)
    }

    fun unRegisterReceiver(receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(IDYCommon.application!!).unregisterReceiver(receiver)
    }
}
