package app.instrument.feed

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import extensions.notifyAdapterChanged

/**
 * Stores the position picked in one of the two year spinners and refreshes the list.
 */
class SpinnerSelectionListener(
    val owner: BalancesEstimatesAdapter,
    val recyclerView: RecyclerView,
    val spinnerIndex: Int
) : AdapterView.OnItemSelectedListener {

    /**
     * Spinner index 0 sets the start year and any other index sets the end year. The index is
     * stored before the refresh, so the rebind reads the new selection; the rebind selects the
     * stored index again, which refreshes nothing.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
        when (spinnerIndex) {
            0 -> if (owner.selectedStartIndex != position) {
                owner.selectedStartIndex = position
                owner.tracker.trackScreen()
                recyclerView.notifyAdapterChanged()
            }

            else -> if (owner.selectedEndIndex != position) {
                owner.selectedEndIndex = position
                owner.tracker.trackScreen()
                recyclerView.notifyAdapterChanged()
            }
        }
    }

    override fun onNothingSelected(view: AdapterView<*>?) {
    }
}
