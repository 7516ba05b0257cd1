package time

/** Converts a time value; SharedUtils hands it back unchanged. */
interface TimeProvider {
    fun passThrough(value: Long): Long
}
