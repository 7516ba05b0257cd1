package ra

import java.net.URLEncoder

/** Encodes a URL component; spaces become "+" only when [spaceToPlus] is set, else "%20". */
object UrlEncoder {
    @JvmStatic
    fun encode(value: String, spaceToPlus: Boolean): String {
        val encoded = URLEncoder.encode(value, "UTF-8")
        return if (spaceToPlus) encoded else encoded.replace("+", "%20")
    }
}
