package paths

import okio.Path
import okio.Path.Companion.toOkioPath
import java.io.File

/** Okio paths made from files. */
object PathFactory {
    fun fromFile(file: File): Path = file.toOkioPath()
}
