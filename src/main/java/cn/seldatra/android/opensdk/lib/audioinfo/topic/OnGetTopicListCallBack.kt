/*
 * Both outcomes arrive as plain text, and the caller parses the topic list.
 */
package cn.seldatra.android.opensdk.lib.audioinfo.topic

/**
 * Outcome of a topic request (JSON text).
 */
interface OnGetTopicListCallBack {
    fun onGetTopicListSuccess(list: String)

    fun onGetTopicListFailed(msg: String)
}
