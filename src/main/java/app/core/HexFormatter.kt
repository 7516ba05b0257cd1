/*
 * Formats one byte as two zero-padded uppercase hex digits, e.g. 10 gives 0A.
 */
package app.core

internal object HexFormatter : (Byte) -> String {
    override fun invoke(b: Byte): String {
        return String.format("%02X", b)
    }
}
