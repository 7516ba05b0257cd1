package app.keys

/** Writes a session's keys to its file. */
fun interface KeyFileWriter {
    fun writeKeys(fileId: String, keys: Map<*, *>?, keyScope: Any?)
}
