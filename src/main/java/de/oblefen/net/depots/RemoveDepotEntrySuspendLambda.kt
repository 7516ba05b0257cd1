/*
 * Removes a depot entry remotely and then updates the overview on the main thread. The update
 * drops the entry's tab info, removes the child page fragment tagged with "f" plus its sort id,
 * and reloads the data.
 */
package de.oblefen.net.depots

import androidx.fragment.app.commit
import de.oblefen.net.finapi.DepotManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun removeDepotEntry(
    scope: CoroutineScope,
    owner: DepotCustomOverviewFragment,
    entry: DepotManager.DepotEntry
) {
    // The UI is only updated when the removal succeeded
    if (owner.depotManager.removeFromFinApi(entry)) {
        // Fragment transactions and view updates must run on the main thread, while the suspend
        // removal above runs in the caller's context.
        scope.launch(Dispatchers.Main) {
            owner.tabUpdateInfoMap.remove(entry.sortId)

            // A sort id of 3 gives the tag "f3"; if no fragment of that type is found, the commit
            // is skipped.
            val fragment = owner.childFragmentManager.findFragmentByTag("f${entry.sortId}") as? DepotCustomOverviewDetailFragment
            if (fragment != null) {
                owner.childFragmentManager.commit {
                    remove(fragment)
                }
            }

            owner.reloadData()
        }
    }
}
