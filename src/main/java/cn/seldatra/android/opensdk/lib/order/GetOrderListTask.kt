/*
 * Request task for up to limit of the user's orders; the results reach the optional callback
 * unchanged.
 */
package cn.seldatra.android.opensdk.lib.order

import android.app.Activity
import cn.seldatra.android.opensdk.lib.api.BaseGetAsyncTask
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import java.lang.ref.WeakReference

/**
 * Loads the user's orders: GET /order/list.
 */
class GetOrderListTask(private val limit: Int, override var weakActivity: WeakReference<Activity>?, val callback: OnTaskCallback?) : BaseGetAsyncTask() {

    init {
        // Only limit is sent, with no page token, so the task asks for a single page; e.g. limit
        // 10 gives /order/list?limit=10.
        method("/order/list?limit=" + limit)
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
