package player

/** The player's side of the playback state: updates are applied once all acknowledgements arrived. */
abstract class PlaybackController(var state: PlaybackState) {
    var pendingAcks = 0
    var discontinuityReason = 0
    var discontinuityPending = false
    var changeReason = 0
    var maskingIndex = -1
    var maskingPositionMs = 0L
    val holders: MutableList<MediaHolder> = ArrayList()
    val period = Period()

    abstract fun applyState(
        newState: PlaybackState,
        timelineChangeReason: Int,
        playWhenReadyChangeReason: Int,
        seekProcessed: Boolean,
        positionDiscontinuity: Boolean,
        positionDiscontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        ignored: Int,
    )
}
