/*
 * Drives the app under Robolectric the way a user would, starting from AppStart.mainScreen(),
 * which each test calls for itself. Taps and text lookups go through UserSteps, and AppStart.idle
 * lets posted work and server replies finish before anything is read. The private helpers find
 * views and fragments: shown() lists the visible fragments, views() flattens a view tree, and
 * row() climbs from a headline to its list row. Results are checked against the data held by
 * AppStart.server, against intents the activity started and against stored preferences. One test
 * changes the default time zone and restores it in a finally block.
 */
package news

import android.view.View
import android.view.ViewGroup
import app.search.PartnerSearchFragment
import app.web.BiometricAuthCallback
import app.web.ZeroHolderFragment
import app.web.ZeroLandingFragment
import app.web.ZeroLoginFragment
import app.web.ZeroWebViewFragment
import app.actions.BisonCredentialsStore
import app.actions.PrefsStore
import app.support.BisonLoginFragment
import app.support.BisonMainFragment
import app.support.BisonWebViewFragment
import android.net.Uri
import android.webkit.WebResourceRequest
import crypto.AesCrypto
import de.oblefen.net.solremex.UserSteps
import mellenor.MelleNorDialog
import org.koin.java.KoinJavaComponent
import org.robolectric.shadows.ShadowDialog
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import de.oblefen.net.loading.AppStart
import de.oblefen.net.R
import ui.tabs.TabChipSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import account.deletion.BiometricDialog
import android.app.AlertDialog
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.actions.StringCipher
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import instrument.detail.MainDetailInstrumentFragment
import news.detail.NewsDetailMainFragment
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** News, search and the partner areas, reached from the main screen as a user does. */
@RunWith(RobolectricTestRunner::class)
class NewsPartTest {
    private fun texts(v: View) = UserSteps.texts(v)

    private fun find(v: View, text: String) = UserSteps.find(v, text)

    private fun tap(root: View, text: String) = UserSteps.tap(root, text, 3000)

    /**
     * Looks only one level down: the activity's fragments plus their direct children, so a
     * fragment nested two managers deep is missed. Fragment.isVisible drops any fragment that is
     * hidden or has no attached, visible view, and the callers' single() then fails if two visible
     * fragments share a type.
     */
    private fun shown(main: androidx.fragment.app.FragmentActivity): List<androidx.fragment.app.Fragment> =
        main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filter { it.isVisible }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // a phone's screen: the results below the search banner
    fun toolbarSearchListsTheServersInstrumentsForATermAndOpensOne() {
        val main = AppStart.mainScreen()
        tap(main.window.decorView, "Suche")
        val search = shown(main).filterIsInstance<PartnerSearchFragment>().single()
        // Setting the text directly stands in for typing, and the 3 s idle lets the results for
        // "bay" arrive before the texts are read.
        search.binding!!.searchField.setText("bay")
        AppStart.idle(3000)
        // The list's texts are the failure message, so a miss shows what was listed instead.
        assertTrue(texts(search.requireView()).toString(), texts(search.requireView()).contains("Bayer AG"))
        tap(search.requireView(), "Bayer AG")
        val detail = shown(main).filterIsInstance<MainDetailInstrumentFragment>().single()
        assertEquals("Bayer AG", detail.instrument.baseData.name)
    }

    /**
     * Depth-first and pre-order: a parent comes before its children, and a view that is not a
     * ViewGroup yields only itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun newsTab(main: androidx.fragment.app.FragmentActivity): View {
        tap(main.window.decorView, "News")
        // single() requires exactly one visible TabChipSelector, so the News tap must have shown
        // the selector once.
        return shown(main).filterIsInstance<TabChipSelector>().single().requireView()
    }

    /** The list row that shows [headline]. */
    private fun row(list: View, headline: String): View =
        generateSequence(find(list, headline) ?: error("no '$headline' in ${texts(list)}")) { it.parent as? View }.first { it.parent is RecyclerView }

    /**
     * Returns the data last passed to the page's only WebView through loadDataWithBaseURL; if the
     * page was loaded another way, this gives null and the callers' !! fails.
     */
    private fun article(detail: NewsDetailMainFragment): String? =
        shadowOf(views(detail.selectedFragment!!.requireView()).filterIsInstance<WebView>().single()).lastLoadDataWithBaseURL?.data

