package bytes

/** A piece of a segment buffer: [data] readable from [pos] until [limit], linked in a circle to its neighbours. */
class Segment {
    @JvmField
    val data = ByteArray(SIZE)

    @JvmField
    var pos = 0

    @JvmField
    var limit = 0

    @JvmField
    var next: Segment? = null

    @JvmField
    var prev: Segment? = null

    /** Unlinks this segment from its circle and returns the next one, or null when it was alone. */
    fun pop(): Segment? {
        val result = if (next !== this) next else null
        prev?.next = next
        next?.prev = prev
        next = null
        prev = null
        return result
    }

    /** Links [segment] after this one and returns it. */
    fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        next?.prev = segment
        next = segment
        return segment
    }

    companion object {
        const val SIZE = 8192
    }
}
