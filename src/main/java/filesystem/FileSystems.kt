package filesystem

/** okio's file systems under the name the code uses. */
object FileSystems {
    @JvmField
    val SYSTEM: okio.FileSystem = okio.FileSystem.SYSTEM
}
