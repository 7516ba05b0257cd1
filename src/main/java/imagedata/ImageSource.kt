package imagedata

import java.io.Closeable

/**
 * Coil's ImageSource: the image's bytes, either a file (with the file system it is read from, its
 * disk-cache key and what to close with it) or an already open source.
 */
class ImageSource private constructor(
    @JvmField val file: okio.Path?,
    @JvmField val fileSystem: okio.FileSystem?,
    @JvmField val diskCacheKey: String?,
    @JvmField val closeable: Closeable?,
    @JvmField val source: okio.BufferedSource?,
) {
    constructor(file: okio.Path, fileSystem: okio.FileSystem, diskCacheKey: String?, closeable: Closeable?) :
        this(file, fileSystem, diskCacheKey, closeable, null)

    constructor(source: okio.BufferedSource) : this(null, null, null, null, source)
}
