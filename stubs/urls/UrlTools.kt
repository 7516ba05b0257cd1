// Stand-in for the Outbrain SDK's internals (not served here): no recommendations are fetched, viewability is not reported.
package urls

/** URL helpers. */
object UrlTools {
    /** Appends [suffix] to [url]. */
    fun append(url: String, suffix: String): String = url + suffix
}
