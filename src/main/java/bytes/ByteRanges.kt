package bytes

/** Range checks of byte arrays. */
object ByteRanges {
    /** Throws when [offset] and [count] do not lie within [size]. */
    fun checkOffsetAndCount(size: Long, offset: Long, count: Long) {
        if (offset or count < 0 || offset > size || size - offset < count) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
        }
    }
}
