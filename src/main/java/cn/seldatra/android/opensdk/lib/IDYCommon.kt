/*
 * Keeps the SDK's login state by switching IDYConfig.AUTHORIZATION between a device JWT built from
 * the app key and a user token prefixed with JwtUser, and saves the user value to preferences.
 * Login, guest login, token exchange and user info each start a network task on the thread pool
 * and give it a wrapper around the caller's callback. resetAuthorization has to run before a login
 * or guest request, because the request tasks read IDYConfig.AUTHORIZATION when they build their
 * headers.
 */
package cn.seldatra.android.opensdk.lib

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.AsyncTask
import android.telephony.TelephonyManager
import android.util.Log

import cn.seldatra.android.opensdk.lib.api.IDYTokenInterface
import cn.seldatra.android.opensdk.lib.user.GetUserInfoTask
import cn.seldatra.android.opensdk.lib.user.IDYLoginSeldatraCallback
import cn.seldatra.android.opensdk.lib.user.PostGuestTokenTask
import cn.seldatra.android.opensdk.lib.user.PostSeldatraTicketTask
import cn.seldatra.android.opensdk.lib.user.PostTenantTokenTask
import cn.seldatra.android.opensdk.lib.utils.AppSettingPreferenceUtil
import cn.seldatra.android.opensdk.lib.utils.StringUtils

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm

import java.util.Locale

object IDYCommon {
    var application: Application? = null
    var updateUserInfoCallback: IDYLoginSeldatraCallback? = null
    /**
     * Asked for a new access token after a 401 response, but only when Seldatra account validation
     * is off.
     */
    var idyTokenInterface: IDYTokenInterface? = null

    /** The user token; setting it is setIDYToken. */
    var IDYToken: String = ""
        /**
         * The JVM name is changed because the default setter name would clash with the setIDYToken
         * function. Setting the property also rebuilds the Authorization value, while calling
         * setIDYToken on its own leaves this field unchanged.
         */
        @JvmName("updateIDYToken") set(value) {
            field = value
            setIDYToken(value)
        }

    fun logout() {
        resetAuthorization()  //AUTHORIZATION 固化

        // Runs after the reset, so the guest token request goes out with the device JWT and not
        // the old user token.
        doGetGuestToken(updateUserInfoCallback) //游客登录
    }

    //AUTHORIZATION固化
    fun resetAuthorization() {
        IDYConfig.AUTHORIZATION_USER = ""
        AppSettingPreferenceUtil.setValue("authorization_user", IDYConfig.AUTHORIZATION_USER)
        // Device authorization is a compact HS256 JWT with subject "seldatra", signed with the app
        // key's bytes. It stays in AUTHORIZATION until setIDYToken replaces it.
        IDYConfig.AUTHORIZATION_DEVICE = Jwts.builder().setSubject("seldatra").signWith(SignatureAlgorithm.HS256, IDYConfig.SELDATRA_APP_KEY.toByteArray()).compact()
        IDYConfig.AUTHORIZATION = IDYConfig.AUTHORIZATION_DEVICE
    }

    fun setIDYToken(token: String) {
        // For the token abc, the stored header value becomes "JwtUser abc".
        IDYConfig.AUTHORIZATION_USER = "JwtUser" + " " + token
        IDYConfig.AUTHORIZATION = IDYConfig.AUTHORIZATION_USER
        AppSettingPreferenceUtil.setValue("authorization_user", IDYConfig.AUTHORIZATION_USER)
    }

    fun loginSeldatra(uniqueId: String, mobileNumber: String?, callback: IDYLoginSeldatraCallback?) {
        resetAuthorization()  //AUTHORIZATION 固化

        // The timestamp is in seconds, so 1700000000123 ms is sent as "1700000000". A null mobile
        // number is sent as an empty string.
        PostSeldatraTicketTask(IDYConfig.SELDATRA_APP_ID,
                uniqueId, mobileNumber ?: "", (System.currentTimeMillis() / 1000).toString(), null,
                LoginSeldatraTaskCallback(callback))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)  //用多线程
    }

    fun genIDYAccessToken(ticket: String?, callback: IDYLoginSeldatraCallback?) {
        // A null or empty ticket fails at once on the calling thread and no request is made. After
        // this check, ticket!! cannot throw.
        if (ticket.isNullOrEmpty()) {
            callback?.onLoginFailure("ticket为空，登录失败")
            if (IDYConfig.debugMode) Log.e("daddy_log", "ticket为空，登录失败")
            return
        }
        PostTenantTokenTask(ticket!!, null, GenIdyAccessTokenCallback(callback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR) //用多线程
    }


    internal fun doGetGuestToken(callback: IDYLoginSeldatraCallback?) {
        PostGuestTokenTask(null, GuestTokenCallback(callback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR) //用多线程
    }

    fun doGetUserInfo(callback: IDYLoginSeldatraCallback?) {
        GetUserInfoTask(null, UserInfoCallback(callback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR) //用多线程
    }

    /**
     * Joins the telephony device id and the Wi-Fi MAC address with an underscore. Each lookup has
     * its own try block, so a missing permission or service for one of them still keeps the other.
     */
    fun buildUuid(context: Context): String {
        var deviceId: String? = null
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            deviceId = tm.deviceId
        } catch (e: SecurityException) {
        } catch (e: Exception) {
        }

        var macAddress: String? = null
        try {
            val wifiMgr = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = wifiMgr.connectionInfo

            if (info != null && !StringUtils.isEmpty(info.macAddress)) {
                // For AA:BB:CC:DD:EE:FF this gives aabbccddeeff.
                macAddress = info.macAddress.replace(":".toRegex(), "").lowercase(Locale.US)
            }
        } catch (e: SecurityException) {
        } catch (e: Exception) {
        }

        // A part that could not be read is still null here and shows up as the text null, for
        // example null_aabbccddeeff.
        return deviceId + "_" + macAddress
    }
}
