// Stand-in for the Outbrain SDK's internals (not served here): no recommendations are fetched, viewability is not reported.
package feed

/** A recommendations response; [body] holds its items. */
class RecommendationsResponse(val body: Body) {
    /** The response body. */
    class Body(val items: ArrayList<*>?)
}
