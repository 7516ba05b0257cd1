package storage

/** The root folder where files are kept. */
class FileStore(val root: Any?)
