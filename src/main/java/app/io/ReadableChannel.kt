package app.io

/** java.nio's ReadableByteChannel under the name the code uses. */
typealias ReadableChannel = java.nio.channels.ReadableByteChannel
