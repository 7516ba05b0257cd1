package useragent

/** Builds the Firebase user agent from the registered library versions. */
class UserAgentBuilder(private val libraries: Set<Any?>, private val registry: VersionRegistry) {
    fun getUserAgent(): String =
        (libraries.filterIsInstance<LibraryVersionInfo>() + registry.versions)
            .joinToString(" ") { it.libraryName + "/" + it.version }
}
