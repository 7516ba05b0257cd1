package home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.loading.AppStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import overview.MainOverviewFragment

/** The home tab, the main overview pager and the instrument detail, reached from the main screen. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(v: View) = all(v).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    private fun fragments(a: FragmentActivity): List<Fragment> {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::walk)
        return a.supportFragmentManager.fragments.flatMap(::walk)
    }

    private fun homeList(main: FragmentActivity): RecyclerView =
        all(fragments(main).first { it is HomeTabFragment }.requireView()).first { it is RecyclerView } as RecyclerView

    /** The home tab's market overview lists the server's instruments. */
    @Test
    fun homeFeedShowsServerInstruments() {
        val rv = homeList(AppStart.mainScreen().also { AppStart.idle(3000) })
        rv.scrollToPosition(3)
        AppStart.idle(500)
        assertTrue(texts(rv).toString(), "Bayer AG" in texts(rv))
    }

    /** Scrolled down, the home feed lists the server's news; its last entry asks for the news before its date, which follow. */
    @Test
    fun homeFeedPagesNewsByDate() {
        val rv = homeList(AppStart.mainScreen().also { AppStart.idle(2000) })
        rv.scrollBy(0, 3000)
        AppStart.idle(2000)
        val firstPage = listTexts(rv) // reaches the last news row, which asks for the next page
        AppStart.idle(2000)
        val paged = listTexts(rv)
        assertTrue(firstPage.toString(), "Siemens hebt Prognose" in firstPage && "Marktbericht 20" !in firstPage)
        assertTrue(paged.toString(), "Marktbericht 20" in paged)
    }

    /** The main overview's tabs switch the pager to their asset class's list; the shares tab lists the server's shares. */
    @Test
    fun overviewTabsSwitchToTheirLists() {
        val main = AppStart.mainScreen()
        val overview = fragments(main).first { it is MainOverviewFragment } as MainOverviewFragment
        fun select(tab: Int): Fragment {
            overview.binding!!.tabs.getTabAt(tab)!!.select()
            AppStart.idle(2000)
            return fragments(main).first { it.isResumed && it.parentFragment === overview }
        }
        val shares = select(1)
        assertTrue(shares is app.talralio.TalraLioTabFragment)
        assertTrue(texts(shares.requireView()).toString(), "shares" in texts(shares.requireView()))
        assertTrue(select(2) is bond.overview.BondOverviewPagerFragment)
        assertTrue(select(3) is app.exchangerate.overview.TabbedExchangeRateOverviewFragment)
        assertTrue(select(6) is dalbera.DalbeRaTabFragment)
    }

    /** Every row text of a list, scrolled through from its first to its last row. */
    private fun listTexts(rv: RecyclerView): Set<String> = (0 until rv.adapter!!.itemCount).flatMapTo(LinkedHashSet()) { p ->
        rv.scrollToPosition(p)
        AppStart.idle(100)
        all(rv).filter { it is TextView }.map { (it as TextView).text.toString() }
    }

    /** Each further overview tab, chosen by its title on a fresh main screen, lists the server's instruments (news, analyses) of its class. */
    @Test
    fun eachOverviewTabListsItsAssetClass() {
        val expected = linkedMapOf("ETFs" to "iShares Core MSCI World", "Fonds" to "DWS Top Dividende", "Indizes" to "Dow Jones",
            "News" to "Siemens hebt Prognose", "Rohstoffe" to "Goldpreis", "ETCs" to "68.20", "Derivate" to "DAX Turbo Long 17000",
            "Zinsen" to "EURIBOR 3 Monate", "Analysen" to "Siemens")
        for ((title, shown) in expected) {
            val main = AppStart.mainScreen()
            val overview = fragments(main).first { it is MainOverviewFragment } as MainOverviewFragment
            val tabs = overview.binding!!.tabs
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
            AppStart.idle(2000)
            val page = fragments(main).first { it.isResumed && it.parentFragment === overview }
            val texts = listTexts(all(page.requireView()).first { it is RecyclerView } as RecyclerView)
            assertTrue("$title: $texts", shown in texts)
        }
    }

    /** Tapping a share in the home list opens its detail, whose first tab is the quote and chart. */
    @Test
    fun tappingAnInstrumentOpensItsDetail() {
        val main = AppStart.mainScreen()
        val rv = homeList(main)
        rv.scrollToPosition(3)
        AppStart.idle(500)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { "Bayer AG" in texts(it) }
        fun price(v: View) = texts(v).any { "27.41" in it.replace(',', '.') }
        assertTrue(texts(row).toString(), price(row))
        all(row).first { it.hasOnClickListeners() }.performClick()
        AppStart.idle(4000)
        val detail = fragments(main).first { it is instrument.detail.MainDetailInstrumentFragment }
        val shown = detail.childFragmentManager.fragments.filter { it.isResumed }
        assertTrue("Kurs" in texts(detail.requireView()))
        assertTrue(texts(detail.requireView()).toString(), price(detail.requireView()))
        assertTrue(shown.toString(), shown.any { it is app.fragments.ShareCalrolinFragment })
    }
}
