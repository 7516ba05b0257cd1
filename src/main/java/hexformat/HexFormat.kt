package hexformat

private val HEX_DIGITS = "0123456789abcdef".encodeToByteArray()

/**
 * Kotlin's Long.formatBytesInto: writes bytes fromValue until toValue of value (0 is the most
 * significant byte) as two lowercase hex digits each into bytes, from bytesStartPosition on.
 */
fun encodeLongToBytes(value: Long, bytes: ByteArray, bytesStartPosition: Int, fromValue: Int, toValue: Int) {
    var position = bytesStartPosition
    for (index in fromValue until toValue) {
        val byte = (value ushr ((7 - index) * 8)).toInt() and 0xFF
        bytes[position++] = HEX_DIGITS[byte ushr 4]
        bytes[position++] = HEX_DIGITS[byte and 0xF]
    }
}
