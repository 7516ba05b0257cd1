package zipformat

/** The end record of a zip archive's central directory: how many entries, where they start, and the comment's length. */
class CentralDirectoryEnd(val entryCount: Long, val centralDirectoryOffset: Long, val commentByteCount: Int)
