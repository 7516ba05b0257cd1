package player

import android.view.Surface
import video.FrameSize

/** A component of the player that reaches its [core]. */
class PlayerComponent(val core: Core) {
    /** The player core: its frame size, analytics and listeners. */
    class Core(val analytics: Analytics) {
        var frameSize: FrameSize? = null
        val listeners: MutableList<FrameSizeListener> = ArrayList()

        fun setVideoSurface(surface: Surface?) {
        }
    }

    /** Told the size of the video frames. */
    fun interface FrameSizeListener {
        fun onFrameSize(size: FrameSize)
    }

    /** The player's analytics collector. */
    interface Analytics : FrameSizeListener {
        fun currentEventTime(): Any

        fun sendEvent(eventTime: Any, eventId: Int, action: Any)
    }
}
