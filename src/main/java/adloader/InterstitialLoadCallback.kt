/*
 * A function object that receives the prebid LoadResult for an interstitial. It always forwards
 * the result to statusCallback first. Only a SUCCESS result goes on to load an
 * AdManagerInterstitialAd with an InterstitialLoadListener, and then reports to c_2.j when c_2.r()
 * is non-null. Any other result, including null, stops after statusCallback and starts no ad
 * request.
 */
package adloader

import adcallbacks.InterstitialResultListener
import adcore.LoadResult
import eventdomain.toCreativeType
import android.content.Context
import com.bumptech.glide.c_2
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import eventdomain.AdFormat2
import eventdomain.ApiType
import org.prebid.mobile.BannerBaseAdUnit

class InterstitialLoadCallback (
    private val statusCallback: (Any?) -> Any?,
    private val context: Context,
    private val interstitialAdUnit: InterstitialAdUnit2,
    private val request: AdManagerAdRequest,
    private val loadCallback: InterstitialResultListener,

) : (LoadResult?) -> Unit {

    override fun invoke(result: LoadResult?) {
        statusCallback(result)
        // A null result compares unequal here, so it never reaches the load; inside this branch
        // result is known to be non-null.
        if (result == LoadResult.SUCCESS) {
            val loadListener = InterstitialLoadListener(loadCallback, interstitialAdUnit)
            val adUnitId = interstitialAdUnit.getAdUnitId()
            // The load is started before the logging, so it runs even when c_2.r() returns null.
            AdManagerInterstitialAd.load(context, adUnitId, request, loadListener)
            val eventLogger = c_2.r()
            if (eventLogger != null) {
                val format = AdFormat2.INTERSTITIAL
                val adUnit = interstitialAdUnit.getAdUnit()
                val creativeType = toCreativeType(adUnit.getAdType())
                val apiType = ApiType.ORIGINAL
                // As in the banner path, both values come from the refresh interval: 15 gives
                // hasBids true and auctionTimeout 15, while 0 gives false and 0.
                val auctionTimeout = adUnit.getRefreshInterval()
                val hasBids = adUnit.getRefreshInterval() > 0
                val resultText = result.toString()
                val keywords = (adUnit.prebidAdUnit as BannerBaseAdUnit).a.extKeywordsSet
                // An interstitial has no view, so the view id and sizes are passed as null and
                // isRefresh is always false.
                c_2.j(
                    eventLogger,
                    resultText,
                    adUnitId,
                    null,
                    keywords.toList(),
                    hasBids,
                    auctionTimeout,
                    false,
                    null,
                    format,
                    creativeType
                )
            }
        }
    }
}
