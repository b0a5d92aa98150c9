/*
 * POST task that creates an order for one goods id. The outcome reaches the optional callback
 * unchanged, so the caller parses the order reply.
 */
package cn.seldatra.android.opensdk.lib.order

import android.app.Activity
import cn.seldatra.android.opensdk.lib.api.BasePostAsyncTask
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import java.lang.ref.WeakReference

/**
 * Creates an order for one goods: POST /order/create.
 */
class PostOrderTask(private val goodsId: Int, override var weakActivity: WeakReference<Activity>?, val callback: OnTaskCallback?) : BasePostAsyncTask() {

    init {
        method("/order/create")
        // The goods id is sent as decimal text under goods_id; e.g. 3 becomes "3".
        addParams("goods_id", goodsId.toString())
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
