package image.fetch

import android.webkit.MimeTypeMap
import filesystem.FileSystems
import imagedata.DataSource
import imagedata.ImageSource
import pathutil.PathConverter
import java.io.File

internal class FileFetcher(private val file: File) : ImageFetcher {

    override suspend fun fetch() = FileResult(
        source = ImageSource(PathConverter.toPath(file), FileSystems.SYSTEM, null, null),
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension),
        dataSource = DataSource.DISK
    )
}
