package video

/** The size of a video frame. */
data class FrameSize(val width: Int, val height: Int)
