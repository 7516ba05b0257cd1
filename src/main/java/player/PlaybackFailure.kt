package player

/** A failure of playback. */
class PlaybackFailure(message: String?, cause: Throwable?) : Exception(message, cause)
