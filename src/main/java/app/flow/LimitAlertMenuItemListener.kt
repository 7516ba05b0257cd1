/*
 * Handles the limit-alert menu click in the PUSHES tab. It returns to an existing search screen
 * tagged SearchResultFragment_LIMIT, and only when that tab has none does it add a
 * PartnerSearchFragment in NOTICE mode.
 */
package app.flow

import android.view.MenuItem
import app.navigation.Tab
import app.search.PartnerSearchFragment
import app.search.SearchMode
import de.oblefen.net.ui.activity.MainActivity

class LimitAlertMenuItemListener(val activity: MainActivity) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(it: MenuItem): Boolean {
        val tab = Tab.PUSHES
        if (activity.navigator.hasTagInTab("SearchResultFragment_LIMIT", tab)) {
            activity.navigator.navigateToTag("SearchResultFragment_LIMIT")
        } else {
            val fragment = PartnerSearchFragment(SearchMode.NOTICE)
            activity.navigator.addFragment(
                fragment,
                "SearchResultFragment_LIMIT",
                tab
            )
        }

        // Returning true marks the click as consumed.
        return true
    }
}
