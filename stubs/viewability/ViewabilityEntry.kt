// Stand-in for the Outbrain SDK's internals (not served here): no recommendations are fetched, viewability is not reported.
package viewability

/** When a request was seen. */
class ViewabilityEntry(val timestamp: Long)
