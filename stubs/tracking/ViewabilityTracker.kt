// Stand-in for the Outbrain SDK's internals (not served here): no recommendations are fetched, viewability is not reported.
package tracking

/** Keeps the viewability entries by key. */
class ViewabilityTracker {
    val entries: Any = HashMap<Any?, Any?>()

    companion object {
        @JvmStatic
        var instance: ViewabilityTracker? = null
    }
}