    /** The selected tab tapped again goes back to the first tab: only Nachrichten is marked, and its news are listed. */
    @Test
    fun theSelectedTabTappedAgainMarksOnlyTheFirstTab() {
        val news = newsTab(AppStart.mainScreen())
        repeat(2) { news.findViewById<View>(R.id.tab3).performClick(); AppStart.idle(3000) } // Videos, twice
        val row = news.findViewById<ViewGroup>(R.id.tabs_row)
        // Joins the texts of every selected chip in the tabs row. The expected list of exactly one
        // "Nachrichten" also proves that no other chip is marked: a Videos chip still selected
        // would add a second entry.
        assertEquals(listOf("Nachrichten"), (0 until row.childCount).map { row.getChildAt(it) }.filter { it.isSelected }.flatMap(::texts))
        assertTrue(texts(news).toString(), "DAX schliesst fester" in texts(news))
    }

    @Test
    fun newsTabDrawsTheServersNewsAndPagesToItsVideos() {
        val main = AppStart.mainScreen()
        val news = newsTab(main)
        // A height above zero shows the row was laid out, not merely present in the view tree.
        assertTrue(row(news, "DAX schliesst fester").height > 0)
        assertTrue(row(news, "Bayer mit neuer Studie").height > 0)
        tap(news, "Videos")
        assertTrue(texts(news).toString(), texts(news).containsAll(listOf("Aktuelle Videos", "Bayer im Check", "Siemens Analyse")))
        // find returns null once the list has paged away from the news rows.
        assertTrue(find(news, "DAX schliesst fester") == null)
        // A finger on a video's title plays it: its URL goes to the app that opens it.
        UserSteps.touch(find(news, "Siemens Analyse")!!)
        AppStart.idle(500)
        // nextStartedActivity returns and removes the next intent the activity started, so the
        // check sees only the intent started by this touch.
        assertEquals("https://news-portal.example/videos/siemens-analyse.mp4", shadowOf(main).nextStartedActivity?.dataString)
    }

    @Test
    fun newsItemOpensItsArticleAndSwipesToTheNext() {
        val main = AppStart.mainScreen()
        tap(newsTab(main), "DAX schliesst fester")
        val detail = shown(main).filterIsInstance<NewsDetailMainFragment>().single()
        assertTrue(article(detail)!!.contains("Der DAX gewinnt zum Handelsschluss deutlich."))
        // A link in the article opens in the browser tab.
        val web = views(detail.selectedFragment!!.requireView()).filterIsInstance<WebView>().single()
        // Calling the client's shouldOverrideUrlLoading directly stands in for a tap on a link in
        // the article.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://www.example.org/bericht")
        AppStart.idle(1000)
        assertEquals("www.example.org", shadowOf(main).nextStartedActivity?.data?.host)
        val pager = detail.binding!!.pager
        // Ten drags of a tenth of the pager's width each, all to the left, add up to one full
        // page, with an idle after each step so the pager keeps up.
        pager.beginFakeDrag()
        repeat(10) { pager.fakeDragBy(-pager.width / 10f); AppStart.idle(100) }
        pager.endFakeDrag()
        AppStart.idle(2000)
        assertTrue(texts(detail.selectedFragment!!.requireView()).contains("Bayer mit neuer Studie"))
        assertTrue(article(detail)!!.contains("Bayer legt neue Studiendaten vor."))
    }

    /** The toolbar's share item (the one the main screen shows there) hands an article, and an instrument, to the system's chooser. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun toolbarShareSendsTheArticleAndTheInstrument() {
        val main = AppStart.mainScreen()
        fun shared(): String? {
            val item = main.binding.toolbar.menu.findItem(0x7f0a045f)
            // Because the check sits inside the helper, each share first asserts that the item is
            // visible.
            assertTrue(item.isVisible)
            main.binding.toolbar.menu.performIdentifierAction(item.itemId, 0)
            val chooser = shadowOf(main).nextStartedActivity
            // If no activity was started, this assertion fails first, so the unguarded call on the
            // next line never sees null.
            assertEquals(android.content.Intent.ACTION_CHOOSER, chooser?.action)
            // The chooser wraps the real share intent in EXTRA_INTENT, and the text to share is
            // read from that inner intent.
            return chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TEXT)
        }
        tap(newsTab(main), "Gold auf Rekordkurs")
        // The shared text is the title, a blank line and then the link.
        assertEquals("Gold auf Rekordkurs\n\nhttps://news-portal.example/nachricht/gold-auf-rekordkurs", shared())
        // The article's other toolbar item hides its banner (a click no branch takes returns false).
        val banner = main.binding.toolbar.menu.findItem(0x7f0a04cd)
        assertTrue(banner.isVisible && banner.title == "Banner ausblenden")
        // performIdentifierAction returns true only when the item's action was handled.
        assertTrue(main.binding.toolbar.menu.performIdentifierAction(banner.itemId, 0))
        // Closes the article so that the search is opened from the main screen.
        main.onBackPressed()
        AppStart.idle(1000)
        tap(main.window.decorView, "Suche")
        val search = shown(main).filterIsInstance<PartnerSearchFragment>().single()
        search.binding!!.searchField.setText("bay")
        AppStart.idle(3000)
        tap(search.requireView(), "Bayer AG")
        assertEquals("Bayer AG\n\nhttps://markets.example/aktien/bayer-ag", shared())
    }

    /** An article that names instruments shows them in the banner under it, until the toolbar's Banner ausblenden removes it. */
    @Test
    fun articleBannerShowsItsInstrumentsUntilTheToolbarRemovesIt() {
        val main = AppStart.mainScreen()
        tap(newsTab(main), "Bayer mit neuer Studie")
        fun banner() = main.supportFragmentManager.findFragmentByTag("Banner_NewsDetailsBannerFragment")
        // The lambda gives null until the banner fragment's view is shown and lists Bayer AG.
        AppStart.until { banner()?.view?.takeIf { it.isShown && "Bayer AG" in texts(it) } }
        main.binding.toolbar.menu.performIdentifierAction(R.id.action_remove_news_banner, 0)
        // findFragmentByTag giving null means the banner fragment was removed from the manager,
        // not just hidden.
        assertEquals(null, banner())
    }

