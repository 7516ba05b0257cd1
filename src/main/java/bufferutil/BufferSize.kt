package bufferutil

import okio.Buffer

/** Buffer sizes. */
object BufferSize {
    /** The number of bytes [buffer] holds. */
    fun remaining(buffer: Buffer): Long = buffer.size
}
