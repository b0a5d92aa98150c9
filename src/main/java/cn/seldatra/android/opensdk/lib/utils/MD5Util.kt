/*
 * Hashes text with MD5; each digest byte becomes two hex digits, so the result is always 32
 * characters.
 */
package cn.seldatra.android.opensdk.lib.utils

import java.security.MessageDigest

object MD5Util {
    /** Lower-case hex MD5 of the UTF-8 text. */
    fun getMD5String(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
                    .joinToString("") { String.format("%02x", it) }
}
