package zipindex

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/** The resources [classLoader] can see, read through [system]. */
class ClassPathFileSystem(val classLoader: ClassLoader, val system: FileSystem = FileSystem.SYSTEM) {
    companion object {
        val ROOT: Path = "/".toPath()
    }
}