    @Test
    fun bookmarkAfterLoginIsKeptAndListed() {
        val main = AppStart.mainScreen()
        val cipher = StringCipher()
        // The user is keyed by the e-mail encrypted with this cipher instance, and the e-mail and
        // password fields are encrypted the same way.
        AppStart.server.users[cipher.encrypt("bea@example.de")] = JsonObject().apply {
            addProperty("UserID", 8); addProperty("EMail", cipher.encrypt("bea@example.de")); addProperty("Password", cipher.encrypt("geheim123"))
        }
        val news = newsTab(main)
        // Each row is expected to hold exactly one MaterialButton, the star.
        fun star() = views(row(news, "Bayer mit neuer Studie")).filterIsInstance<MaterialButton>().single().performClick()
        // Logged out, the star asks to log in first.
        star()
        // Confirms the log-in prompt the first star tap raised.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.idle(1000)
        // The cast fails if the fragment under this tag is not a BiometricDialog.
        val form = (main.supportFragmentManager.findFragmentByTag("LoginBottomSheetFragment") as BiometricDialog).loginBinding!!
        form.emailInput.setText("bea@example.de")
        form.passwordInput.setText("geheim123")
        form.cancelButton.performClick() // the login button (the one the binding enables)
        AppStart.idle(3000)
        // Now logged in, the second tap sets the bookmark.
        star()
        AppStart.idle(500)
        tap(news, "Merkliste")
        assertTrue(texts(news).toString(), texts(news).contains("Bayer mit neuer Studie"))
        assertTrue(find(news, "DAX schliesst fester") == null)
    }

    @Test
    fun articleBookmarkedFromTheToolbarIsInTheMerkliste() {
        val main = AppStart.mainScreen()
        AppStart.logIn(main, "cleo@example.de")
        tap(newsTab(main), "Bayer mit neuer Studie")
        // The long idle lets the article load before the toolbar's bookmark item is looked up.
        AppStart.idle(6000)
        val menu = main.binding.toolbar.menu
        assertTrue(menu.findItem(R.id.toolbar_bookmark).isVisible)
        menu.performIdentifierAction(R.id.toolbar_bookmark, 0)
        main.onBackPressed() // the back key, which closes the article (the dispatcher's own fallback skips the app's onBackPressed)
        val news = newsTab(main)
        tap(news, "Merkliste")
        assertTrue(texts(news).toString(), texts(news).contains("Bayer mit neuer Studie"))
    }

    private fun prefs() = KoinJavaComponent.get<PrefsStore>(PrefsStore::class.java)

