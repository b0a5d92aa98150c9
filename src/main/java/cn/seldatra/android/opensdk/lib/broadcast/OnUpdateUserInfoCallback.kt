/*
 * The callback receives the command number together with the whole intent, so any other extras
 * stay readable.
 */
package cn.seldatra.android.opensdk.lib.broadcast

import android.content.Intent

/**
 * Told when the user info changed (command 100 signed in, 101 VIP changed).
 */
interface OnUpdateUserInfoCallback {
    fun onReceiveUpdateUserInfoCommond(command: Int, intent: Intent)
}
