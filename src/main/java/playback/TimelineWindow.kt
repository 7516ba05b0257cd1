package playback

/** ExoPlayer's Timeline.Window: the window a timeline fills in for an index. */
typealias TimelineWindow = com.google.android.exoplayer2.Timeline.Window
