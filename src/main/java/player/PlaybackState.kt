package player

/** The state of playback: the timeline, the playing period and the requested and committed positions. */
class PlaybackState(
    val timeline: Timeline,
    val periodId: PeriodId,
    val requestedPositionUs: Long,
    val committedPositionUs: Long,
)
