package parsing

/** Reads bit fields, most significant bit first, from a byte array (ExoPlayer's ParsableBitArray). */
class BitReader(@JvmField val data: ByteArray, private val byteLimit: Int) {
    /** The byte the next bit comes from. */
    @JvmField
    var bytePos = 0

    /** The bit offset (0..7) within [bytePos]. */
    @JvmField
    var bitPos = 0

    /** Moves to the absolute bit position [position]. */
    fun seekBits(position: Int) {
        bytePos = position / 8
        bitPos = position - bytePos * 8
        require(bytePos < byteLimit || (bytePos == byteLimit && bitPos == 0))
    }

    /** Reads [numBits] (0..32) bits as an int. */
    fun readBits(numBits: Int): Int {
        var value = 0
        for (i in 0 until numBits) {
            val bit = (data[bytePos].toInt() shr (7 - bitPos)) and 1
            value = (value shl 1) or bit
            if (++bitPos == 8) {
                bitPos = 0
                bytePos++
            }
        }
        return value
    }
}
