package mediautil

/** Turns stream timestamps (90 kHz) into microseconds adjusted to the stream's start. */
interface TimestampConverter {
    fun adjust(pts90Khz: Long): Long
}
