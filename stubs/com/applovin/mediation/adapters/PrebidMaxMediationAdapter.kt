// Stand-in for AppLovin MAX mediation with Prebid (not served here): no ads.
package com.applovin.mediation.adapters

import android.app.Activity
import com.applovin.mediation.adapter.MaxAdapter

/** Prebid's MAX adapter; initializing it reports at once that it is done. */
class PrebidMaxMediationAdapter : MaxAdapter {
    companion object {
        @JvmStatic
        fun b(activity: Activity, listener: MaxAdapter.OnCompletionListener) {
            listener.onCompletion(0, null)
        }
    }
}
