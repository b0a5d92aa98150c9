/*
 * Wraps one private SharedPreferences file that holds string settings; init must run with the
 * Application before any value is saved or read.
 */
package cn.seldatra.android.opensdk.lib.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's saved settings (e.g. the user authorization).
 */
object AppSettingPreferenceUtil {
    private var preferences: SharedPreferences? = null

    fun init(application: Application) {
        preferences = application.getSharedPreferences("seldatra_settings", Context.MODE_PRIVATE)
    }

    fun setValue(key: String, value: String) {
        // Before init, writes are dropped without error and reads return defaultValue; apply saves
        // in the background.
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun getValue(key: String, defaultValue: String): String =
            preferences?.getString(key, defaultValue) ?: defaultValue
}
