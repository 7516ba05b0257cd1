package news

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.search.PartnerSearchFragment
import app.web.ZeroLandingFragment
import de.oblefen.net.loading.AppStart
import ui.tabs.TabChipSelector
import org.junit.Assert.assertTrue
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
    fun toolbarSearchListsTheServersInstrumentsForATerm() {
        val main = AppStart.mainScreen()
        tap(main.window.decorView, "Search")
        val search = shown(main).filterIsInstance<PartnerSearchFragment>().single()
        search.binding!!.searchField.setText("bay")
        AppStart.idle(3000)
        assertTrue(texts(search.requireView()).toString(), texts(search.requireView()).contains("Bayer AG"))
    }

    @Test
    fun newsTabLoadsTheServersNews() {
        val main = AppStart.mainScreen()
        tap(main.window.decorView, "News")
        val news = shown(main).filterIsInstance<TabChipSelector>().single().newsViewModel.news.value.orEmpty()
        assertTrue(news.toString(), news.any { it.headline == "DAX schliesst fester" })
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
