package supplies

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/** A supplier: the wall clock (kind 18) or a given value; byteStringOf is okio's encodeUtf8. */
class SharedSupplier(private val kind: Int, private val value: Any? = null) {
    fun get(): Any? = if (kind == 18) System.currentTimeMillis() else value

    companion object {
        @JvmStatic
        fun byteStringOf(text: String): ByteString = text.encodeUtf8()
    }
}
