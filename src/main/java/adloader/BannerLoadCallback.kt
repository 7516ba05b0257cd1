/*
 * A function object called with a LoadResult, which may be null, once the prebid step started by
 * BannerAdTracker.loadAd completes. It wraps the view's current ad listener, runs the stored
 * AdRequestLoader with the request and result, and then sends the result text, the prebid keywords
 * and the tracker's load parameters to c_2.j when c_2.r() is non-null.
 */
package adloader

import adcore.LoadResult
import eventdomain.toCreativeType
import app.headers.AdRequestLoader
import com.bumptech.glide.c_2
import com.google.ads.mediation.e_2
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import eventdomain.AdFormat2
import eventdomain.ApiType
import org.prebid.mobile.BannerBaseAdUnit

class BannerLoadCallback(
    private val tracker: BannerAdTracker,
    private val loadAd: AdRequestLoader,
    private val request: AdManagerAdRequest,
    private val hasBids: Boolean,
    private val auctionTimeout: Long,
    private val isRefresh: Boolean,
) : (LoadResult?) -> Unit {

    override fun invoke(result: LoadResult?) {
        val view = tracker.getAdView()
        val listener = view.getAdListener()
        // Wraps the current listener together with the tracker.
        view.setAdListener(e_2(2, listener, tracker))
        loadAd(request, result)
        val eventLogger = c_2.r()
        if (eventLogger != null) {
            val viewId = view.id.toString()
            val adUnitId = view.adUnitId
            val adSizes = view.adSizes
            val sizes = if (adSizes != null) c_2.u(adSizes.toList()) else null
            val format = AdFormat2.BANNER
            val adUnit = tracker.getAdUnit()
            val creativeType = toCreativeType(adUnit.getAdType())
            val apiType = ApiType.ORIGINAL
            // A null result is reported as a null text rather than the string "null".
            val resultText = result?.toString()
            // This needs the same BannerBaseAdUnit cast as the tracker; the keyword set is copied
            // into a list for the report.
            val keywords = (adUnit.prebidAdUnit as BannerBaseAdUnit).a.extKeywordsSet
            c_2.j(
                eventLogger,
                resultText,
                adUnitId,
                viewId,
                keywords.toList(),
                hasBids,
                auctionTimeout,
                isRefresh,
                sizes,
                format,
                creativeType
            )
        }
    }
}
