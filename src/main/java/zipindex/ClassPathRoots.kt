package zipindex

import okio.Path

/** Which archive entries the class path index keeps: resources, not compiled classes. */
object ClassPathRoots {
    fun keepPath(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
