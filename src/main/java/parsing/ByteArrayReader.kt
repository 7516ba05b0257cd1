package parsing

/** A byte array read front to back (ExoPlayer's ParsableByteArray): big-endian reads from position up to limit. */
class ByteArrayReader(@JvmField var data: ByteArray, limit: Int) {
    /** An empty reader, filled later (the inflated copy of a compressed projection). */
    constructor() : this(ByteArray(0), 0)

    constructor(data: ByteArray) : this(data, data.size)

    private var pos = 0

    var limit: Int = limit
        private set

    val position: Int get() = pos

    fun setPosition(position: Int) {
        require(position in 0..limit)
        pos = position
    }

    /** Replaces the contents with the first [limit] bytes of [data] and rewinds. */
    fun reset(data: ByteArray, limit: Int) {
        this.data = data
        this.limit = limit
        pos = 0
    }

    fun bytesLeft(): Int = limit - pos

    fun skipBytes(count: Int) = setPosition(pos + count)

    fun readUnsignedByte(): Int = data[pos++].toInt() and 0xFF

    fun readInt(): Int =
        (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()
}
