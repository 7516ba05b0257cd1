package app.core

import app.util.Logger2
import java.io.File
import java.io.FileNotFoundException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern

object CommonUtils {
    @JvmField
    val SMALL_CAPACITY = NewsOverviewFragment(17)

    @JvmField
    val LARGE_CAPACITY = NewsOverviewFragment(19)

    fun buildFlow(source: Na.e_2): Na.k =
        Xa.L_2(
            Xa.p_2(source, 4),
            0,
        )

    /**
     * Cuts the [input] to [limit] chars and replaces every match of [replacePattern] with a dot.
     *
     * @param limit The limits describes the max count of char to be returned.
     * @param input The parameter which should be limited against the given [limit]
     * @param replacePattern A regex pattern to describe what should be replaced in the `input`
     * @return The truncated String against the given limit
     */
    fun truncateWithPattern(limit: Int?, input: String, replacePattern: String?): String {
        // The limit must not be null, or this throws; a negative limit also throws. A limit past
        // the end keeps the whole input. Example: "abcdef" with limit 4 gives "abcd".
        val truncatedOnly = input.substring(0, minOf(input.length, limit!!))
        // Replacement runs after cutting, so the pattern only sees kept chars. For "abcd" with
        // pattern "b" the result is "a.cd".
        return if (replacePattern != null) {
            Pattern.compile(replacePattern)
                .matcher(truncatedOnly)
                .replaceAll(".")
        } else {
            truncatedOnly
        }
    }

    /**
     * Deletes this file and all its children.
     *
     * @throws FileNotFoundException in case a file can't be removed.
     */
    fun deleteRecursively(file: File) {
        // Children go first because deleting a non-empty directory fails. If listFiles returns
        // null, the children are skipped and the delete below fails.
        if (file.isDirectory) {
            file.listFiles()?.forEach { child ->
                deleteRecursively(child)
            }
        }
        if (file.delete()) {
            Logger2.forTag("FileExtensions").debug("File.release(): Deleted %s", file)
        } else if (file.exists()) {
            throw FileNotFoundException("Failed to delete file: $file")
        } else {
            Logger2.forTag("FileExtensions").warn("File.release(): File didn't exist: %s", file)
        }
    }

    /**
     * Checks if the type of two values is the same. This function acts as a guardian function.
     *
     * @throws ValidationException In case the types are mismatched.
     */
    fun assertSameType(
        expected: Any,
        actual: Any
    ) {
        // Uses equals, so any two unequal values fail, not only differing types.
        if (expected != actual) {
            throw ValidationException("Type missmatch: Wanted $expected, but got $actual.", 0, 0)
        }
    }

    /**
     * Prints a stacktrace to a string.
     *
     * @param e The error the stacktrace should be generated for.
     * @return The stacktrace text.
     */
    fun printStackTraceToString(e: Throwable): String {
        // 256 is only the starting capacity; the buffer grows for longer traces.
        val outputStringBuffer = StringWriter(256)

        PrintWriter(outputStringBuffer, false).use {
            e.printStackTrace(it)
            it.flush()
        }
        outputStringBuffer.flush()
        outputStringBuffer.close()
        return outputStringBuffer.toString()
    }

    fun buildStateFlow(source: Xa.a_2): Xa.n_2 =
        Xa.n_2(
            Xa.p_2(
                Xa.t_2(source, Sa.b_2(Pair(null, null)), 1),
                3,
            ),
            NewsOverviewFragment.DEFAULT,
            1,
        )
}
