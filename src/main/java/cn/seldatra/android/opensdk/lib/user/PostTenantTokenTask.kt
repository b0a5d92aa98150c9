/*
 * Sets the path and the ticket parameter at construction, then relays the three lifecycle hooks to
 * the optional callback; a null callback drops the reply. The caller executes the task and parses
 * the token from successRet.
 */
package cn.seldatra.android.opensdk.lib.user

import android.app.Activity
import cn.seldatra.android.opensdk.lib.api.BasePostAsyncTask
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import java.lang.ref.WeakReference

/**
 * Trades a login ticket for a user token: POST /user/tenant_token.
 */
class PostTenantTokenTask(private val ticket: String, override var weakActivity: WeakReference<Activity>?, val callback: OnTaskCallback?) : BasePostAsyncTask() {

    init {
        method("/user/tenant_token")
        // The ticket is fixed when the task is built, so each exchange needs a new task.
        addParams("ticket", ticket)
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
