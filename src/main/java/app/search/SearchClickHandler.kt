/*
 * Handles the search sheet's two icon taps for SearchResultFragment, chosen by mode. Mode 0 clears
 * the query and restores the adapter's full list. Any other mode requests the microphone
 * permission, whose result toggles voice input.
 */
package app.search

import android.Manifest
import android.view.View
import app.ui.refreshList

internal class SearchClickHandler(private val fragment: SearchResultFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 ->
                with(fragment) {
                    binding?.queryInput?.text?.clear()
                    // Restore the complete item list in the adapter
                    val listAdapter = adapter
                    synchronized(listAdapter) {
                        // The list is rebuilt only when allItems has entries, and the copy runs
                        // while holding the adapter's lock.
                        if (listAdapter.allItems.isNotEmpty()) {
                            listAdapter.items.clear()
                            listAdapter.items.addAll(listAdapter.allItems)
                            listAdapter.recyclerView.refreshList()
                        }
                    }
                }

            else ->
                fragment.activityLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
        }
    }
}
