package timeline

/**
 * A timed list of cue sets (a subtitle track): event times in ascending order and the cues active from each.
 */
interface EventTimeline {
    fun cuesAt(timeUs: Long): List<*>

    fun eventCount(): Int

    fun eventTime(index: Int): Long

    fun nextEventIndex(timeUs: Long): Int
}
