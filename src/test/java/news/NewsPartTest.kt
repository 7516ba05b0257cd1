package news

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.search.PartnerSearchFragment
import app.web.ZeroLandingFragment
import de.oblefen.net.loading.AppStart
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** News, search and the partner areas, reached from the main screen as a user does. */
@RunWith(RobolectricTestRunner::class)
class NewsPartTest {
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { v.isShown })

    private fun find(v: View, text: String): View? =
        if (v is TextView && v.text.toString() == text && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    private fun tap(root: View, text: String) {
        generateSequence(find(root, text) ?: error("no '$text' in ${texts(root)}")) { it.parent as? View }
            .first { it.isClickable }.performClick()
        AppStart.idle(3000)
    }

    private fun shown(main: androidx.fragment.app.FragmentActivity): List<androidx.fragment.app.Fragment> =
        main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filter { it.isVisible }

    @Test
    fun toolbarSearchListsTheServersInstrumentsForATermAndOpensOne() {
        val main = AppStart.mainScreen()
        tap(main.window.decorView, "Search")
        val search = shown(main).filterIsInstance<PartnerSearchFragment>().single()
        search.binding!!.searchField.setText("bay")
        AppStart.idle(3000)
        assertTrue(texts(search.requireView()).toString(), texts(search.requireView()).contains("Bayer AG"))
        tap(search.requireView(), "Bayer AG")
        val detail = shown(main).filterIsInstance<MainDetailInstrumentFragment>().single()
        assertEquals("Bayer AG", detail.instrument.baseData.name)
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun newsTab(main: androidx.fragment.app.FragmentActivity): View {
        tap(main.window.decorView, "News")
        return shown(main).filterIsInstance<TabChipSelector>().single().requireView()
    }

    /** The list row that shows [headline]. */
    private fun row(list: View, headline: String): View =
        generateSequence(find(list, headline) ?: error("no '$headline' in ${texts(list)}")) { it.parent as? View }.first { it.parent is RecyclerView }

    private fun article(detail: NewsDetailMainFragment): String? =
        shadowOf(views(detail.selectedFragment!!.requireView()).filterIsInstance<WebView>().single()).lastLoadDataWithBaseURL?.data

    @Test
    fun newsTabDrawsTheServersNewsAndPagesToItsVideos() {
        val news = newsTab(AppStart.mainScreen())
        assertTrue(row(news, "DAX schliesst fester").height > 0)
        assertTrue(row(news, "Bayer mit neuer Studie").height > 0)
        tap(news, "Videos")
        assertTrue(texts(news).toString(), texts(news).containsAll(listOf("Bayer im Check", "Siemens Analyse")))
        assertTrue(find(news, "DAX schliesst fester") == null)
    }

    @Test
    fun newsItemOpensItsArticleAndSwipesToTheNext() {
        val main = AppStart.mainScreen()
        tap(newsTab(main), "DAX schliesst fester")
        val detail = shown(main).filterIsInstance<NewsDetailMainFragment>().single()
        assertTrue(article(detail)!!.contains("Der DAX gewinnt zum Handelsschluss deutlich."))
        val pager = detail.binding!!.pager
        pager.beginFakeDrag()
        repeat(10) { pager.fakeDragBy(-pager.width / 10f); AppStart.idle(100) }
        pager.endFakeDrag()
        AppStart.idle(2000)
        assertTrue(texts(detail.selectedFragment!!.requireView()).contains("Bayer mit neuer Studie"))
        assertTrue(article(detail)!!.contains("Bayer legt neue Studiendaten vor."))
    }

    @Test
    fun bookmarkAfterLoginIsKeptAndListed() {
        val main = AppStart.mainScreen()
        val cipher = StringCipher()
        AppStart.server.users[cipher.encrypt("bea@example.de")] = JsonObject().apply {
            addProperty("UserID", 8); addProperty("EMail", cipher.encrypt("bea@example.de")); addProperty("Password", cipher.encrypt("geheim123"))
        }
        val news = newsTab(main)
        fun star() = views(row(news, "Bayer mit neuer Studie")).filterIsInstance<MaterialButton>().single().performClick()
        // Logged out, the star asks to log in first.
        star()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.idle(1000)
        val form = (main.supportFragmentManager.findFragmentByTag("LoginBottomSheetFragment") as BiometricDialog).loginBinding!!
        form.emailInput.setText("bea@example.de")
        form.passwordInput.setText("geheim123")
        form.submitButton.performClick()
        AppStart.idle(3000)
        star()
        AppStart.idle(500)
        tap(news, "Merkliste")
        assertTrue(texts(news).toString(), texts(news).contains("Bayer mit neuer Studie"))
        assertTrue(find(news, "DAX schliesst fester") == null)
    }

    @Test
    fun zeroTabShowsThePartnerLandingWithoutThePartnerApp() {
        val main = AppStart.mainScreen()
        // No partner-broker app is installed, so the ZERO tab opens the in-app area.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tap(main.window.decorView, "ZERO")
        assertTrue(shown(main).any { it is ZeroLandingFragment })
    }
}
