package imagedata

import java.io.Closeable

/** Coil's file-backed ImageSource: the file, the file system it is read from, its disk-cache key and what to close with it. */
class ImageSource(
    @JvmField val file: okio.Path,
    @JvmField val fileSystem: okio.FileSystem,
    @JvmField val diskCacheKey: String?,
    @JvmField val closeable: Closeable?,
)
