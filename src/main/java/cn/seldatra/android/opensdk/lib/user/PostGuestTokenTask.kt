/*
 * Sets only the path in init, with no parameters, and passes the three lifecycle hooks straight to
 * the optional callback. A null callback drops the token reply. The caller must execute the task
 * and parse successRet.
 */
package cn.seldatra.android.opensdk.lib.user

import android.app.Activity
import cn.seldatra.android.opensdk.lib.api.BasePostAsyncTask
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import java.lang.ref.WeakReference

/**
 * Asks for a guest token for this device: POST /user/guest_token.
 */
class PostGuestTokenTask(override var weakActivity: WeakReference<Activity>?, val callback: OnTaskCallback?) : BasePostAsyncTask() {

    init {
        method("/user/guest_token")
    }

    override fun onStart() {
        callback?.onStart()
    }

    override fun onSuccess(successRet: String) {
        callback?.onSuccess(successRet)
    }

    override fun onError(failureRet: String?) {
        callback?.onError(failureRet)
    }
}
