/*
 * Fetches a local file by wrapping its path in an ImageSource on the system file system. It
 * reports DataSource.DISK and a MIME type guessed from the file extension.
 */
package image.fetch

import android.webkit.MimeTypeMap
import imagedata.DataSource
import imagedata.ImageSource
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import java.io.File

internal class FileFetcher(private val file: File) : ImageFetcher {

    override suspend fun fetch() = FileResult(
        source = ImageSource(file.toOkioPath(), FileSystem.SYSTEM, null, null),
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension),
        dataSource = DataSource.DISK
    )
}
