package app.coroutines

import android.view.Surface

/** A listener of a video surface; its output is detached when the surface is released. */
class SurfaceListener(@JvmField val output: VideoOutput) {
    /** Where decoded video is drawn. */
    fun interface VideoOutput {
        fun setSurface(surface: Surface?)
    }
}
