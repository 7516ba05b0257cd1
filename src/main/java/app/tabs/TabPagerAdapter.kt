/*
 * Supplies one fragment per tab to a pager, driven by the title list that the InstrumentTabs
 * service returns. Reading titles at construction forces tabsLazy, so the global Koin context is
 * consulted while the adapter is being built. Each tab's item id is its title's hash code, which
 * both getItemId and containsItem use, so ids follow the title text rather than the position.
 * createFragment turns a position into a title, the title into its index among the default titles,
 * and that index into a fragment class, then records the fragment weakly in fragmentCache under
 * the position.
 */
package app.tabs

import di.KoinComponent
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import androidx.fragment.app.Fragment
import app.actions.InstrumentTabs
import app.melrolor.MelroLorFragment
import app.analysis2.AnalysisOverviewFragment
import app.exchangerate.overview.TabbedExchangeRateOverviewFragment
import app.interestrate.InterestRateOverviewFragment
import app.navigation.FragmentCacheAdapter
import app.talralio.TalraLioTabFragment
import bond.overview.BondOverviewPagerFragment
import com.bumptech.glide.c_2
import commodity.CommodityOverviewFragment
import depot.tabs.CustomSortMainTabFragment
import etc.overview.EtcOverviewFragment
import etf.overview.OverviewFragment
import fund.overview.FundOverviewChipFragment
import home.HomeTabFragment
import dalbera.DalbeRaTabFragment
import java.lang.ref.WeakReference
import overview.base.BaseOverviewFragment
import overview.base.OverviewHost
import ui.tabs.TabChipSelector
import lazy.LazyMode
import util.AdSizeMapper

/**
 * A fragment pager adapter that provides the fragment for each tab.
 * Every created fragment is stored as a weak reference in the fragment cache.
 *
 * @param host The host passed on to the base adapter.
 */
class TabPagerAdapter(host: OverviewHost) : FragmentCacheAdapter(host), KoinComponent {
    /**
     * The tab specification.
     */
    val tabsLazy = c_2.D(LazyMode.SYNCHRONIZED, app.tabs.KoinServiceResolver(this, 0))

    /**
     * The tab titles.
     */
    var titles = (tabsLazy.value as InstrumentTabs).getMainOverviewTabTitles(false)

    /**
     * Returns true if the hash code of a tab title matches the id.
     *
     * @param itemId The id to look for.
     * @return Boolean True if a tab has this id.
     */
    override fun containsItem(itemId: Long) =
        titles.find { it.hashCode().toLong() == itemId } != null

    /**
     * Retrieve the fragment for an index.
     *
     * @param position Index of tab.
     * @return Fragment The fragment associated with the tab.
     */
    override fun createFragment(position: Int): Fragment {
        val tabs = tabsLazy.value as InstrumentTabs
        // Positions come from the pager and stay below getItemCount, which is titles.size; a
        // larger one would throw.
        val title = titles[position]

        // The fragment type follows where this title sits in the default order, not the pager
        // position: with titles [C, A] and defaults [A, B, C], position 0 yields index 2 and a
        // BondOverviewPagerFragment.
        val pos = AdSizeMapper.indexOf(tabs.getDefaultOverviewTabTitles(), title)

        // Every known index passes that same default index, not the pager position, to createArgs.
        val fragment = when (pos) {
            0 -> {
                HomeTabFragment().also {
                    it.arguments = overview.base.BaseOverviewFragment.createArgs(pos)
                }
            }
            1 -> {
                TalraLioTabFragment().also {
                    it.arguments = overview.base.BaseOverviewFragment.createArgs(pos)
                }
            }
            2 -> {
                BondOverviewPagerFragment().also {
                    it.arguments = overview.base.BaseOverviewFragment.createArgs(pos)
                }
            }
            3 -> {
                TabbedExchangeRateOverviewFragment().also {
                    it.arguments = overview.base.BaseOverviewFragment.createArgs(pos)
                }
            }
            4 -> {
                etf.overview.OverviewFragment().also {
                    it.arguments = overview.base.BaseOverviewFragment.createArgs(pos)
                }
            }
            5 -> {
                FundOverviewChipFragment().also {
                    it.arguments = overview.base.BaseOverviewFragment.createArgs(pos)
                }
            }
            6 -> {
                DalbeRaTabFragment().also {
                    it.arguments = overview.base.BaseOverviewFragment.createArgs(pos)
                }
            }
            7 -> {
                TabChipSelector().also {
                    it.arguments = overview.base.BaseOverviewFragment.createArgs(pos)
                }
            }
            8 -> {
                CommodityOverviewFragment().also {
                    it.arguments = overview.base.BaseOverviewFragment.createArgs(pos)
                }
            }
            9 -> {
                EtcOverviewFragment().also {
                    it.arguments = overview.base.BaseOverviewFragment.createArgs(pos)
                }
            }
            10 -> {
                app.melrolor.MelroLorFragment().also {
                    it.arguments = BaseOverviewFragment.createArgs(pos)
                }
            }
            11 -> {
                InterestRateOverviewFragment().also {
                    it.arguments = BaseOverviewFragment.createArgs(pos)
                }
            }
            12 -> {
                AnalysisOverviewFragment().also {
                    it.arguments = BaseOverviewFragment.createArgs(pos)
                }
            }
            else -> {
                // Any index outside 0 to 12 lands here, and this fragment is the only one given no
                // arguments.
                CustomSortMainTabFragment()
            }
        }

        // The entry is keyed by position and held weakly, so the cache does not keep a fragment
        // alive after the pager drops it.
        this.fragmentCache.put(position, WeakReference(fragment))
        return fragment
    }

    /**
     * Number of tabs.
     */
    override fun getItemCount(): Int {
        // titles is a var, so assigning a new list changes the count and the ids together.
        return this.titles.size
    }

    override fun getItemId(position: Int): Long {
        return this.titles[position].hashCode().toLong()
    }

    override fun getKoin(): Koin {
        // Koin lookups made through this component go to the same global context that the resolver
        // uses.
        return GlobalContext.get()
    }

}
