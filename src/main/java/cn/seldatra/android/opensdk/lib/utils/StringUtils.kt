/*
 * Treats null, empty and whitespace-only text alike as empty.
 */
package cn.seldatra.android.opensdk.lib.utils

object StringUtils {
    fun isEmpty(text: String?): Boolean = text == null || text.trim().isEmpty()
}
