package player

/** An update of the playback state from the playback thread, with the acknowledgements and reasons it carries. */
class StateUpdate(
    val state: PlaybackState,
    val acks: Int,
    val hasDiscontinuity: Boolean,
    val discontinuityReason: Int,
    val hasChange: Boolean,
    val changeReason: Int,
)
