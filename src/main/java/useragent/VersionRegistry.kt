package useragent

/** The process-wide registry of library versions reported in the user agent. */
class VersionRegistry(private val kind: Int) {
    val versions: MutableSet<LibraryVersionInfo> = LinkedHashSet()

    companion object {
        @JvmStatic
        @Volatile
        var instance: VersionRegistry? = null
    }
}
