/*
 * Request task, with no parameters, for the VIP goods list. The optional callback receives the
 * outcome as it is, so a null callback drops the result.
 */
package cn.seldatra.android.opensdk.lib.net

import android.app.Activity
import cn.seldatra.android.opensdk.lib.api.BaseGetAsyncTask
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import java.lang.ref.WeakReference

/**
 * Loads the VIP goods on sale: GET /goods/vip_list.
 */
class GetGoodVipListTask(override var weakActivity: WeakReference<Activity>?, val callback: OnTaskCallback?) : BaseGetAsyncTask() {

    init {
        // The path is fixed, so every instance makes the same request.
        method("/goods/vip_list")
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
