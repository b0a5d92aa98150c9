/*
 * Hands a VIP payment to the host app as one JSON string.
 */
package cn.seldatra.android.opensdk.lib

/**
 * Implemented by the host app that takes VIP payments itself; gets {orderID, paySysID, params}.
 */
interface IDYPayInterface {
    fun idyStartPayment(json: String)
}
