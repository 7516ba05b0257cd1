package app.storage

/** Where a key map is written: the writer and the session file id. */
class WriteTarget(@JvmField val writer: Any, @JvmField val fileId: Any)
