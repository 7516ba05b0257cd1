/*
 * Starts a fresh main screen for each test, selects a bottom tab or a depots page, lets the looper
 * run through AppStart.idle, and then checks visible texts, nested fragments, started intents or
 * the URLs web views loaded. Two private helpers flatten a view tree into its shown texts and a
 * FragmentManager into all its nested fragments. Tests that change remote config defaults reset
 * the changed keys in finally blocks.
 */
package de.oblefen.net.depots

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.oblefen.net.R
import app.brokerage.BrokerageLandingFragment
import app.brokerage.WebViewFragment
import android.webkit.WebView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.ActivateSolreMexBottomSheetFragment
import de.oblefen.net.solremex.SolreMexLoginFragment
import de.oblefen.net.solremex.SolreMexMainFragment
import de.oblefen.net.solremex.UserSteps
import de.oblefen.net.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The DEPOTS and PUSHES bottom tabs, from the app's start against the API replacement server. */
@RunWith(RobolectricTestRunner::class)
class DepotsTabsTest {
    /**
     * Walks the tree depth first and keeps a TextView's text only while isShown, which is false if
     * the view or any ancestor is not visible; buttons are TextViews too, so their labels count.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Puts each fragment before its own children, recursing through childFragmentManager, so
     * fragments nested inside pagers and holders are found.
     */
    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Setting selectedItemId acts like a tap on the bottom navigation; the idle lets the tab's
     * fragments build before the texts of the whole window are read.
     */
    private fun tab(main: MainActivity, id: Int): List<String> {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        AppStart.idle(2000)
        return texts(main.window.decorView)
    }

    /** Logged out, the Web-Depot and Watchlist pages offer the Google login, the login and the registration; Anmelden opens the login. */
    @Test
    fun depotsTabShowsItsPagerAndTheLoginOnTheWebDepotAndWatchlistPagesWhenLoggedOut() {
        val main = AppStart.mainScreen()
        val shown = tab(main, R.id.drawer_depot)
        assertTrue(shown.toString(), shown.containsAll(listOf("Meine Depots", "Wertpapiere", "Web-Depot", "Watchlist")))
        // After each page's check, the login sheet opened by Anmelden is dismissed so it does not
        // cover the next page.
        for (page in listOf(2, 3)) {
            val holder = (DepotsUi.depots(main, page).binding!!.pager.adapter as DepotsPageAdapter).getFragment(page)!!
            val landing = holder.childFragmentManager.findFragmentByTag("DepotLandingFragment")!!.requireView()
            // Empty strings are dropped because texts also collects TextViews that are shown but
            // empty.
            assertEquals(listOf("Mit Google anmelden", "Anmelden", "Registrieren"), texts(landing).filter { it.isNotEmpty() })
            UserSteps.tap(landing, "Anmelden", 1000)
            (main.supportFragmentManager.findFragmentByTag("LoginBottomSheetFragment") as DialogFragment).dismiss()
            AppStart.idle(500)
        }
    }

