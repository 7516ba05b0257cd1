/*
 * Opens an image URI as a buffered byte source. Kind 0 reads the app's bundled assets, and any
 * other kind asks the content resolver. Either way the result is marked as coming from disk, with
 * a MIME type.
 */
package image.fetch

import android.webkit.MimeTypeMap
import imagedata.DataSource
import imagedata.ImageSource
import imagerequest.RequestOptions
import okio.buffer
import okio.source
import android.net.Uri

/**
 * Coil's URI fetchers: kind 0 an asset (file:///android_asset/...), 1 a content URI, 2 an
 * android.resource URI; the last two are opened through the content resolver.
 */
internal class UriFetcher(
    private val uri: Uri,
    private val options: RequestOptions,
    private val kind: Int,
) : ImageFetcher {
    override suspend fun fetch(): ImageFetchResult {
        val context = options.context
        return when (kind) {
            0 -> {
                val path = uri.pathSegments.drop(1).joinToString("/")
                FileResult(
                    ImageSource(context.assets.open(path).source().buffer()),
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substringAfterLast('.', "")),
                    DataSource.DISK,
                )
            }
            else -> {
                // A null stream from the resolver becomes an IllegalStateException naming the URI.
                val stream = checkNotNull(context.contentResolver.openInputStream(uri)) { "Unable to open '$uri'." }
                FileResult(ImageSource(stream.source().buffer()), context.contentResolver.getType(uri), DataSource.DISK)
            }
        }
    }
}
