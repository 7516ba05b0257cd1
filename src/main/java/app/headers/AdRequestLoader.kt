package app.headers

import adcore.LoadResult
import ads.PrebidFinnetAdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Loads the ad request into the banner view of its owner once the demand request has answered;
 * kind 5 is the PrebidFinnetAdView's banner.
 */
class AdRequestLoader(private val owner: Any, private val kind: Int) : (AdManagerAdRequest, LoadResult?) -> Unit {
    override fun invoke(request: AdManagerAdRequest, result: LoadResult?) {
        if (kind == 5) (owner as PrebidFinnetAdView).adView?.loadAd(request)
    }
}
