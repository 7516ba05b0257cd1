package app.io

/** A resource released by close() (java.io.Closeable under the name the callback imports). */
typealias CloseableResource = java.io.Closeable
