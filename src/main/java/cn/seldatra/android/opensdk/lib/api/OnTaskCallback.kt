/*
 * The adapters in TaskCallbacks cast both results to String.
 */
package cn.seldatra.android.opensdk.lib.api

/**
 * Outcome of an SDK request: the response text on success, an error text otherwise.
 */
interface OnTaskCallback {
    fun onStart()

    fun onSuccess(successRet: Any?)

    fun onError(failureRet: Any?)
}
