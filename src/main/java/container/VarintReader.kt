/*
 * Reads one EBML varint. The position of the first set bit in the first byte gives the total byte
 * length, and the remaining bytes are then appended big-endian.
 */
package container

import extractor.InputSource

/** ExoPlayer's VarintReader: reads an EBML variable-length integer and keeps its length. */
class VarintReader {
    private val scratch = ByteArray(8)

    @JvmField
    var length = 0

    fun readValue(input: InputSource, allowEndOfInput: Boolean, removeLengthMask: Boolean, maximumAllowedLength: Int): Long {
        // Returns -1 only when end of input is reached here and allowed.
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) return -1
        val first = scratch[0].toInt() and 0xff
        var size = 0
        for (i in 0 until 8) {
            if (first and (1 shl (7 - i)) != 0) {
                size = i + 1
                break
            }
        }
        // A first byte with no set bit, or a length over the limit, gives -2.
        if (size == 0 || size > maximumAllowedLength) return -2
        input.readFully(scratch, 1, size - 1, false)
        length = size
        // Example: first byte 0x81 gives size 1; removeLengthMask clears the 0x80 bit for a value
        // of 1, without it the value is 129.
        var value = (if (removeLengthMask) first and (1 shl (8 - size)).inv() else first).toLong()
        for (i in 1 until size) value = (value shl 8) or (scratch[i].toLong() and 0xff)
        return value
    }
}
