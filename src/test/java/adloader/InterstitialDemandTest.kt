/*
 * Checks that an interstitial's demand answer and its ad load are reported separately.
 * requestDemand wraps a Prebid interstitial unit together with the ad unit id. It builds an
 * InterstitialDemandHandler that appends each demand status to statuses and loads through
 * loadCallback. It then fetches demand through a DemandCompleteListener over that handler and
 * idles the main looper, so callbacks have run. statuses records the demand outcome, while loaded
 * and failure record the load's. With an invalid config id only the status is recorded and no ad
 * loads.
 */
package adloader

import adbridge.DemandCompleteListener
import adunit.AdUnitConfig
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.prebid.mobile.InterstitialAdUnit
import org.prebid.mobile.api.data.AdFormat
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterstitialDemandTest {

    /**
     * Each test compares the whole list, so a single request must add exactly one status.
     */
    private val statuses = ArrayList<Any?>()
    private var loaded: AdManagerInterstitialAd? = null
    private var failure: LoadAdError? = null
    private val loadCallback = object : AdManagerInterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: AdManagerInterstitialAd) { loaded = ad }
        override fun onAdFailedToLoad(error: LoadAdError) { failure = error }
    }

    /** Requests demand for an interstitial unit as PrebidInterstitialAdView does on ON_START. */
    private fun requestDemand(configId: String, adUnitId: String?) {
        val unit = InterstitialAdUnit2(AdUnitConfig(InterstitialAdUnit(configId, EnumSet.of(AdFormat.INTERSTITIAL))), adUnitId)
        val request = AdManagerAdRequest.Builder().build()
        val handler = InterstitialDemandHandler({ statuses.add(it) }, RuntimeEnvironment.getApplication(),
            unit, request, loadCallback)
        // The handler is never called directly; only the listener given to fetchDemand reaches it.
        unit.getAdUnit().adUnit.fetchDemand(request, DemandCompleteListener(handler))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun answeredDemandLoadsTheInterstitialWithTheUnitsFullScreenCallback() {
        requestDemand("config-1", "/ad/unit")

        assertEquals(listOf(adcore.LoadResult.SUCCESS), statuses)
        assertEquals("/ad/unit", loaded!!.adUnitId)
        // The handler is expected to attach a NewsOverviewFragment as the loaded ad's full screen
        // callback.
        assertTrue(loaded!!.fullScreenContentCallback is NewsOverviewFragment)
        assertNull(failure)
    }

    @Test
    fun failedDemandIsOnlyReportedAndAFailedLoadReachesTheCallback() {
        requestDemand("", "/ad/unit")
        assertEquals(listOf(adcore.LoadResult.INVALID_CONFIG_ID), statuses)
        assertNull(loaded)

        // Only statuses is cleared, so loaded stays null from the first request, and failure can
        // only be set by this second one.
        statuses.clear()
        // A null ad unit id lets demand succeed while the ad load itself fails with code 1.
        requestDemand("config-1", null)
        assertEquals(listOf(adcore.LoadResult.SUCCESS), statuses)
        assertNull(loaded)
        assertEquals(1, failure!!.code)
    }
}
