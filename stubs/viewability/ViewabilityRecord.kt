// Stand-in for the Outbrain SDK's internals (not served here): no recommendations are fetched, viewability is not reported.
package viewability

/** The viewability of one recommendation. */
class ViewabilityRecord(val requestId: String?, val position: String?, val timestamp: Long)
