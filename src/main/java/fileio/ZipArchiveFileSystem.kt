package fileio

import okio.FileSystem
import okio.Path
import zipindex.ZipIndexEntry

/** A zip archive on the class path, read through [system], with its entries by path. */
class ZipArchiveFileSystem(val zipPath: Path, val system: FileSystem, val entries: Map<Path, ZipIndexEntry>)
