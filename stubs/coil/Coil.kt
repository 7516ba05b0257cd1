// Stand-in for Coil's entry point (io.coil-kt:coil needs androidx.core 1.12, which Debian's aapt
// cannot link): the image loader hands each request to the app's images.ImageBinder.
package coil

import android.content.Context
import coil.request.ImageRequest
import images.ImageBinder

object Coil {
    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = ImageLoader
}

/** Loads a request's data (a URL) into its target view. */
object ImageLoader {
    fun enqueue(request: ImageRequest) {
        request.target?.let { ImageBinder.load(it, request.data?.toString()) }
    }
}
