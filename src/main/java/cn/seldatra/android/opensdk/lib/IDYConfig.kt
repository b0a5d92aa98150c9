/*
 * Process-wide mutable settings shared by the whole SDK: endpoint roots, app credentials, request
 * tokens, caller identity, feature switches and the current user's info. Each URL property stores
 * a default but passes it through ServerSetting.rewrite on every read, so the value read back may
 * differ from the one stored, and that holds for assigned values too.
 */
package cn.seldatra.android.opensdk.lib

import cn.seldatra.android.opensdk.lib.user.UserInfoBean
import com.evvovan.www.loye.function.ServerSetting

/**
 * SDK settings and session state. The server addresses go through the app's server setting when
 * they are read, so that one setting can point them at this machine.
 */
object IDYConfig {
    var BASE_URL: String = "https://open.sdk.example/inside/api/v1/inner"
        get() = ServerSetting.rewrite(field)
    var BASE_OUT_URL: String = "https://open.sdk.example/inside/api/v1/outer"
        get() = ServerSetting.rewrite(field)
    var BASE_WEB_URL: String = "https://open.sdk.example"
        get() = ServerSetting.rewrite(field)
    var TRACE_URL: String = "https://trace.sdk.example/trace/addWX/"
        get() = ServerSetting.rewrite(field)
    var SELDATRA_SDK_MAIN_PAGE: String = "https://open.sdk.example/h5/inside/version/home20181123.html"
        get() = ServerSetting.rewrite(field)

    /**
     * These stay empty until the host app sets them; nothing here checks that they were set.
     */
    var SELDATRA_APP_ID: String = ""
    var SELDATRA_APP_KEY: String = ""
    var DEVICE_ID: String = ""
    var AUTHORIZATION: String = ""
    var AUTHORIZATION_USER: String = ""
    var AUTHORIZATION_DEVICE: String = ""
    var PRD_CALLER: String = "android"
    var PRD_VERSION: String = "1.0.0"
    var uniqueId: String = ""
    var useSeldatraAccountPhoneNumber: String = ""

    var debugMode: Boolean = false
    var useSeldatraAccountValidate: Boolean = true
    var useSeldatraPay: Boolean = false

    /** The signed-in (or guest) user; data is null until the user info has been loaded. */
    var userInfoBean: UserInfoBean = UserInfoBean()
}
