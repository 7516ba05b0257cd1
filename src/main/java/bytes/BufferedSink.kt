package bytes

import java.io.OutputStream

/** Writes to [downstream] through a [buffer]; full segments are handed on as they fill. */
class BufferedSink(@JvmField val downstream: OutputStream) : java.io.Closeable, java.io.Flushable {
    @JvmField
    val buffer = SegmentBuffer()

    @JvmField
    var closed = false

    /** Hands the bytes of full segments on. */
    fun emit() {
        check(!closed) { "closed" }
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) {
            buffer.readTo(downstream, byteCount)
        }
    }

    override fun flush() {
        check(!closed) { "closed" }
        if (buffer.size > 0L) {
            buffer.readTo(downstream, buffer.size)
        }
        downstream.flush()
    }

    override fun close() {
        if (closed) return
        try {
            if (buffer.size > 0L) {
                buffer.readTo(downstream, buffer.size)
            }
        } finally {
            closed = true
            downstream.close()
        }
    }

    override fun toString(): String = "buffer($downstream)"
}
