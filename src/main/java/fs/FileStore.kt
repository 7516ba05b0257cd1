package fs

/** Okio's file system. */
typealias FileStore = okio.FileSystem
