/*
 * Request task for one page of a topic's stories; the results reach the optional callback
 * unchanged.
 */
package cn.seldatra.android.opensdk.lib.audioinfo.topic

import android.app.Activity
import cn.seldatra.android.opensdk.lib.api.BaseGetAsyncTask
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import java.lang.ref.WeakReference

/**
 * Loads the stories of a topic: GET /topic/audio_list.
 */
class GetTopicListTask(private val topicId: String, private val limit: Int, private val pageToken: String?, override var weakActivity: WeakReference<Activity>?, val callback: OnTaskCallback?) : BaseGetAsyncTask() {

    init {
        // All three parameters are always sent, and a null pageToken gives an empty page_token;
        // e.g. topic 5 and limit 20 give a path ending in &limit=20&page_token=.
        method("/topic/audio_list?topic_id=" + topicId + "&limit=" + limit + "&page_token=" + (pageToken ?: ""))
    }

    override fun onStart() {
        callback?.onStart()
    }

    override fun onSuccess(successRet: String) {
        callback?.onSuccess(successRet)
    }

    override fun onError(failureRet: String?) {
        callback?.onError(failureRet)
    }
}
