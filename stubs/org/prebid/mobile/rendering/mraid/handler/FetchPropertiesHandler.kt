// Stand-in for Prebid Mobile (not served here): no bids, no ads.
package org.prebid.mobile.rendering.mraid.handler

/** Hands fetched MRAID properties to callback [a]. */
class FetchPropertiesHandler(@JvmField val a: Callback) {
    /** Told the fetched value ([b]) or the failure ([a]). */
    interface Callback {
        fun b(value: String?)

        fun a(error: Exception)
    }
}
