/*
 * Reports whether the active network is connected; a missing ConnectivityManager or no active
 * network gives false.
 */
package cn.seldatra.android.opensdk.lib.play

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
