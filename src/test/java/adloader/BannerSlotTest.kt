/*
 * Checks under Robolectric that a banner tracker sends its ad request whether or not demand comes
 * back, and that a failed load leaves the slot empty. loadSlot builds an ad view with two sizes
 * and a listener that records loads in events and failures in failure. It puts the view in a slot
 * layout and starts the tracker with an AdRequestLoader over that slot. Then it drains the main
 * looper, so queued callbacks have run before the caller asserts.
 */
package adloader

import adunit.BannerAdUnitWrapper
import android.os.Looper
import android.widget.LinearLayout
import app.headers.AdRequestLoader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BannerSlotTest {

    private val events = ArrayList<String>()
    private var failure: LoadAdError? = null

    /** Wires a slot as PrebidFinnetAdView does and asks its tracker for an ad. */
    private fun loadSlot(configId: String, adUnitId: String?): AdManagerAdView {
        val context = RuntimeEnvironment.getApplication()
        val slot = LinearLayout(context)
        val adView = AdManagerAdView(context).apply {
            this.adUnitId = adUnitId
            setAdSizes(AdSize(300, 250), AdSize(320, 50))
            adListener = object : AdListener() {
                override fun onAdLoaded() { events.add("loaded") }
                override fun onAdFailedToLoad(error: LoadAdError) { failure = error }
            }
        }
        slot.addView(adView)
        val tracker = BannerAdTracker(adView, BannerAdUnitWrapper(configId, 300, 250))
        tracker.loadAd(AdManagerAdRequest.Builder().build(), AdRequestLoader(slot, 5))
        // Without idling, the callbacks posted to the main looper would not have run when the
        // assertions read events and failure.
        shadowOf(Looper.getMainLooper()).idle()
        return adView
    }

    @Test
    fun theAdIsRequestedWhateverTheDemandAnswerAndAFailedLoadLeavesTheSlotEmpty() {
        // A unit without config id gets no demand, yet the ad request still goes out.
        assertEquals(1, loadSlot("", "/ad/banner").childCount)

        // The fields outlive the first loadSlot call, so events is emptied before the second
        // check.
        events.clear()
        val adView = loadSlot("config-1", null)
        // Without an ad unit id the view loads nothing: it gets no child, the listener records no
        // load, and it reports an invalid request.
        assertEquals(0, adView.childCount)
        assertEquals(emptyList<String>(), events)
        assertEquals(AdManagerAdView.ERROR_CODE_INVALID_REQUEST, failure!!.code)
    }
}
