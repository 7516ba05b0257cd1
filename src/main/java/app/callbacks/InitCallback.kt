package app.callbacks

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.oblefen.net.R

/** Tab titles of a pager sheet; kind 8 is the depot settings sheet (columns, then sort order). */
class InitCallback(private val fragment: Fragment, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(
            if (position == 0) R.string.depot_settings_tab_columns else R.string.depot_settings_tab_sort
        )
    }
}
