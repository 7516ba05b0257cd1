package fs

/** Okio's path. */
typealias StoragePath = okio.Path
