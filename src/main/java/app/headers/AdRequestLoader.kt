package app.headers

import adcore.LoadResult
import android.view.ViewGroup
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Loads the ad request once the demand request has answered, whatever its result; kind 5 loads it
 * into the banner view that its owner (a PrebidFinnetAdView) holds.
 */
class AdRequestLoader(private val owner: Any, private val kind: Int) : (AdManagerAdRequest, LoadResult?) -> Unit {
    override fun invoke(request: AdManagerAdRequest, result: LoadResult?) {
        if (kind != 5) return
        val slot = owner as ViewGroup
        for (i in 0 until slot.childCount) {
            (slot.getChildAt(i) as? AdManagerAdView)?.loadAd(request)
        }
    }
}
