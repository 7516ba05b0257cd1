package imagerequest

import android.widget.ImageView

/** The image requests of a view (ImageBinder keeps the wanted URL as the view's tag). */
object RequestManagers {
    @JvmStatic
    fun of(view: ImageView): ViewRequests = ViewRequests(view)

    class ViewRequests(private val view: ImageView) {
        /** Drops the pending request: a fetch that arrives later no longer matches the view. */
        fun dispose() {
            view.tag = null
        }
    }
}
