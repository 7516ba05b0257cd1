package image.fetch

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import imagedata.DataSource
import imagedata.ImageSource
import imagerequest.RequestOptions
import okio.Buffer
import java.nio.ByteBuffer

/**
 * Coil's in-memory fetchers: kind 0 a Bitmap (wrapped as a drawable), 1 a ByteBuffer (read as a
 * source), 2 a Drawable as it is.
 */
internal class ResourceFetcher(
    private val data: Any,
    private val options: RequestOptions,
    private val kind: Int,
) : ImageFetcher {
    override suspend fun fetch(): ImageFetchResult = when (kind) {
        0 -> DrawableResult(BitmapDrawable(options.context.resources, data as Bitmap), false, DataSource.MEMORY)
        1 -> {
            val buffer = data as ByteBuffer
            // The buffer's position is left where it was.
            val source = Buffer().apply { write(buffer.duplicate()) }
            FileResult(ImageSource(source), null, DataSource.MEMORY)
        }
        else -> DrawableResult(data as Drawable, false, DataSource.MEMORY)
    }
}