    /** The Depots toolbar's Hilfe opens the shown page's help page (remote config names the API server's). */
    @Test
    fun depotsToolbarHelpOpensTheShownPagesHelp() {
        val main = AppStart.mainScreen()
        val app = RuntimeEnvironment.getApplication()
        // Registers an activity with an https VIEW filter so that the help link resolves to it and
        // is recorded as a started activity.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https")
        })
        // withIndex pairs page indices 0 to 4 with their expected help suffix; page 2, for
        // example, expects .../finapi_faq_depot_holder_web_depot.
        for ((page, help) in listOf("general", "custom_securities_overview", "holder_web_depot", "general", "general").withIndex()) {
            DepotsUi.depots(main, page)
            // takeIf turns a hidden Hilfe item into null, so the assertion fails on every page
            // where the item is not visible.
            assertEquals("Hilfe", main.binding.toolbar.menu.findItem(R.id.action_view).takeIf { it.isVisible }?.title?.toString())
            main.binding.toolbar.menu.performIdentifierAction(R.id.action_view, 0)
            // nextStartedActivity removes the intent it returns, so each iteration sees only its
            // own launch.
            assertEquals("https://${AppStart.server.host()}/api/help/finapi_faq_depot_$help", shadowOf(app).nextStartedActivity?.dataString)
        }
    }

    /** The welcome panel over the linked depots comes back after a plain close, not after one with "don't show again". */
    @Test
    fun welcomePanelStaysAwayFromTheNextStartOnlyWhenDontShowAgainWasTicked() {
        // The panel lives in the linked-depots overview on page 0, below the depots fragment's
        // child fragments.
        fun panel(main: MainActivity) =
            all(DepotsUi.depots(main, 0).childFragmentManager).filterIsInstance<DepotCustomOverviewFragment>().single().binding.secondPanel
        var main = AppStart.mainScreen()
        assertEquals(View.VISIBLE, panel(main).visibility)
        DepotsUi.tap(main, main.getString(R.string.depot_overview_welcome))
        assertEquals(View.GONE, panel(main).visibility)
        // A new main screen stands for the next start; after the plain close above, the panel must
        // show again.
        main = AppStart.mainScreen()
        assertEquals(View.VISIBLE, panel(main).visibility)
        // Ticks "don't show again" before closing, so that this close is the one whose choice must
        // last into the next main screen.
        DepotsUi.tap(main, main.getString(R.string.depot_overview_welcome_dont_show))
        DepotsUi.tap(main, main.getString(R.string.depot_overview_welcome))
        assertEquals(View.GONE, panel(AppStart.mainScreen()).visibility)
    }

    /** The Broker page: the built-in brokerage landing with the texts remote config gives it, or the alternative broker page. */
    @Test
    fun brokerTabShowsTheBrokerageLandingOrTheAlternativeBrokerPage() {
        val config = FirebaseRemoteConfig.getInstance()
        // The defaults are set before the main screen is built, so the landing shows them.
        config.setDefaultsAsync(mapOf("activity_brokerage_entry_title" to "Ihr Broker", "activity_brokerage_entry_button_title" to "Depot eröffnen"))
        var main = AppStart.mainScreen()
        var broker = DepotsUi.depots(main, 4)
        val landing = all(broker.childFragmentManager).filterIsInstance<BrokerageLandingFragment>().single()
        assertTrue(texts(landing.requireView()).toString(), texts(landing.requireView()).containsAll(listOf("Ihr Broker", "Depot eröffnen")))
        // The link points at the test server, so the web view's last loaded URL can be compared
        // with it exactly.
        val url = "https://${AppStart.server.host()}/api/integrations?instrumentName=Broker"
        try {
            // With alt_broker_link set, a new main screen must show a WebViewFragment on page 4
            // instead of the landing.
            config.setDefaultsAsync(mapOf("alt_broker_link" to url))
            main = AppStart.mainScreen()
            broker = DepotsUi.depots(main, 4)
            val page = all(broker.childFragmentManager).filterIsInstance<WebViewFragment>().single()
            assertEquals(url, shadowOf(DepotsUi.views(page.requireView()).filterIsInstance<WebView>().single()).lastLoadedUrl)
        } finally {
            // Runs even when an assertion fails, so the link set above does not remain for later
            // tests in the same process.
            config.setDefaultsAsync(mapOf("alt_broker_link" to ""))
        }
    }

    /** The brokerage landing's texts lead to the broker pages of their dealer link types; choosing a broker asks a logged-out user to log in. */
    @Test
    fun brokerageLandingButtonsOpenTheirBrokerPages() {
        val config = FirebaseRemoteConfig.getInstance()
        // Each key's default is its own suffix, so activity_brokerage_entry_button_title is shown
        // as "button_title" and can be tapped by that text.
        val keys = listOf("text_1_new", "button_more_info", "button_title", "asterisk", "text_3").map { "activity_brokerage_entry_$it" }
        config.setDefaultsAsync(keys.associateWith { it.substringAfterLast("entry_") })
        try {
            val main = AppStart.mainScreen()
            val landing = all(DepotsUi.depots(main, 4).childFragmentManager).filterIsInstance<BrokerageLandingFragment>().single()
            // Two texts lead to the same Geldanlage page; the assertion message names the tapped
            // text when a URL differs.
            for ((text, page) in listOf("text_1_new" to "Brokeruebersicht", "button_more_info" to "Geldanlage", "button_title" to "Geldanlage", "asterisk" to "Kundenservice")) {
                DepotsUi.tap(main, text)
                val web = all(main.supportFragmentManager).filterIsInstance<app.brokerage.BrokerageWebViewFragment>().single()
                assertEquals(text, "https://${AppStart.server.host()}/api/integrations?instrumentName=$page",
                    shadowOf(DepotsUi.views(web.requireView()).filterIsInstance<WebView>().single()).lastLoadedUrl)
                // Going back closes the broker web page so that the landing is on top again for
                // the next tap.
                main.onBackPressed()
                AppStart.idle(1000)
            }
            // After four rounds of opening and closing pages, the landing must still be resumed.
            assertTrue(landing.isResumed)
            DepotsUi.tap(main, "text_3")
            assertTrue(main.supportFragmentManager.findFragmentByTag("LoginBottomSheetFragment") != null)
        } finally {
            // Resets every key set above to an empty string.
            config.setDefaultsAsync(keys.associateWith { "" })
        }
    }

    /**
     * Logged out, the pushes tab first shows an activation sheet whose button opens the alerts
     * pager. Its third tab, at index 2, must hold a login fragment somewhere among the pager's
     * nested fragments.
     */
    @Test
    fun pushesTabShowsTheAlertsPagerWithLoginWhenLoggedOut() {
        val main = AppStart.mainScreen()
        tab(main, R.id.bottom_nav_pushes)
        val sheet = main.supportFragmentManager.findFragmentByTag("ActivateSolreMexBottomSheetFragment") as ActivateSolreMexBottomSheetFragment
        sheet.binding!!.button.performClick()
        AppStart.idle(2000)
        val alerts = all(main.supportFragmentManager).filterIsInstance<SolreMexMainFragment>().single()
        alerts.binding!!.tabLayout.getTabAt(2)!!.select()
        AppStart.idle(2000)
        // Prints the window's texts to the test output.
        println("PUSHES " + texts(main.window.decorView))
        // When no login fragment is found, the failure message lists all nested fragments.
        assertTrue(all(alerts.childFragmentManager).toString(), all(alerts.childFragmentManager).any { it is SolreMexLoginFragment })
    }
}
