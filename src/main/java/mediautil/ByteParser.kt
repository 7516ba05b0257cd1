/*
 * Reads unsigned bytes and big-endian shorts from a byte array, moving position toward limit;
 * reset swaps in data and rewinds position to 0.
 */
package mediautil

/** A byte array read from a position up to a limit. */
class ByteParser {
    var data: ByteArray = ByteArray(0)
        private set
    var position: Int = 0
        private set
    var limit: Int = 0
        private set

    fun reset(limit: Int) {
        // Keeps the current array, old contents included, when it holds at least limit bytes;
        // otherwise allocates a new zeroed one.
        reset(limit, if (data.size < limit) ByteArray(limit) else data)
    }

    fun reset(limit: Int, data: ByteArray) {
        this.data = data
        this.limit = limit
        position = 0
    }

    fun bytesLeft(): Int = limit - position

    fun setPosition(position: Int) {
        require(position in 0..limit)
        this.position = position
    }

    fun skipBytes(count: Int) {
        setPosition(position + count)
    }

    fun readBytes(target: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, target, offset, length)
        position += length
    }

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    /**
     * The left call runs first, so the first byte is the high one: bytes 0x01 then 0x02 give 258.
     */
    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()
}
