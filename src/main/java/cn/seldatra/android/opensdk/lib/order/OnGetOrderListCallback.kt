/*
 * Both outcomes are plain text, and success carries the orders JSON.
 */
package cn.seldatra.android.opensdk.lib.order

/**
 * Outcome of SeldatraSdk.getOrderList (OrderListBean JSON).
 */
interface OnGetOrderListCallback {
    fun onGetOrderSuccess(orders: String)

    fun onGetOrderFailure(msg: String)
}
