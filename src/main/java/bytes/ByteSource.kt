package bytes

/** Okio's buffered source. */
typealias ByteSource = okio.BufferedSource
