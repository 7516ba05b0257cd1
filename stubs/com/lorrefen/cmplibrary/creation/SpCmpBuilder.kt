// Stand-in for the consent platform's (com.lorrefen, not served) library builder.
package com.lorrefen.cmplibrary.creation

import androidx.fragment.app.FragmentActivity
import com.lorrefen.cmplibrary.SpClient
import com.lorrefen.cmplibrary.SpConsentLib

class SpCmpBuilder {
    var activity: FragmentActivity? = null
    var spClient: SpClient? = null
    var spConfig: SpConfig? = null
    var authId: String? = null

    fun build(): SpConsentLib = SpConsentLib(
        checkNotNull(activity) { "activity is required" },
        checkNotNull(spClient) { "spClient is required" },
        checkNotNull(spConfig) { "spConfig is required" },
        authId,
    )
}
