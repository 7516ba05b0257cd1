package pathutil

import okio.Path.Companion.toOkioPath
import java.io.File

/** okio's File-to-Path conversion under the name the code uses. */
object PathConverter {
    @JvmStatic
    fun toPath(file: File): okio.Path = file.toOkioPath()
}
