package home

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import de.oblefen.net.loading.AppStart
import de.oblefen.net.solremex.UserSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pager.MainDetailPagerAdapter

/** The tabs of a share's detail, opened from the main screen: each shows the server's rows for the share. */
@RunWith(RobolectricTestRunner::class)
class ShareTabsTest {
    private fun all(v: View) = UserSteps.views(v)

    private fun texts(v: View) = UserSteps.texts(v)

    private fun fragments(a: FragmentActivity) = UserSteps.all(a.supportFragmentManager)

    /** Taps Bayer AG in the home list; returns the detail it opens. */
    private fun openBayer(main: FragmentActivity): Fragment {
        val rv = all(fragments(main).first { it is HomeTabFragment }.requireView()).first { it is RecyclerView } as RecyclerView
        rv.scrollToPosition(3)
        AppStart.idle(500)
        all((0 until rv.childCount).map { rv.getChildAt(it) }.first { "Bayer AG" in texts(it) }).first { it.hasOnClickListeners() }.performClick()
        AppStart.idle(2000)
        return fragments(main).first { it is instrument.detail.MainDetailInstrumentFragment }
    }

    /**
     * Turns the detail's pager to the tab [title] and idles until the texts of that page's rows, scrolled through, satisfy
     * [done] (20 s at most); returns them. The page is set without the tab's smooth scroll, after which Robolectric
     * sometimes leaves the new page's list unlaid.
     */
    private fun rows(detail: Fragment, title: String? = null, done: (List<String>) -> Boolean): List<String> {
        val pager = all(detail.requireView()).first { it is ViewPager2 } as ViewPager2
        val tabs = all(detail.requireView()).first { it is TabLayout } as TabLayout
        title?.let { pager.setCurrentItem((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == title }, false) }
        val deadline = System.currentTimeMillis() + 20_000
        do {
            AppStart.idle(300)
            val rows = lists(detail).flatMap { list ->
                (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); AppStart.idle(100); texts(list) }
            }
            if (done(rows) || System.currentTimeMillis() > deadline) return rows
        } while (true)
    }

    /** The lists of the detail's current page. */
    private fun lists(detail: Fragment): List<RecyclerView> {
        val pager = all(detail.requireView()).first { it is ViewPager2 } as ViewPager2
        val page = (pager.adapter as MainDetailPagerAdapter).getFragment(pager.currentItem)?.view
        return page?.let(::all).orEmpty().filterIsInstance<RecyclerView>()
    }

    /** Each tab after the quote shows rows of the server's data for Bayer AG; the analysts' ratings read as the app names them. */
    @Test
    fun eachTabShowsTheSharesRows() {
        val expected = linkedMapOf("News" to listOf("Bayer mit neuer Studie"), "Daten" to listOf("Stammdaten", "Chemie"),
            "Dividenden" to listOf("2025e"), "Termine" to listOf("Hauptversammlung"), "Kursziele" to listOf("Bank C", "Hold", "Bank D", "Sell"),
            "Schätzungen" to listOf("Gewinn je Aktie"), "Bilanz" to listOf("Eigenkapital (Mio.)"), "Signale" to listOf("Kaufsignal"),
            "Videos" to listOf("Aktuelle Videos", "Bayer im Check"), "Peer Group" to listOf("Siemens AG"), "Aktionäre" to listOf("Streubesitz"))
        val detail = openBayer(AppStart.mainScreen())
        for ((title, shown) in expected) {
            val rows = rows(detail, title) { it.containsAll(shown) }
            assertTrue("$title: $rows", rows.containsAll(shown))
        }
    }

    /**
     * The quote tab, scrolled by a finger to its end, shows the share's chart, its exchanges (each with its price and
     * change) and its primary facts: each once, its name beside its value on one line.
     */
    @Test
    fun quoteTabScrollsToItsEndWithChartAndExchanges() {
        val detail = openBayer(AppStart.mainScreen())
        AppStart.idle(2000)
        val list = lists(detail).single()
        val rows = HashSet<List<String>>()
        val lines = HashSet<Boolean>()
        fun look() = (0 until list.childCount).map { list.getChildAt(it) }.forEach { row ->
            rows += texts(row).map(String::trim).filter(String::isNotEmpty)
            val (name, value) = listOf("KGV", "11,2").map { t -> all(row).firstOrNull { it is TextView && it.isShown && it.text.trim() == t } }
            if (name != null && value != null) lines += name.locationOnScreen()[1] == value.locationOnScreen()[1]
        }
        var offset = -1
        // Swiped on until a swipe no longer moves the list.
        while (list.computeVerticalScrollOffset() != offset) {
            look()
            offset = list.computeVerticalScrollOffset()
            list.scrollBy(0, 300)
            AppStart.idle(200)
        }
        assertTrue(rows.toString(), rows.flatten().containsAll(listOf("1 J", "Xetra", "Frankfurt")))
        // The exchange's one row: its price there in the share's currency and its change on the day.
        assertTrue(rows.toString(), rows.single { "Xetra" in it }.containsAll(listOf("27.41 EUR", "+0.39", "+1.44%")))
        assertEquals(rows.toString(), listOf(listOf("KGV", "11,2")), rows.filter { "11,2" in it })
        assertEquals(setOf(true), lines)
    }

    private fun View.locationOnScreen() = IntArray(2).also(::getLocationOnScreen)

    /** The balance tab's first year spinner picks the year whose figures its first column shows (and the list settles). */
    @Test
    fun balanceYearSpinnerChangesTheRows() {
        val detail = openBayer(AppStart.mainScreen())
        fun figure(n: String) = { t: String -> n in t.filter(Char::isDigit) }
        val latest = rows(detail, "Bilanz") { r -> r.any(figure("47637")) } // 2023's revenue beside 2022's
        assertTrue(latest.toString(), latest.any(figure("47637")) && latest.any(figure("50739")))
        val list = lists(detail).single().apply { scrollToPosition(0) }
        AppStart.idle(300)
        all(list).filterIsInstance<Spinner>().first().setSelection(0) // 2022
        val earlier = rows(detail) { r -> r.none(figure("47637")) }
        assertTrue(earlier.toString(), earlier.none(figure("47637")) && earlier.any(figure("50739")))
    }
}
