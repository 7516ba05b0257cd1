package seeker

/** The result of a timestamp search: [type] says whether the target is before, after or near [offset]. */
class TimestampSearchResult(val type: Int, val timestampToUpdate: Long, val bytePositionToUpdate: Long) {
    companion object {
        @JvmField
        val NOT_FOUND = TimestampSearchResult(-3, -9223372036854775807L, -1L)
    }
}
