/*
 * Loads data for the tab and chip last selected in the share overview. On tab 0, each chip picks a
 * category id for the share view model. On tab 1, chips 0 to 2 start a load task on the facts view
 * model's scope through E_2.v. Any other tab or chip position loads nothing.
 */
package app.talralio

import androidx.lifecycle.viewModelScope
import app.sharefacts.LoadFactsTask
import app.sharefacts.LoadInstrumentItemsTask
import app.sharefacts.LoadInstrumentsTask
import ed.E_2

class TalraLioTabFragment : TalraLioFragment() {

    /**
     * TalraLioFragment.loadData calls this after the overview load, passing the same forceReload
     * flag.
     */
    override fun loadTabData(forceReload: Boolean) {
        when (lastTabsAction.tabPosition) {
            0 -> {
                // Each chip maps to a category id understood by the share view model
                when (lastTabsAction.chipPosition) {
                    // Example: chip 4 requests category "11". The ids do not follow chip order, so
                    // keep each chip paired with its id when reordering chips.
                    0 -> getShareViewModel().loadCategory("1", forceReload)
                    1 -> getShareViewModel().loadCategory("2", forceReload)
                    2 -> getShareViewModel().loadCategory("6", forceReload)
                    3 -> getShareViewModel().loadCategory("7", forceReload)
                    4 -> getShareViewModel().loadCategory("11", forceReload)
                    5 -> getShareViewModel().loadCategory("3", forceReload)
                    6 -> getShareViewModel().loadCategory("9", forceReload)
                    7 -> getShareViewModel().loadCategory("14", forceReload)
                    8 -> getShareViewModel().loadCategory("21", forceReload)
                    9 -> getShareViewModel().loadCategory("17", forceReload)
                    10 -> getShareViewModel().loadCategory("8", forceReload)
                }
            }
            // Each task is built with the facts view model, forceReload and a null third argument.
            1 -> {
                when (lastTabsAction.chipPosition) {
                    // Each task (a suspend function, a Function2 on the JVM) is passed to E_2.v with
                    // getFactsViewModel().viewModelScope and 3. Chips 0,
                    // 1 and 2 feed the observers for instruments, instrumentItems and facts.
                    0 -> E_2.v(getFactsViewModel().viewModelScope, null, null, LoadInstrumentsTask(getFactsViewModel(), forceReload, null) as Function2<*, *, *>, 3)
                    // Chip 1 feeds instrumentItems, whose observer shows the result as a tab
                    // instrument list passed 20.
                    1 -> E_2.v(getFactsViewModel().viewModelScope, null, null, LoadInstrumentItemsTask(getFactsViewModel(), forceReload, null) as Function2<*, *, *>, 3)
                    2 -> E_2.v(getFactsViewModel().viewModelScope, null, null, LoadFactsTask(getFactsViewModel(), forceReload, null) as Function2<*, *, *>, 3)
                }
            }
        }
    }

}
