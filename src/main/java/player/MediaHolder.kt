package player

/** One item of the playlist and its current timeline. */
class MediaHolder(var timeline: Timeline)
