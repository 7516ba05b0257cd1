/*
 * Holds an inline tab row: bindTabs hands the Tabs model to the TabsContainer and then runs the
 * optional onTabsSet callback, and selectTab clicks the chip at a given index.
 */
package app.instruments.ui

import android.widget.HorizontalScrollView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import databinding.InstrumentsLayoutInslineTabsBinding
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.ui.tabs.TabsContainer

class TabsViewHolder(
    val binding: InstrumentsLayoutInslineTabsBinding,
    val onTabsSet: (() -> Any?)?
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTabs(tabs: CommonViewType.Tabs) {
        (binding.tabsContainer as TabsContainer).setTabs(tabs)
        onTabsSet?.invoke()
    }

    /**
     * A pos outside the chips does nothing; a hidden chip is brought into view by setting the
     * parent HorizontalScrollView's scrollX to the chip's x.
     */
    fun selectTab(pos: Int) {
        binding.chipsLayout.children.forEachIndexed { i, view ->
            if (i == pos) {
                view.performClick()
                if (view.isShown.not()) {
                    // Scroll the hidden tab into view
                    (binding.chipsLayout.parent as HorizontalScrollView).scrollX = view.x.toInt()
                }
            }
        }
    }

}
