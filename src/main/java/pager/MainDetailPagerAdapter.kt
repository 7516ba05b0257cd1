/*
 * Builds the fragments and titles of one instrument's detail pager, chosen by the instrument's
 * type code. For shares (type 1), each position is delegated to InstrumentTabs. Other types pick a
 * constructor from a fixed list for their type and pass it arguments holding the position and the
 * instrument. Titles are read once, at construction, from the injected InstrumentTabs, so for
 * non-share types the page count is bounded by both the titles and the constructors. Each created
 * fragment is remembered weakly by position, so the host can reach the visible page without
 * keeping it alive.
 */
package pager

import androidx.fragment.app.Fragment
import app.actions.InstrumentTabs
import app.arbitrage.index.IndexCalrolinFragment
import app.commodity.CommodityCalrolinFragment
import app.commodity.CommodityNewsListFragment
import app.derivative.detail.DerivativeCalrolinFragment
import app.derivative.detail.DerivativeDataFragment
import app.derivative.detail.DerivativeDetailFragment
import app.etf.fragments.EtfAssetAllocationsFragment
import app.etf.fragments.EtfCalrolinFragment
import app.etf.fragments.EtfDetailFragment
import app.etf.fragments.EtfPayoutsFragment
import app.etf.fragments.EtfProfileFragment
import app.fragments2.EtcCalrolinFragment
import app.fragments2.EtcDataFragment
import app.fragments2.FundProfileFragment as EtcProfileFragment
import app.fund.fragments.FundAssetAllocationsFragment
import app.fund.fragments.FundCalrolinFragment
import app.fund.fragments.FundDataFragment
import app.fund.fragments.FundPayoutsFragment
import app.fund.fragments.FundProfileFragment
import app.viewmodel.ExchangeRateCalrolinFragment
import app.viewmodel.ExchangeRateNewsListFragment
import calrolin.ExchangeRateCalrolinFragment as InterestRateCalrolinFragment
import de.oblefen.net.data.model.Instrument
import instrument.detail.BaseDetailInstrumentFragment
import instrument.detail.MainDetailInstrumentFragment
import java.lang.ref.WeakReference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import zentera.ViewTypeSource
import zentera.ZenteRaFragment

/**
 * The tabs of one instrument's detail screen. Titles come from the instrument type's title array
 * (1 share, 2 index, 3 commodity, 4 exchange rate, 5 fund, 6 ETF, 7 derivative, 8 bond,
 * 9 interest rate, 10 ETC); shares build their tabs through InstrumentTabs.createTabFragment.
 */
class MainDetailPagerAdapter(
    fragment: MainDetailInstrumentFragment,
    private val instrument: Instrument,
) : androidx.viewpager2.adapter.FragmentStateAdapter(fragment), KoinComponent {

    /**
     * Koin resolves this lazily on first use, which is the titles initializer during construction.
     */
    private val instrumentTabs: InstrumentTabs by inject()

    private val type = instrument.baseData.instrumentType

    private val fragmentCache = mutableMapOf<Int, WeakReference<Fragment>>()

    /** The tabs of the non-share types, in the order of their title arrays. */
    private val pages: List<() -> Fragment> = when (type) {
        // Each entry is a constructor reference, so every call makes a new fragment instance.
        2 -> listOf(::IndexCalrolinFragment)
        3 -> listOf(::CommodityCalrolinFragment, ::CommodityNewsListFragment)
        4 -> listOf(::ExchangeRateCalrolinFragment, ::ExchangeRateNewsListFragment)
        5 -> listOf(::FundCalrolinFragment, ::FundDataFragment, ::FundPayoutsFragment, ::FundProfileFragment, ::FundAssetAllocationsFragment)
        6 -> listOf(::EtfCalrolinFragment, ::EtfDetailFragment, ::EtfPayoutsFragment, ::EtfProfileFragment, ::EtfAssetAllocationsFragment)
        7 -> listOf(::DerivativeCalrolinFragment, ::DerivativeDataFragment, ::DerivativeDetailFragment)
        8 -> listOf(::ViewTypeSource, ::ZenteRaFragment)
        9 -> listOf(::InterestRateCalrolinFragment)
        10 -> listOf(::EtcCalrolinFragment, ::EtcDataFragment, ::EtcProfileFragment)
        else -> emptyList()
    }

    private val titles: Array<String> = instrumentTabs.getTabTitleArray(type)

    /**
     * For non-shares the count is the smaller of the title count (at least 1) and the constructor
     * count. Two titles and two constructors give 2, no titles and one constructor give 1, and a
     * type outside 2..10 gives 0 because pages is empty.
     */
    override fun getItemCount(): Int = if (type == 1) titles.size else minOf(titles.size.coerceAtLeast(1), pages.size)

    override fun createFragment(position: Int): Fragment {
        val fragment = if (type == 1) {
            InstrumentTabs.createTabFragment(position, instrument)
        } else {
            // ViewPager2 may call this again for a position whose page it dropped, and it gets a
            // fresh fragment with fresh arguments.
            pages[position]().apply { arguments = BaseDetailInstrumentFragment.createArguments(position, instrument) }
        }
        // Creating a page again at the same position replaces the earlier reference.
        fragmentCache[position] = WeakReference(fragment)
        return fragment
    }

    /**
     * Positions past the end of the title array get an empty title instead of throwing.
     */
    fun getPageTitle(position: Int): String = titles.getOrElse(position) { "" }

    /** The fragment shown at position, null when it was not created or has been collected. */
    fun getFragment(position: Int): Fragment? = fragmentCache[position]?.get()
}
