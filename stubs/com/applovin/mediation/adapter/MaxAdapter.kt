// Stand-in for AppLovin MAX mediation (not served here): no ads.
package com.applovin.mediation.adapter

/** A mediation adapter. */
interface MaxAdapter {
    /** Told when the adapter finished initializing. */
    fun interface OnCompletionListener {
        fun onCompletion(status: Int, message: String?)
    }
}
