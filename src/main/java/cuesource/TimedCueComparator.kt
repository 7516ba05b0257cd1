package cuesource

/** Orders timed cues by start time. */
class TimedCueComparator(private val kind: Int) : Comparator<TimedCue> {
    override fun compare(first: TimedCue, second: TimedCue): Int = first.startTimeUs.compareTo(second.startTimeUs)
}
