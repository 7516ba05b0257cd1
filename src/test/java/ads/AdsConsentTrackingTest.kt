package ads

import android.app.AlertDialog
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.actions.PreferenceStore
import com.google.android.gms.ads.admanager.AdManagerAdView
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import overview.MainOverviewFragment

/** The ad slots, the consent dialog and the screen trackers, reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AdsConsentTrackingTest {
    private fun all(v: View) = UserSteps.views(v)

    private fun text(v: View, text: String) = all(v).first { it is TextView && it.text.toString() == text && it.isShown }

    /** The market overview's banner slot, whose ad unit the ads config names, shows the ad it loads. */
    @Test
    fun homeBannerSlotShowsTheLoadedAd() {
        val main = AppStart.mainScreen()
        val slot = all(main.window.decorView).filterIsInstance<PrebidFinnetAdView>().single()
        val ad = slot.getChildAt(0) as AdManagerAdView
        assertEquals("/finnet/market_overview/banner", ad.adUnitId)
        assertTrue(all(ad).any { it is TextView && it.text.toString() == "Ad" && it.isShown })
    }

    /** After onboarding, the consent dialog asks on the next return; the vendors left out are stored and sent with each request. */
    @Test
    fun consentChoiceIsStoredAndSentAsDeniedVendors() {
        val main = AppStart.mainScreen()
        val onboarding = ShadowDialog.getShownDialogs().first { it.isShowing }
        while (onboarding.isShowing) text(onboarding.window!!.decorView, "Weiter").performClick().also { AppStart.idle(1000) }
        // The user leaves the app and comes back.
        val ins = InstrumentationRegistry.getInstrumentation()
        ins.runOnMainSync { ins.callActivityOnPause(main); ins.callActivityOnStop(main); ins.callActivityOnRestart(main); ins.callActivityOnStart(main); ins.callActivityOnResume(main) }
        AppStart.idle(1000)
        val consent = ShadowDialog.getLatestDialog() as AlertDialog
        consent.listView.performItemClick(null, 0, 0) // facebook off
        consent.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        AppStart.idle(1000)
        val prefs = KoinJavaComponent.get<PreferenceStore>(PreferenceStore::class.java)
        assertEquals("0", prefs.getString("pref_key_gdpr_facebook_granted", ""))
        assertEquals("1", prefs.getString("pref_key_gdpr_oblefen_net_granted", ""))

        val seen = AppStart.server.seenDeniedVendorIds.size
        (main.supportFragmentManager.fragments.first { it is MainOverviewFragment } as MainOverviewFragment).binding!!.tabs.getTabAt(2)!!.select()
        AppStart.idle(2000)
        val sent = AppStart.server.seenDeniedVendorIds.drop(seen)
        assertTrue(sent.isNotEmpty())
        sent.forEach { assertEquals("facebook", String(Base64.decode(it, Base64.NO_WRAP))) }
    }

    /** Selecting an overview tab sends its screen view to Firebase and both audience measurements. */
    @Test
    fun aScreenViewReachesEveryTracker() {
        val main = AppStart.mainScreen()
        ShadowLog.clear()
        (main.supportFragmentManager.fragments.first { it is MainOverviewFragment } as MainOverviewFragment).binding!!.tabs.getTabAt(2)!!.select()
        AppStart.idle(2000)
        // The first tab's news slider may still report its own view late; only the selected tab's count here.
        fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }.filter { "Anleihen" in it }
        assertEquals(listOf("event screen_view Bundle[{screen_class=android_v5_Anleihen, screen_name=android_v5_Anleihen}]"), logs("FirebaseAnalytics"))
        assertEquals(listOf("IVW: c = android_v5_Anleihen l = ViewDidAppear"), logs("Tracking-SZM"))
        assertEquals(listOf("IVW IOMB: c = android_v5_Anleihen l = ViewDidAppear"), logs("Tracking-IOMB"))
    }
}
