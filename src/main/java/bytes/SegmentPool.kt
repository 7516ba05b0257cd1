package bytes

/** Hands out and takes back segments. */
object SegmentPool {
    fun take(): Segment = Segment()

    /** Takes back a segment that is no longer linked into a buffer. */
    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null)
        segment.pos = 0
        segment.limit = 0
    }
}
