/*
 * Both outcomes arrive as plain text for the caller to parse.
 */
package cn.seldatra.android.opensdk.lib.audioinfo.rank

/**
 * Outcome of a ranking request (JSON text).
 */
interface OnGetAudioRankListCallback {
    fun onGetAudioRankListSuccess(list: String)

    fun onGetAudioRankListFailed(msg: String)
}
