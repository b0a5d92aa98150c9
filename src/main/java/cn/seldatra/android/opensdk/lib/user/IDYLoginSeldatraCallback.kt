/*
 * LoginActivity dismisses its loading dialog in both methods and shows msg to the user.
 */
package cn.seldatra.android.opensdk.lib.user

/**
 * Outcome of signing in to the story service.
 */
interface IDYLoginSeldatraCallback {
    fun onLoginSuccess()

    fun onLoginFailure(msg: String)
}
