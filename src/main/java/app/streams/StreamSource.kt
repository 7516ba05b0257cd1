package app.streams

/** A stream of bytes to read from. */
typealias StreamSource = java.io.InputStream
