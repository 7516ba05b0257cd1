package overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.InstrumentTabs
import app.base.SecureBaseFragment
import app.tabs.TabPagerAdapter
import app.ui.binding.TabPagerBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.core.component.inject

/**
 * The main screen's overview: one pager page per overview tab (home, shares, bonds ...), in the
 * order the user stored, with the tab titles above it.
 */
class MainOverviewFragment : SecureBaseFragment() {

    /** The tab titles' source, resolved on first use. */
    val tabs: Lazy<InstrumentTabs> = inject()

    private val tabUtil: InstrumentTabs by tabs

    var binding: TabPagerBinding? = null

    override fun tag() = "MainOverviewFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TabPagerBinding.inflate(inflater, container, false)
        this.binding = binding
        val adapter = TabPagerAdapter(this)
        binding.pager.adapter = adapter
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position -> tab.text = adapter.titles[position] }.attach()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) ui.ViewPagerHelper.relayoutPending(binding.pager)
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        binding?.pager?.adapter = null
        super.onDestroyView()
        binding = null
    }

    /** The tab titles' source, as the drawer matches its entries against them. */
    val tabConfig: InstrumentTabs get() = tabUtil

    /** Shows the page at that position. */
    fun selectTab(position: Int) {
        binding?.pager?.currentItem = position
    }

    /** Shows the tab at [position] for an opened instrument; -1 (a title not among the tabs) changes nothing. */
    fun updateTabTitlesAt(position: Int, vararg pageHints: Int) {
        if (position >= 0) selectTab(position)
    }

    /** Reloads the stored tab order, e.g. after the onboarding or the tab sorting changed it. */
    fun refreshTabs() {
        val adapter = binding?.pager?.adapter as TabPagerAdapter? ?: return
        adapter.titles = tabUtil.getMainOverviewTabTitles(true)
        adapter.notifyDataSetChanged()
    }

    companion object {
        /** Shows page tab of the fragment's pager when the pager holds more than tab pages. */
        @JvmStatic
        fun selectTab(fragment: MainOverviewFragment, itemCount: Int, tab: Int) {
            if (tab < itemCount) fragment.binding?.pager?.currentItem = tab
        }
    }
}
