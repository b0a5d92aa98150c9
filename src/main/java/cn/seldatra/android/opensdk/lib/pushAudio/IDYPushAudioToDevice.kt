/*
 * Contract a host implements to receive one story as JSON text.
 */
package cn.seldatra.android.opensdk.lib.pushAudio

/**
 * Implemented by a host app that can push a story to its device (PushAudioInfo JSON).
 */
interface IDYPushAudioToDevice {
    fun pushAudioToDevice(audioInfo: String)
}
