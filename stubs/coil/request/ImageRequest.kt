// Stand-in for Coil's ImageRequest: the data to load and the view to load it into.
package coil.request

import android.content.Context
import android.widget.ImageView
import coil.size.Scale

class ImageRequest private constructor(val data: Any?, val target: ImageView?) {
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var data: Any? = null
        private var target: ImageView? = null

        fun data(data: Any?) = apply { this.data = data }
        fun target(imageView: ImageView) = apply { this.target = imageView }
        fun crossfade(@Suppress("UNUSED_PARAMETER") durationMillis: Int) = this
        fun scale(@Suppress("UNUSED_PARAMETER") scale: Scale) = this
        fun build() = ImageRequest(data, target)
    }
}
