/*
 * Base of the response beans: code, message and an optional new token, with each subclass adding
 * its own data field.
 */
package cn.seldatra.android.opensdk.lib.api

/**
 * Fields every SDK response may carry: a replacement user token.
 */
open class IDYBaseBean {
    var code: Int = 0
    var message: String? = null
    var new_user_token: NewUserToken? = null

    class NewUserToken {
        var token: String? = null
    }
}
