/*
 * Stateless static helpers for combining hashes, concatenating strings into sized builders,
 * building Uri paths, writing log lines, and turning small integer codes into readable names. Each
 * function works only on its arguments and, for the logging helpers, the given tag. The
 * integer-to-name functions map codes starting at 1 and fall back to the text "null" for any other
 * value.
 */
package app.util.format

import android.net.Uri
import android.util.Log
import app.util.ClassCastSource
import app.util.ReflectionResult
import kotlin.jvm.internal.q_2
import kotlin.jvm.internal.x_2
import org.prebid.mobile.LogUtil

object FormatHelpers {
    @JvmStatic
    fun hashOf(initialValue: Int, multiplier: Int, string: String) = (string.hashCode() + initialValue) * multiplier

    @JvmStatic
    fun lengthOf(initialLength: Int, string: String?) = initialLength + string.toString().length

    @JvmStatic
    fun hashListOf(list: List<*>, initialValue: Int, multiplier: Int) = (list.hashCode() + initialValue) * multiplier

    @JvmStatic
    fun newFunctionReference(superClass: Class<*>, name: String, descriptor: String, flags: Int, pair: x_2): ReflectionResult = pair.h(q_2(superClass, name, descriptor, flags))

    @JvmStatic
    fun appendPathSegments(builder: Uri.Builder, segment1: String?, segment2: String?, segment3: String?, segment4: String?): Uri.Builder = builder.path(segment1).appendPath(segment2).appendPath(segment3).appendPath(segment4)

    @JvmStatic
    fun classCastOf(source: ClassCastSource): ClassCastException {
        // Returns the exception instead of throwing it, with no message.
        return ClassCastException()
    }

    @JvmStatic
    fun concatInt(capacity: Int, value: Int, string: String?): String = StringBuilder(capacity).append(string).append(value).toString()

    @JvmStatic
    fun toStringChecked(capacity: Int, string: String?, expression: String?) =
        StringBuilder(capacity).append(string).toString()

    @JvmStatic
    fun concatThree(capacity: Int, a: String?, b: String?, c: String?): String = StringBuilder(capacity).append(a).append(b).append(c).toString()

    @JvmStatic
    fun prependBuilder(builder: StringBuilder?, string: String): String = StringBuilder(string).append(builder as Any?).toString()

    @JvmStatic
    fun appendClassName(pair: x_2, clazz: Class<*>, builder: StringBuilder) = builder.append(pair.b(clazz)).toString()

    @JvmStatic
    fun buildStringBuilder(capacity: Int, a: String?, b: String?, c: String?, d: String?): StringBuilder = StringBuilder(capacity).append(a).append(b).append(c).append(d)

    @JvmStatic
    fun logWarning(acc: Int, methodId: Int, string: String?, tag: String?) {
        // The message is the string followed by methodId, so ("bad id ", 3) logs "bad id 3".
        Log.w(tag, StringBuilder(acc).append(string).append(methodId).toString())
    }

    @JvmStatic
    fun logException(exception: Exception?, builder: StringBuilder, tag: String?) {
        // This mutates the caller's builder, appending the stack trace before the text is passed
        // on with the tag.
        builder.append(Log.getStackTraceString(exception))
        LogUtil.c(tag, builder.toString())
    }

    @JvmStatic
    fun appendAll(builder: StringBuilder, value1: Int, string1: String?, value2: Int, string2: String?) {
        // The appends follow argument order, so (3, "x", 4, "y") gives "3x4y".
        builder.append(value1)
        builder.append(string1)
        builder.append(value2)
        builder.append(string2)
    }

    @JvmStatic
    fun describeDataSource(dataSource: Int) = when (dataSource) {
        // Codes start at 1, and any other value, including 0, yields the text "null", not a null
        // reference.
        1 -> "LOCAL"
        2 -> "REMOTE"
        3 -> "DATA_DISK_CACHE"
        4 -> "RESOURCE_DISK_CACHE"
        5 -> "MEMORY_CACHE"
        else -> "null"
    }

    @JvmStatic
    fun describeStage(stage: Int) = when (stage) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }

    @JvmStatic
    fun describeJsonToken(token: Int) = when (token) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    @JvmStatic
    fun validateIndex(methodId: Int) = when (methodId) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }
}
