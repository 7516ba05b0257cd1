/*
 * Reacts to values from a DepotLandingFragment, choosing the reaction by the index it was built
 * with. Index 0 takes a login flag and, when true, has the depot view model look for a local
 * depot. Index 1 takes a LocalDepotData and fills the landing header and card. Any other index
 * takes a flag and, when true, reloads the data and clears the busy flag.
 */
package de.oblefen.net.depots

import android.util.Log
import android.view.View
import app.click.ClickHandler

class DepotLandingObserver(
    private val fragment: DepotLandingFragment,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                try {
                    // Only true triggers the check; a NullPointerException raised here is logged
                    // instead of rethrown.
                    if (value as Boolean) {
                        fragment.depotViewModel.checkLocalDepotAvailable()
                    }
                } catch (e: NullPointerException) {
                    Log.e("DepotLandingFragment.observeData", "loggedIn is null")
                }
            }
            1 -> {
                val localDepotData = value as LocalDepotData
                fragment.binding?.headerBinding?.setRightText(localDepotData.title)
                fragment.binding?.headerBinding?.setLeftText(localDepotData.subTitle)
                fragment.binding?.setTitle(localDepotData.depot.name)
                fragment.binding?.rootLayout?.visibility = View.VISIBLE
                fragment.binding?.contentLayout?.visibility = View.VISIBLE
                fragment.binding?.actionButton?.visibility = View.GONE
                // The count gets 0, the value of View.VISIBLE, when this depot is the start page,
                // and View.GONE otherwise.
                fragment.binding?.setCount(
                    if (fragment.sessionService.isStartPage(
                            localDepotData.depot.id,
                            localDepotData.depot.type
                        )
                    ) {
                        0
                    } else {
                        View.GONE
                    }
                )
                fragment.binding?.rootLayout?.setOnClickListener(ClickHandler(21, fragment, localDepotData))
            }
            else -> {
                // The reload is requested before busy is set back to false.
                if (value as Boolean) {
                    fragment.loadData(true)
                    fragment.userViewModel.busy.value = false
                }
            }
        }
    }
}
