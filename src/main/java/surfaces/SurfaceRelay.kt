package surfaces

import android.graphics.SurfaceTexture
import android.view.Surface
import player.PlayerComponent

/** The surface a video is drawn on, and the players it is handed to. */
class SurfaceRelay {
    var texture: SurfaceTexture? = null
    var surface: Surface? = null
    val listeners: MutableList<PlayerComponent> = ArrayList()
}
