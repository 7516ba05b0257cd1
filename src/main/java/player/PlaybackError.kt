package player

/** A player error of the given type (2: unexpected), with its cause and error code. */
class PlaybackError(val type: Int, cause: Throwable, val errorCode: Int) : Exception(cause)
