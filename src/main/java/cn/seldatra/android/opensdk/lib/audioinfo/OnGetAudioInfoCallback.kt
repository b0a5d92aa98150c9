/*
 * Both methods receive plain text, and the caller parses the story itself.
 */
package cn.seldatra.android.opensdk.lib.audioinfo

/**
 * Outcome of SeldatraSdk.getAudioInfo: the story as PushAudioInfo JSON.
 */
interface OnGetAudioInfoCallback {
    fun onGetAudioInfoSuccess(audioInfo: String)

    fun onGetAudioInfoFailed(msg: String)
}
