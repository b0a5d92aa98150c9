/*
 * Mutable process-wide values; the button stays hidden until a host sets the flag to true.
 */
package cn.seldatra.android.opensdk.lib.pushAudio

/**
 * Whether story pages show the "push to device" button, and its text.
 */
object IDYPushConfig {
    var IS_SHOW_PUSH_BUTTON: Boolean = false
    var PUSH_BUTTON_TEXT: String = "推送到设备"
}
