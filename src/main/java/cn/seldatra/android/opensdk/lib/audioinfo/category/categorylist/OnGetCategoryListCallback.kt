/*
 * Both outcomes arrive as plain text, and the caller parses the list JSON itself.
 */
package cn.seldatra.android.opensdk.lib.audioinfo.category.categorylist

/**
 * Outcome of a category list request (JSON text).
 */
interface OnGetCategoryListCallback {
    fun onGetCategoryListSuccess(list: String)

    fun onGetCategoryListFailed(msg: String)
}
