/*
 * Tab-order screen for the main overview. It reads the overview tab titles, offers only the first
 * default overview title as its default set, and refreshes the overview fragment's tabs when that
 * fragment is found on the stack.
 */
package depot.tabs

import overview.MainOverviewFragment

@Suppress("UndocumentedPublicClass")
class CustomSortMainTabFragment : TabConfigFragment() {

    override fun tag(): String {
        return "CustomSortMainTabFragment"
    }

    override fun getPrefKey() = "pref_key_main_overview_tab_titles"

    override fun loadTabTitles(reloadFromPrefs: Boolean): ArrayList<String> {
        return tabSettings.getMainOverviewTabTitles(reloadFromPrefs).toMutableList() as ArrayList<String>
    }

    override fun getDefaultTabs(): java.util.ArrayList<String> {
        // Only element 0 of the defaults is used; an empty default list throws here.
        return arrayListOf(tabSettings.getDefaultOverviewTabTitles()[0])
    }

    override fun refreshTabFragment() {
        val tabFragment = fragmentStackManager.findFragmentByTag("MainOverviewFragment") as MainOverviewFragment?
        tabFragment?.refreshTabs()
    }
}
