/*
 * Converts a seek time in microseconds into a search target.
 */
package extractor

/** ExoPlayer's BinarySearchSeeker.SeekTimestampConverter. */
interface SeekTimestampConverter {
    fun timeUsToTargetTime(timeUs: Long): Long
}
