package playback

/** ExoPlayer's Timeline under the package the merged ValueHolder's player part imports. */
typealias Timeline = com.google.android.exoplayer2.Timeline
