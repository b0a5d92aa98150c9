/*
 * Sets the path at construction and relays onStart, onSuccess and onError unchanged to the
 * optional callback. With a null callback the results are dropped. Nothing here starts the task;
 * the caller must execute it.
 */
package cn.seldatra.android.opensdk.lib.user

import android.app.Activity
import cn.seldatra.android.opensdk.lib.api.BaseGetAsyncTask
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import java.lang.ref.WeakReference

/**
 * Loads the signed-in user (or guest): GET /user/info.
 */
class GetUserInfoTask(override var weakActivity: WeakReference<Activity>?, val callback: OnTaskCallback?) : BaseGetAsyncTask() {

    init {
        method("/user/info")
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
