package cuesource

/** ExoPlayer's WebvttCueInfo: a cue with its start and end time. */
class TimedCue(@JvmField val cue: Cue, @JvmField val startTimeUs: Long, @JvmField val endTimeUs: Long)
