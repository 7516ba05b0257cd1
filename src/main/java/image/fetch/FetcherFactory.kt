/*
 * Builds an ImageFetcher for one kind of input chosen by the type code. Codes 0, 3 and any value
 * other than 0 to 5 take a Uri, 1 takes a Bitmap, 2 a ByteBuffer, 4 a Drawable and 5 a File. The
 * Uri branches return null unless the Uri passes their check, which means this factory declines
 * the data.
 */
package image.fetch

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import imagerequest.RequestOptions
import imageutil.UriUtils
import java.io.File
import java.nio.ByteBuffer

// The type selects which kind of data this factory creates fetchers for.
class FetcherFactory(
    private val type: Int
) : ImageFetcherFactory {

    override fun createFetcher(data: Any, options: RequestOptions): ImageFetcher? {
        // The caller must pass data of the matching class; otherwise the cast in that branch
        // throws ClassCastException. For example, type 3 with an "http" Uri returns null.
        return when (type) {
            0 -> {
                data as Uri
                if (!UriUtils.isHandledUri(data)) null else UriFetcher(data, options, 0)
            }
            1 -> {
                data as Bitmap
                ResourceFetcher(data, options, 0)
            }
            2 -> {
                data as ByteBuffer
                ResourceFetcher(data, options, 1)
            }
            3 -> {
                data as Uri
                if (data.scheme != ContentResolver.SCHEME_CONTENT) null else UriFetcher(data, options, 1)
            }
            4 -> {
                data as Drawable
                ResourceFetcher(data, options, 2)
            }
            5 -> {
                data as File
                FileFetcher(data)
            }
            else -> {
                data as Uri
                if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) null else UriFetcher(data, options, 2)
            }
        }
    }
}
