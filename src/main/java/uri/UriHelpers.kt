/*
 * Writes onto the caller's Uri.Builder, which changes in place: path() replaces any earlier path
 * with the endpoint, appended segments are encoded, and query parameters add to those already set.
 */
package uri

import android.net.Uri

/** Path and query helpers for the url builders: a path under the endpoint, then query parameters. */
object UriHelpers {
    fun appendPaths(builder: Uri.Builder, endpoint: String, vararg segments: String?): Uri.Builder =
        builder.path(endpoint).also { b -> segments.forEach { b.appendPath(it) } }

    /**
     * The string is the whole built uri, not the path alone.
     */
    fun buildPath(builder: Uri.Builder, endpoint: String, vararg segments: String?): String =
        appendPaths(builder, endpoint, *segments).build().toString()

    fun buildWithQueryParameter(builder: Uri.Builder, key: String, value: String?, @Suppress("UNUSED_PARAMETER") message: String): String =
        builder.appendQueryParameter(key, value).build().toString()

    fun buildWithQueryParameters(builder: Uri.Builder, key1: String, value1: String?, key2: String, value2: String?): String =
        builder.appendQueryParameter(key1, value1).appendQueryParameter(key2, value2).build().toString()
}
