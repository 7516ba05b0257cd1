package app.support

import android.graphics.SurfaceTexture
import android.view.Surface
import app.coroutines.SurfaceListener
import java.util.concurrent.CopyOnWriteArrayList

/** A video surface made from a SurfaceTexture, with the listeners that draw into it. */
class VideoSurface {
    @JvmField val listeners: Any = CopyOnWriteArrayList<SurfaceListener>()
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField var surface: Surface? = null
}
