/*
 * Adapters from the untyped OnTaskCallback to the host's typed callbacks. The login adapters form
 * a chain: a ticket reply starts the token request, a token reply is stored and starts the
 * user-info request, and the user-info reply is stored in IDYConfig and broadcast before success
 * is reported. The host's login callback hears only of a failure at some step or of success at the
 * end. A null error text reaches it as an empty string.
 */
package cn.seldatra.android.opensdk.lib

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import cn.seldatra.android.opensdk.lib.audioinfo.category.categorylist.OnGetCategoryListCallback
import cn.seldatra.android.opensdk.lib.audioinfo.rank.OnGetAudioRankListCallback
import cn.seldatra.android.opensdk.lib.audioinfo.topic.OnGetTopicListCallBack
import cn.seldatra.android.opensdk.lib.user.IDYLoginSeldatraCallback
import cn.seldatra.android.opensdk.lib.user.UserInfoBean
import com.google.gson.Gson
import org.json.JSONObject

/** Action of the broadcast that tells the SDK screens the user info changed. */
const val ACTION_UPDATE_USER_INFO = "com.appshare.android.ilisten.media.action.update.userinfo.COMMAND"

/**
 * Returns data.<key> from a JSON reply, or null when the reply is null or not a String, is not
 * valid JSON, has no data object, or lacks the key or holds it empty; e.g. {"data":{"token":""}}
 * with key token gives null.
 */
private fun dataString(response: Any?, key: String): String? =
        try {
            JSONObject(response as String).getJSONObject("data").optString(key, "").takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }

/** Ticket from /user/ticket → user token. */
class LoginSeldatraTaskCallback(private val callback: IDYLoginSeldatraCallback?) : OnTaskCallback {
    override fun onStart() {}

    override fun onSuccess(successRet: Any?) {
        IDYCommon.genIDYAccessToken(dataString(successRet, "ticket"), callback)
    }

    override fun onError(failureRet: Any?) {
        callback?.onLoginFailure(failureRet as String? ?: "")
    }
}

/** User token from /user/tenant_token → stored, then the user info is loaded. */
class GenIdyAccessTokenCallback(private val callback: IDYLoginSeldatraCallback?) : OnTaskCallback {
    override fun onStart() {}

    override fun onSuccess(successRet: Any?) {
        val token = dataString(successRet, "token")
        // A missing or empty token ends the chain with a fixed failure message, and then nothing
        // is stored and no user info is requested.
        if (token == null) {
            callback?.onLoginFailure("token为空，登录失败")
            return
        }
        // The token is stored first, so it is in place before doGetUserInfo runs.
        IDYCommon.setIDYToken(token)
        IDYCommon.doGetUserInfo(callback)
    }

    override fun onError(failureRet: Any?) {
        callback?.onLoginFailure(failureRet as String? ?: "")
    }
}

/** Guest token from /user/guest_token → stored, then the guest's user info is loaded. */
class GuestTokenCallback(private val callback: IDYLoginSeldatraCallback?) : OnTaskCallback {
    override fun onStart() {}

    override fun onSuccess(successRet: Any?) {
        val token = dataString(successRet, "token")
        if (token != null) {
            IDYCommon.setIDYToken(token)
            IDYCommon.doGetUserInfo(callback)
        } else {
            callback?.onLoginFailure("token为空，登录失败")
        }
    }

    override fun onError(failureRet: Any?) {
        callback?.onLoginFailure(failureRet as String? ?: "")
    }
}

/** User info from /user/info → IDYConfig.userInfoBean, and the SDK screens are told (command 100). */
class UserInfoCallback(private val callback: IDYLoginSeldatraCallback?) : OnTaskCallback {
    override fun onStart() {}

    override fun onSuccess(successRet: Any?) {
        val bean = Gson().fromJson(successRet as String, UserInfoBean::class.java)
        // A reply that parses but has no data object counts as a failure and leaves the previous
        // IDYConfig.userInfoBean untouched.
        if (bean?.data == null) {
            callback?.onLoginFailure("用户信息为空")
            return
        }
        // The bean is stored before the broadcast, so receivers that read IDYConfig.userInfoBean
        // see the new user.
        IDYConfig.userInfoBean = bean
        // When no application is set, the broadcast is skipped but success is still reported.
        IDYCommon.application?.let {
            // Listeners treat command 100 as signed in, and the extra key keeps the spelling that
            // the receiver reads.
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent(ACTION_UPDATE_USER_INFO).putExtra("userinfo_commad", 100))
        }
        callback?.onLoginSuccess()
    }

    override fun onError(failureRet: Any?) {
        callback?.onLoginFailure(failureRet as String? ?: "")
    }
}

/**
 * Pure pass-through: the response text is handed on without parsing.
 */
class AudioRankTaskCallback(private val callback: OnGetAudioRankListCallback) : OnTaskCallback {
    override fun onStart() {}

    override fun onSuccess(successRet: Any?) = callback.onGetAudioRankListSuccess(successRet as String)

    override fun onError(failureRet: Any?) = callback.onGetAudioRankListFailed(failureRet as String? ?: "")
}

class CategoryTaskCallback(private val callback: OnGetCategoryListCallback) : OnTaskCallback {
    override fun onStart() {}

    override fun onSuccess(successRet: Any?) = callback.onGetCategoryListSuccess(successRet as String)

    override fun onError(failureRet: Any?) = callback.onGetCategoryListFailed(failureRet as String? ?: "")
}

class TopicTaskCallback(private val callback: OnGetTopicListCallBack) : OnTaskCallback {
    override fun onStart() {}

    override fun onSuccess(successRet: Any?) = callback.onGetTopicListSuccess(successRet as String)

    override fun onError(failureRet: Any?) = callback.onGetTopicListFailed(failureRet as String? ?: "")
}
