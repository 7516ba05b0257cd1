package images

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.URL
import java.util.concurrent.Executors

/**
 * Shows the image at a URL in an image view: the image is fetched off the main thread and set
 * only if the view still asks for the same URL, so a recycled row never shows an older item's
 * image. A blank URL or a failed fetch leaves the view as it is.
 */
object ImageBinder {
    private val executor = Executors.newFixedThreadPool(2)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun load(imageView: ImageView, url: String?) {
        imageView.tag = url
        if (url.isNullOrBlank()) return
        executor.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            } ?: return@execute
            mainHandler.post { if (imageView.tag == url) imageView.setImageBitmap(bitmap) }
        }
    }

    fun loadImage(imageView: ImageView, url: String?) = load(imageView, url)

    fun loadUrl(imageView: ImageView, url: String?) = load(imageView, url)
}

fun ImageView.loadImage(url: String?) = ImageBinder.load(this, url)
