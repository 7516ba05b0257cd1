/*
 * Tab-order screen for the depot tabs. Titles are read from the depot tab settings under their own
 * preference key. After a change, the depot main fragment reloads its titles if it is on the
 * stack.
 */
package depot.tabs

import de.oblefen.net.depots.DepotsMainFragment

class CustomSortDepotTabFragment : TabConfigFragment() {

    override fun getPrefKey() = "pref_key_depot_tab_titles"

    override fun tag() = "CustomSortDepotTabFragment"

    override fun loadTabTitles(reloadFromPrefs: Boolean): ArrayList<String> {
        return tabSettings.getDepotTabTitles(reloadFromPrefs).toMutableList() as ArrayList<String>
    }

    override fun refreshTabFragment() {
        // A null lookup means the depot screen is not on the stack, so nothing is refreshed.
        val tabFragment: DepotsMainFragment? =
            fragmentStackManager.findFragmentByTag("DepotsMainFragment") as DepotsMainFragment?
        tabFragment?.refreshTabTitles()
    }
}
