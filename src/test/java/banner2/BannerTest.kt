package banner2

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.search.PartnerSearchFragment
import app.webview.HsbcBannerView
import app.webview.HsbcIntegrationWebViewFragment
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps
import home.HomeTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The banners of the server's definitions (tags and integration tags), reached from the main screen. */
@RunWith(RobolectricTestRunner::class)
class BannerTest {
    private fun all(v: View) = UserSteps.views(v)

    private fun texts(v: View) = UserSteps.texts(v)

    private fun fragments(a: FragmentActivity) = UserSteps.all(a.supportFragmentManager)

    private fun homeList(main: FragmentActivity) =
        all(fragments(main).first { it is HomeTabFragment }.requireView()).first { it is RecyclerView } as RecyclerView

    /** Scrolls the list to the row showing [name] and taps it. */
    private fun tapRow(list: RecyclerView, name: String) {
        val label = (0 until list.adapter!!.itemCount).firstNotNullOf { p ->
            list.scrollToPosition(p); AppStart.idle(100)
            all(list).firstOrNull { it is TextView && it.text.toString() == name && it.isShown }
        }
        all(generateSequence(label) { it.parent as? View }.first { it.parent === list }).first { it.hasOnClickListeners() }.performClick()
        AppStart.idle(4000)
    }

    private fun page(path: String) = "https://${AppStart.server.host()}/api/$path"

    private fun banner(main: FragmentActivity) = main.supportFragmentManager.findFragmentByTag("Banner_FullbarBannerFragment") as BannerFragment?

    /** The home feed shows the full-width banner (the ZERO button stays above it), which a touch opens; closed, it stays away on the next start. */
    @Test
    fun homeShowsTheFullbarBannerUntilClosed() {
        val main = AppStart.mainScreen().also { AppStart.idle(2000) }
        // The device has a browser for the banner's page.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https")
        })
        val view = banner(main)!!.requireView()
        assertEquals(listOf("Jetzt Depot eröffnen: 0 € Ordergebühr"), texts(view))
        UserSteps.touch(view).also { AppStart.idle(100) }
        assertEquals(page("banner/501"), shadowOf(main).nextStartedActivity.dataString)
        all(view).first { it is ImageButton }.performClick()
        AppStart.idle(500)
        assertNull(banner(main))
        assertNull(banner(AppStart.mainScreen().also { AppStart.idle(2000) }))
    }

    /** The home feed's last row is the "Home" section's banner-tag row: one of its titles, linking to its page. */
    @Test
    fun homeFeedEndsWithTheBannerTagRow() {
        val main = AppStart.mainScreen().also { AppStart.idle(2000) }
        val rv = homeList(main)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        AppStart.idle(1000)
        val row = (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }.filterIsInstance<BannerTagViewHolder>().single()
        assertTrue(texts(row.itemView).toString(), row.binding.label.text.toString() in listOf("ETF-Sparplan ab 25 € im Monat", "Depot eröffnen und 0 € Ordergebühr zahlen"))
        row.itemView.performClick()
        assertEquals(page("banner/502"), shadowOf(main).nextStartedActivity.dataString)
    }

    /** A share's detail shows the partner bank's banner below its first fact; it opens the partner page for the share. */
    @Test
    fun partnerBankBannerOpensItsPageForTheShare() {
        val main = AppStart.mainScreen()
        tapRow(homeList(main), "Siemens AG")
        val list = all(fragments(main).first { it is app.fragments.ShareCalrolinFragment }.requireView()).first { it is RecyclerView } as RecyclerView
        val bannerView = (0 until list.adapter!!.itemCount).firstNotNullOf { list.scrollToPosition(it); AppStart.idle(100); all(list).filterIsInstance<HsbcBannerView>().firstOrNull() }
        assertEquals(listOf("Optionsscheine und Zertifikate von HSBC"), texts(bannerView))
        bannerView.performClick()
        AppStart.idle(2000)
        val partner = fragments(main).filterIsInstance<HsbcIntegrationWebViewFragment>().single()
        assertEquals(page("integrations?integration=4&type=0&id=DE0007236101&instrumentName=Siemens%20AG"), partner.requireArguments().getString("url"))
        assertTrue(shadowOf(partner.binding!!.webView).lastLoadDataWithBaseURL.data.contains("<h1>Siemens AG</h1>"))
    }

    /** The search screen shows the search banner, which opens its page. */
    @Test
    fun searchScreenShowsTheSearchBanner() {
        val main = AppStart.mainScreen()
        generateSequence(all(main.window.decorView).first { it is TextView && it.text.toString() == "Suche" }) { it.parent as? View }.first { it.isClickable }.performClick()
        AppStart.idle(3000)
        val container = fragments(main).filterIsInstance<PartnerSearchFragment>().single().binding!!.containerLayout
        assertTrue(texts(container).toString(), "Wertpapiere ab 0 € handeln" in texts(container))
        container.getChildAt(0).performClick()
        assertEquals(page("banner/503"), shadowOf(main).nextStartedActivity.dataString)
    }
}
