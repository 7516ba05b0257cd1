/*
 * Tracks one AdManagerAdView banner together with its AdUnitConfig. Construction passes the view's
 * id, ad unit id, sizes and creative type to c_2.e, but only when c_2.r() returns non-null. Each
 * loadAd call works out hasBids, auctionTimeout and isRefresh, and passes them to c_2.i. It then
 * stores them with the request and loader in a BannerLoadCallback, which reaches the prebid unit's
 * a method through a DemandCompleteListener. The only mutable state is isFirstLoad, so the first
 * loadAd is reported as a non-refresh and every later call as a refresh.
 */
package adloader

import adbridge.DemandCompleteListener
import eventdomain.toCreativeType
import adunit.AdUnitConfig
import app.headers.AdRequestLoader
import com.bumptech.glide.c_2
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import eventdomain.AdFormat2
import eventdomain.ApiType
import org.prebid.mobile.BannerBaseAdUnit

class BannerAdTracker(
    private val adView: AdManagerAdView,
    private val adUnit: AdUnitConfig

) {

    /**
     * Starts true and is cleared by the first loadAd; it never turns true again for this tracker.
     */
    private var isFirstLoad = true

    init {
        // Reports the banner setup to the event logger when one is available.
        val eventLogger = c_2.r()
        if (eventLogger != null) {
            val viewId = adView.id.toString()
            val adUnitId = adView.adUnitId
            val adSizes = adView.adSizes
            val sizes = if (adSizes != null) c_2.u(adSizes.toList()) else null
            val format = AdFormat2.BANNER
            val creativeType = toCreativeType(adUnit.getAdType())
            val apiType = ApiType.ORIGINAL
            c_2.e(eventLogger, viewId, adUnitId, sizes, format, creativeType)
        }
    }

    fun loadAd(request: AdManagerAdRequest, loadAd: AdRequestLoader) {
        // Both values come from the refresh interval: 30 gives hasBids true and auctionTimeout 30,
        // while 0 gives hasBids false and auctionTimeout 0.
        val hasBids = adUnit.getRefreshInterval() > 0
        val auctionTimeout = adUnit.getRefreshInterval()
        // Only the first request is a fresh load; later ones are refreshes.
        val isRefresh = !isFirstLoad
        // The flag is cleared before any logging or bidding, so a second call always sees
        // isRefresh true, even if the first load has not finished.
        isFirstLoad = false
        val eventLogger = c_2.r()
        if (eventLogger != null) {
            val viewId = adView.id.toString()
            val adUnitId = adView.adUnitId
            val adSizes = adView.adSizes
            val sizes = if (adSizes != null) c_2.u(adSizes.toList()) else null
            val format = AdFormat2.BANNER
            val creativeType = toCreativeType(adUnit.getAdType())
            val apiType = ApiType.ORIGINAL
            c_2.i(eventLogger, adUnitId, viewId, hasBids, auctionTimeout, isRefresh, sizes, format, creativeType)
        }
        // The callback carries the same three values that were just logged, so the later c_2.j
        // report matches this c_2.i report.
        val logCallback = BannerLoadCallback(
            tracker = this,
            loadAd = loadAd,
            request = request,
            hasBids = hasBids,
            auctionTimeout = auctionTimeout,
            isRefresh = isRefresh
        )
        val demandListener = DemandCompleteListener(logCallback)
        (adUnit.prebidAdUnit as BannerBaseAdUnit).a(request, demandListener)
    }

    fun getAdView() = adView

    fun getAdUnit() = adUnit
}
