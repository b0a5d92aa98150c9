/*
 * POST task that asks for one order's payment parameters, sending the order id as the order_id
 * parameter; the results reach the optional callback unchanged.
 */
package cn.seldatra.android.opensdk.lib.order

import android.app.Activity
import cn.seldatra.android.opensdk.lib.api.BasePostAsyncTask
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import java.lang.ref.WeakReference

/**
 * Gets the payment parameters of an order: POST /order/pay_params.
 */
class PostOrderParamsTask(private val orderId: Int, override var weakActivity: WeakReference<Activity>?, val callback: OnTaskCallback?) : BasePostAsyncTask() {

    init {
        method("/order/pay_params")
        // The int id is sent as its decimal text; e.g. 42 becomes "42".
        addParams("order_id", orderId.toString())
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
