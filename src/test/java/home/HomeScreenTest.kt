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
