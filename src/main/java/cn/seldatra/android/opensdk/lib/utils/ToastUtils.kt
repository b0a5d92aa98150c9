/*
 * Shows a short toast unless the context is null or the text is empty; in those cases the call
 * does nothing.
 */
package cn.seldatra.android.opensdk.lib.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun showShort(context: Context?, text: String) {
        if (context != null && text.isNotEmpty()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
