package player

/** A timeline made of the timelines of the playlist's items. */
abstract class PlaylistTimeline(val children: Array<Timeline>) : Timeline
