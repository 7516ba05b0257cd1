package image.fetch

import imagedata.DataSource
import imagedata.ImageSource

/** Coil's SourceResult: a source to decode, its MIME type and where it came from. */
class FileResult(
    @JvmField val source: ImageSource,
    @JvmField val mimeType: String?,
    @JvmField val dataSource: DataSource,
) : ImageFetchResult()
