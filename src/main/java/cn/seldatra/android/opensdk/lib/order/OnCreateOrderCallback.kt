/*
 * onCreateOrderSuccess gets the order id together with its payment parameters, and those
 * parameters may be null.
 */
package cn.seldatra.android.opensdk.lib.order

/**
 * Outcome of creating an order and of getting its payment parameters.
 */
interface OnCreateOrderCallback {
    fun onGetOrderSuccess(order: String)

    fun onGetOrderFailure(msg: String)

    fun onCreateOrderSuccess(orderPayParams: String?, orderId: Int)
}
