package bytes

/** A source that reads bytes into a segment buffer; -1 at its end. */
interface RawSource : java.io.Closeable {
    fun read(sink: SegmentBuffer, byteCount: Long): Long
}
