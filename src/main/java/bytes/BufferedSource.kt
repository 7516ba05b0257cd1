/*
 * Pairs a raw source with a segment buffer; the companion adapts an InputStream into a raw source.
 */
package bytes

import java.io.InputStream

/** Reads [upstream] through a [buffer]. */
class BufferedSource(@JvmField val upstream: RawSource) : java.io.Closeable {
    @JvmField
    val buffer = SegmentBuffer()

    @JvmField
    var closed = false

    override fun close() {
        if (closed) return
        closed = true
        upstream.close()
        // Buffered bytes are discarded, not read; a repeated close returns at the closed check.
        buffer.head = null
        buffer.size = 0L
    }

    override fun toString(): String = "buffer($upstream)"

    companion object {
        /** A raw source reading [input]. */
        @JvmStatic
        fun of(input: InputStream): RawSource = object : RawSource {
            override fun read(sink: SegmentBuffer, byteCount: Long): Long {
                // Reads at most one segment per call: a byteCount of 20000 asks the stream for at
                // most 8192 bytes.
                val bytes = ByteArray(minOf(byteCount, Segment.SIZE.toLong()).toInt())
                val read = input.read(bytes)
                if (read == -1) return -1L
                sink.write(bytes, 0, read)
                return read.toLong()
            }

            override fun close() = input.close()
        }
    }
}