    /** The request a page in [view] makes, as the web view hands it to its client. */
    private fun pageRequest(url: String) = object : WebResourceRequest {
        // Only the URL carries data. The other answers describe a plain GET with no headers, no
        // gesture and not for the main frame, as when a loaded page fetches something itself.
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun zeroTabLogsInThroughThePartnersLoginPageOnTheServer() {
        val main = AppStart.mainScreen()
        // No partner-broker app is installed, so the ZERO tab opens the in-app area.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tap(main.window.decorView, "ZERO")
        val holder = shown(main).filterIsInstance<ZeroHolderFragment>().single()
        // Before the log-in, the landing screen is the holder's only child fragment.
        assertTrue(holder.childFragmentManager.fragments.single() is ZeroLandingFragment)
        tap(holder.requireView(), "Anmelden")
        // The form is looked up on the activity's fragment manager, not among the holder's
        // children.
        val form = (main.supportFragmentManager.findFragmentByTag("ZeroLoginFragment") as ZeroLoginFragment).binding!!
        form.emailInput.setText("dora@example.de")
        form.passwordInput.setText("geheim123")
        form.signInButton.performClick()
        AppStart.idle(2000)
        val web = holder.childFragmentManager.fragments.filterIsInstance<ZeroWebViewFragment>().single().binding!!.webView!!
        // lastLoadedUrl is the URL last passed to loadUrl, and its host comes from
        // AppStart.server.
        assertEquals("https://${AppStart.server.host()}/zero/login", shadowOf(web).lastLoadedUrl)
        // Logged in, the partner's page asks for its session; the client keeps the login (password encrypted).
        shadowOf(web).webViewClient.shouldInterceptRequest(web, pageRequest("https://${AppStart.server.host()}/zero/api/session"))
        AppStart.idle(500)
        // The empty default makes a missing key fail the comparison with "" rather than with null.
        assertEquals("dora@example.de", prefs().getString("zero_username", ""))
        // Decrypting the stored value must give back the typed password.
        assertEquals("geheim123", KoinJavaComponent.get<AesCrypto>(AesCrypto::class.java).decrypt("dora@example.de", prefs().getString("zero_password", "")))
    }

    @Test
    fun zeroTabKeepsItsScreenWhenAFingerprintDoesNotMatch() {
        val main = AppStart.mainScreen()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tap(main.window.decorView, "ZERO")
        val holder = shown(main).filterIsInstance<ZeroHolderFragment>().single()
        val landing = holder.childFragmentManager.fragments.single()
        // The prompt stays open after a failed match; only its final result moves the screen on.
        BiometricAuthCallback(holder, "dora@example.de", "geheim123").onAuthenticationFailed()
        AppStart.idle(500)
        // === demands the same fragment instance, so a freshly created landing screen would also
        // fail.
        assertTrue(holder.childFragmentManager.fragments.single() === landing)
    }

    @Test
    fun kryptoTabLogsTheCryptoPartnerInAgainstTheServer() {
        val main = AppStart.mainScreen()
        tap(main.window.decorView, "Krypto")
        val bison = shown(main).filterIsInstance<BisonMainFragment>().single()
        tap(bison.requireView(), "Anmelden")
        val login = bison.childFragmentManager.fragments.filterIsInstance<BisonLoginFragment>().single()
        login.formBinding!!.editText.setText("carla")
        // The first MaterialButton labelled Anmelden is taken, since the form may hold other
        // buttons.
        views(login.requireView()).filterIsInstance<MaterialButton>().first { it.text == "Anmelden" }.performClick()
        AppStart.idle(3000)
        assertTrue(bison.childFragmentManager.fragments.toString(), bison.childFragmentManager.fragments.any { it is BisonWebViewFragment && it.isVisible })
        val stored = KoinJavaComponent.get<BisonCredentialsStore>(BisonCredentialsStore::class.java).loadCredentials()!!
        assertEquals("carla", stored.userName)
        // The stored client token must equal the one AppStart.server keeps under this key.
        assertEquals(AppStart.server.partnerTokens["carla/a1b2c3d4e5f60718"], stored.clientToken)
    }

    /** The start tasks run 5 s (wall clock) after the main screen opens. */
    private fun startupTasksRun() {
        // Six seconds of wall clock covers the 5 s delay with one second to spare.
        val end = System.currentTimeMillis() + 6000
        while (System.currentTimeMillis() < end) {
            // Real time passes in the sleep, and the idle lets the posted work run.
            Thread.sleep(50)
            AppStart.idle(100)
        }
    }

    @Test
    fun tipOfTheDayShowsAtTheNextStartWhenDue() {
        val zone = TimeZone.getDefault()
        // A tip is due after 8 am; this zone puts the test's now at noon.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).hour)))
        // The finally block restores the zone even when an assertion fails.
        try {
            // The first start offers the push alerts instead.
            AppStart.mainScreen()
            startupTasksRun()
            // getShownDialogs keeps every dialog shown during this test across the restarts, so
            // none may be a tip after the first start.
            assertTrue(ShadowDialog.getShownDialogs().none { it is MelleNorDialog })
            AppStart.mainScreen()
            startupTasksRun()
            // single() requires exactly one tip after the second start.
            val tip = ShadowDialog.getShownDialogs().filterIsInstance<MelleNorDialog>().single()
            assertTrue(tip.isShowing)
            assertTrue(texts(tip.binding.root).toString(), texts(tip.binding.root).any { it.startsWith("Mit der Suche") || it.startsWith("Merken Sie sich") })
            // Shown today, it is not due again at the next start.
            tip.dismiss()
            AppStart.mainScreen()
            startupTasksRun()
            // The dismissed tip stays in the shown list, so a count of one means the third start
            // showed no new tip.
            assertEquals(1, ShadowDialog.getShownDialogs().count { it is MelleNorDialog })
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
