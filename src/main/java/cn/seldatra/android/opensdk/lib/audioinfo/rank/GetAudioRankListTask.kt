/*
 * Request task for one page of a ranking chosen by rankType; the results reach the optional
 * callback unchanged.
 */
package cn.seldatra.android.opensdk.lib.audioinfo.rank

import android.app.Activity
import cn.seldatra.android.opensdk.lib.api.BaseGetAsyncTask
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import java.lang.ref.WeakReference

/**
 * Loads a story ranking: GET /audio/rank_list.
 */
class GetAudioRankListTask(private val rankType: String, private val limit: Int, private val pageToken: String?, override var weakActivity: WeakReference<Activity>?, val callback: OnTaskCallback?) : BaseGetAsyncTask() {

    init {
        // A null pageToken becomes an empty page_token; e.g. type hot and limit 10 give
        // /audio/rank_list?rank_type=hot&limit=10&page_token=.
        method("/audio/rank_list?rank_type=" + rankType + "&limit=" + limit + "&page_token=" + (pageToken ?: ""))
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
