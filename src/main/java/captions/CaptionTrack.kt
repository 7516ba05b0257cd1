package captions

/** ExoPlayer's Subtitle: cue event times and the cues at a time. */
interface CaptionTrack {
    fun findIndexForTime(timeUs: Long): Int
    fun getCuesAtTime(timeUs: Long): List<Any?>
    fun getEventCount(): Int
    fun getEventTime(index: Int): Long
}
