package player

/** A listener of the video player: errors and processed seeks. */
interface PlayerEventListener {
    fun onPlayerError(error: PlaybackError)

    fun onSeekProcessed()
}
