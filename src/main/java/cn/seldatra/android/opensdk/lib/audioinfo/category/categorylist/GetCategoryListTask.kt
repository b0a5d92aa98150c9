/*
 * Request task for one page of categories or, given a category id, of that category's stories; the
 * results reach the optional callback unchanged.
 */
package cn.seldatra.android.opensdk.lib.audioinfo.category.categorylist

import android.app.Activity
import cn.seldatra.android.opensdk.lib.api.BaseGetAsyncTask
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import java.lang.ref.WeakReference

/**
 * Loads the story categories, or with a category id that category's stories: GET /category/list.
 */
class GetCategoryListTask(private val limit: Int, private val pageToken: String?, override var weakActivity: WeakReference<Activity>?, val callback: OnTaskCallback?, categoryId: String? = null) : BaseGetAsyncTask() {

    init {
        // A null pageToken sends an empty page_token, and the category_id pair is added only when
        // an id is given; e.g. limit 20, no token and id 7 give
        // /category/list?limit=20&page_token=&category_id=7.
        method("/category/list?limit=" + limit + "&page_token=" + (pageToken ?: "") + (if (categoryId == null) "" else "&category_id=" + categoryId))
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
