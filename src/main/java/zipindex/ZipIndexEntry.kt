package zipindex

import okio.Path

/** One entry of a zip archive's central directory: its path inside the archive and the offset of its local header. */
class ZipIndexEntry(val canonicalPath: Path, val isDirectory: Boolean, val size: Long, val offset: Long)
