package ads

import android.app.AlertDialog
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import de.oblefen.net.R
import androidx.test.platform.app.InstrumentationRegistry
import app.actions.PreferenceStore
import com.google.android.gms.ads.admanager.AdManagerAdView
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import app.consent.TrackScrollCoroutine
import overview.MainOverviewFragment

/** The ad slots, the consent dialog and the screen trackers, reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AdsConsentTrackingTest {
    private fun all(v: View) = UserSteps.views(v)

    private fun text(v: View, text: String) = all(v).first { it is TextView && it.text.toString() == text && it.isShown }

    /**
     * The market overview's banner slot, whose ad unit the ads config names, shows the ad it loads in a place
     * of its own above the tab row, and the ad takes a tap; the list shows no button without a word.
     */
    @Test
    fun homeBannerSlotShowsTheLoadedAd() {
        val main = AppStart.mainScreen()
        val slot = all(main.window.decorView).filterIsInstance<PrebidFinnetAdView>().first() // the list's first; rows below hold their own
        val ad = slot.getChildAt(0) as AdManagerAdView
        assertEquals("/finnet/market_overview/banner", ad.adUnitId)
        val placeholder = all(ad).first { it is TextView && it.text.toString() == "Ad" && it.isShown }
        fun top(v: View) = IntArray(2).also(v::getLocationOnScreen)[1]
        assertTrue(top(slot) + slot.height <= top(main.findViewById(R.id.inline_tabs_container)))
        assertTrue(placeholder.performClick())
        val list = generateSequence(slot as View) { it.parent as? View }.first { it is RecyclerView }
        assertEquals(listOf<View>(), all(list).filter { it is MaterialButton && it.isShown && it.text.isBlank() })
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

    /**
     * Closing the onboarding on its first page answers it too: the next return asks for consent, and the
     * choice is kept, so the next start of the app (a new process, without the library) does not ask again.
     */
    @Test
    fun consentAfterAClosedOnboardingStaysAnswered() {
        val main = AppStart.mainScreen()
        val onboarding = ShadowDialog.getShownDialogs().first { it.isShowing }
        text(onboarding.window!!.decorView, "Schließen").performClick()
        AppStart.idle(1000)
        // The user leaves the app and comes back.
        val ins = InstrumentationRegistry.getInstrumentation()
        ins.runOnMainSync { ins.callActivityOnPause(main); ins.callActivityOnStop(main); ins.callActivityOnRestart(main); ins.callActivityOnStart(main); ins.callActivityOnResume(main) }
        AppStart.idle(1000)
        val consent = ShadowDialog.getLatestDialog() as AlertDialog
        consent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppStart.idle(1000)
        // A new process holds no consent library yet; the client (a Koin single) outlives the test's restart.
        main.gdprLazy.spConsentLib = null
        val next = AppStart.mainScreen()
        assertNotNull(next.gdprLazy.spConsentLib)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it is AlertDialog })
        assertEquals("0", KoinJavaComponent.get<PreferenceStore>(PreferenceStore::class.java).getString("pref_key_gdpr_oblefen_net_granted", ""))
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

    /** The MD5 hex keeps a byte's leading zero: "a" hashes to 0c..., 32 characters. */
    @Test
    fun md5HexKeepsLeadingZeros() {
        assertEquals("0cc175b9c0f1b6a831c399e269772661", TrackScrollCoroutine.md5Hex("a"))
    }
}
