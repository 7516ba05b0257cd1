package ra

import java.net.URLEncoder

/** Encodes query parameter values for a URL. */
object ValueEncoder {
    /** True when the value holds a character that a query value cannot carry as it is. */
    @JvmStatic
    fun needsEncoding(value: String): Boolean = value.any { !(it.isLetterOrDigit() && it.code < 128) && it !in "-._~" }

    @JvmStatic
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
