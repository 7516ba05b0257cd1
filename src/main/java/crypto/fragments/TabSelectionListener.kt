/*
 * A single TabLayout listener serves several pagers, and mode decides what target is. On
 * reselection, modes 0, 1, 2 and 4 and above ask their pager's adapter for the fragment at the tab
 * position; if that fragment's view is a ViewGroup, they pass it with the pager to
 * PagerScrolling.onPageReselected. Mode 3 ignores reselection. On selection, only mode 3 and modes
 * 4 and above change the page.
 */
package crypto.fragments

import app.ui.binding.TabEditBinding
import app.ui.binding.TabPagerBinding
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import de.oblefen.net.depots.DepotsPageAdapter
import app.bridge.TaggedHolder2
import com.google.android.material.tabs.TabLayout
import detail.MainDetailPagerAdapter
import app.tabs.TabPagerAdapter
import app.core2.TypedHolder
import scrolling.PagerScrolling

/**
 * Target by mode: 0 is a TabEditBinding with a CryptoPageAdapter, 1 is a TabPagerBinding with a
 * DepotsPageAdapter, 2 is a TaggedHolder2 with a MainDetailPagerAdapter, 3 is a ViewPager2, and
 * any other mode is a TypedHolder with a TabPagerAdapter.
 */
class TabSelectionListener(
    private val target: Any?,
    private val mode: Int
) : TabLayout.OnTabSelectedListener {
    private fun onCryptoTabEvent(tab: TabLayout.Tab) {}
    private fun onDepotsTabEvent(tab: TabLayout.Tab) {}
    private fun onDetailTabEvent(tab: TabLayout.Tab) {}
    private fun onOverviewTabEvent(tab: TabLayout.Tab) {}
    private fun onExtraTabEvent(tab: TabLayout.Tab) {}
    private fun onSecondaryTabEvent(tab: TabLayout.Tab) {}
    private fun onTertiaryTabEvent(tab: TabLayout.Tab) {}
    private fun onQuaternaryTabEvent(tab: TabLayout.Tab) {}
    private fun onQuinaryTabEvent(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {
        when (mode) {
            0 ->
                if (tab != null) {
                    // A null fragment, or a view that is not a ViewGroup, ends the chain without
                    // scrolling.
                    val binding = target as TabEditBinding
                    (((binding.pager.getAdapter()) as CryptoPageAdapter)
                        .getFragment(tab.position)?.getView() as? ViewGroup)
                        ?.let {
                            PagerScrolling.onPageReselected(binding.pager, it)
                        }
                }
            1 ->
                if (tab != null) {
                    val binding = target as TabPagerBinding
                    (((binding.pager.getAdapter()) as DepotsPageAdapter)
                        .getFragment(tab.position)?.getView() as? ViewGroup)
                        ?.let {
                            PagerScrolling.onPageReselected(binding.pager, it)
                        }
                }
            2 ->
                if (tab != null) {
                    val holder = target as TaggedHolder2
                    ((((holder.mainDetailPager as ViewPager2).getAdapter()) as MainDetailPagerAdapter)
                        .getFragment(tab.position)?.getView() as? ViewGroup)
                        ?.let {
                            PagerScrolling.onPageReselected(holder.mainDetailPager as ViewPager2, it)
                        }
                }
            // Mode 3 pagers do nothing on reselection.
            3 -> Unit
            else ->
                if (tab != null) {
                    val holder = target as TypedHolder
                    (((holder.mainOverviewPager as ViewPager2)
                        .getAdapter() as TabPagerAdapter)
                        .getFragment(tab.position)?.getView() as? ViewGroup)
                        ?.let {
                            PagerScrolling.onPageReselected(holder.mainOverviewPager as ViewPager2, it)
                        }
                }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (mode) {
            // Selecting a tab in these modes does not move the pager.
            0, 1, 2 -> Unit
            // Scrolls with animation; this mode needs a non-null tab.
            3 -> (target as ViewPager2).setCurrentItem(tab!!.position, true)
            else ->
                if (tab != null) {
                    val holder = target as TypedHolder
                    // When the pager already shows position 2 and tab 2 is selected, no call is
                    // made; from position 0, selecting tab 2 jumps there without animation.
                    if (tab.position !=
                        (holder.mainOverviewPager as ViewPager2)
                            .getCurrentItem()) {
                        (holder.mainOverviewPager as ViewPager2).setCurrentItem(tab.position, false)
                    }
                }
        }
    }

    /**
     * No mode reacts to a tab losing selection.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
