/*
 * A byte array with a read position and a limit of valid bytes; EbmlReader.readScratch grows data
 * and moves limit itself.
 */
package container

/** ExoPlayer's ParsableByteArray, with the calls the Matroska block reader makes. */
class ScratchBuffer(size: Int = 0) {
    @JvmField
    var data: ByteArray = ByteArray(size)

    @JvmField
    var position = 0

    @JvmField
    var limit = size

    /**
     * Keeps an array that is already large enough, so its old bytes stay.
     */
    fun reset(size: Int) {
        if (data.size < size) data = ByteArray(size)
        limit = size
        position = 0
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun readUnsignedInt(): Long {
        var value = 0L
        // Big-endian: bytes 01 02 03 04 give 0x01020304.
        for (i in 0 until 4) value = (value shl 8) or (data[position++].toLong() and 0xff)
        return value
    }
}
