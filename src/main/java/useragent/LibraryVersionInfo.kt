package useragent

/** One library's name and version, as the Firebase user agent lists them. */
class LibraryVersionInfo(val libraryName: String, val version: String)
