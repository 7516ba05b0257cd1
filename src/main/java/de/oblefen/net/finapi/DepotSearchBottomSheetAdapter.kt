/*
 * Supplies ViewPager2 pages from a map of fragments in the map's iteration order. The page count
 * is the map's size and the keys are never read.
 */
package de.oblefen.net.finapi

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.oblefen.net.depots.DepotSearchContainerFragment

class DepotSearchBottomSheetAdapter(
    val fragment: DepotSearchContainerFragment,
    private var fragmentList: Map<String, Fragment>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        return fragmentList.values.elementAt(position)
    }
}
