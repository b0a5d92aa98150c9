/*
 * The call carries no data, so the host must start its own ticket request.
 */
package cn.seldatra.android.opensdk.lib.api

/**
 * Implemented by a host app that signs its users in itself: asked for a ticket when the SDK needs
 * a user token.
 */
interface IDYTokenInterface {
    fun idyNeedAccessToken()
}
