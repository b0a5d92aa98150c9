/*
 * Builds usage events as JSON objects and sends each one on the shared thread pool, without
 * waiting for it and without a callback.
 */
package cn.seldatra.android.opensdk.lib.net.trace

import android.os.AsyncTask
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Usage events sent to the trace server (fire and forget).
 */
object AppTrace {
    const val METHOD = "seldatra.sdk.trace"

    fun enterHomepage(from: String) {
        send(JSONObject().put("event", "enter_homepage").put("from", from))
    }

    fun audioPlayConrtol(from: String, state: String, audioId: String, chapterId: String, playSecond: String, extra: String) {
        send(JSONObject().put("event", "audio_play").put("from", from).put("state", state).put("audio_id", audioId)
                .put("chapter_id", chapterId).put("play_second", playSecond).put("extra", extra))
    }

    private fun send(event: JSONObject) {
        // The whole event JSON is URL-encoded as UTF-8 before it goes to the post task; e.g.
        // {"event":"enter_homepage"} becomes %7B%22event%22%3A%22enter_homepage%22%7D.
        TracePostAsyncTask(URLEncoder.encode(event.toString(), "UTF-8"), null, null)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
