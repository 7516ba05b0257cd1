/*
 * One item-selected listener whose mode decides what the owner is: 0 saves a backtest timeframe
 * and redraws the instrument rows, 1 calls setListSelectionHidden(false) on a C0_2 owner's c, and
 * any other value writes a drop-down preference. Nothing-selected does nothing.
 */
package de.oblefen.net.depots

import app.actions.PrefsStore
import android.view.View
import android.widget.AdapterView
import androidx.preference.DropDownPreference
import androidx.preference.ListPreference
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import p.C0_2

class SpinnerSelectionListener(private val owner: Any, private val mode: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            // A null view ends the call without saving anything.
            0 -> onSecondSelection(view ?: return, position, owner as DepotOverviewAdapter2)
            1 -> if (position != AdapterView.INVALID_POSITION) {
                (owner as C0_2).c?.setListSelectionHidden(false)
            }
            else -> if (position >= 0) {
                val preference: ListPreference = owner as DropDownPreference
                val value = preference.entryValues[position].toString()
                // The value is written only when it differs from the current one and the change
                // listener accepts it.
                if (value != preference.value && preference.callChangeListener(value)) {
                    preference.value = value
                }
            }
        }
    }

    private fun onSecondSelection(view: View, position: Int, adapter: DepotOverviewAdapter2) {
        val selectedBacktestTimeCurrentView = view.context.resources
            .getStringArray(R.array.backtest_timeframe_with_limit)
        // Stores only the first three characters of the chosen label, so position must index the
        // backtest_timeframe_with_limit array.
        adapter.run {
            (preferencesLazy.value as PrefsStore).putString(
                "DepotCustomSecuritiesOverviewFragment_pref_key_backtest_time_selected",
                selectedBacktestTimeCurrentView[position].substring(0, 3)
            )
            // this is a visual refresh
            val indexOfFirst = items.indexOfFirst { it is Instrument }
            val lastIndexOf = items.indexOfLast { it is Instrument }
            // For example, instruments first at 2 and last at 5 give notifyItemRangeChanged(2, 4),
            // which also redraws any other rows between them.
            if (indexOfFirst != -1) notifyItemRangeChanged(indexOfFirst, lastIndexOf - indexOfFirst + 1)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
