/*
 * Holds one shared zero-length byte array so that callers need not allocate their own.
 */
package mediautil

/** Media helpers. */
object MediaUtil {
    @JvmField
    val EMPTY_BYTE_ARRAY = ByteArray(0)
}
