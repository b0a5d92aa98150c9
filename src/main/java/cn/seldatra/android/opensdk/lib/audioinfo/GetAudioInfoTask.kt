/*
 * Request task for one story's details. Its result methods only forward to an optional
 * OnTaskCallback, so a null callback drops the outcome.
 */
package cn.seldatra.android.opensdk.lib.audioinfo

import android.app.Activity
import cn.seldatra.android.opensdk.lib.api.BaseGetAsyncTask
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import java.lang.ref.WeakReference

/**
 * Loads one story with its chapters: GET /audio/info.
 */
class GetAudioInfoTask(private val audioId: String, override var weakActivity: WeakReference<Activity>?, val callback: OnTaskCallback?) : BaseGetAsyncTask() {

    init {
        // The path and query are fixed when the task is built, so each task instance asks for
        // exactly one story.
        method("/audio/info?audio_id=" + audioId)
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
