/*
 * Handles a click on an instrument by mode: 0 opens a dialog to choose a backtest index for it,
 * and any other value opens the instrument through InstrumentService. The index list is parsed
 * once from remote config and kept in the adapter's dataItems for later clicks.
 */
package de.oblefen.net.depots

import app.actions.DialogClickListener
import app.actions.InstrumentService
import app.actions.openInstrument
import app.actions.RemoteConfigSetup
import android.app.AlertDialog
import com.google.gson.Gson
import de.oblefen.net.R
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.finapi.data.BacktestIndex
import app.ads.list.DepotClickListener

class InstrumentClickHandler(private val fragment: DepotOverviewAdapter2, private val mode: Int) : DepotClickListener {

    override fun onInstrumentClick(instrument: Instrument) {
        when (mode) {
            0 -> {
                val builder = AlertDialog.Builder(fragment.host, R.style.AlertDialogCustom)
                val title = fragment.host.baseContext.resources.getString(R.string.label_backtest_choose_index)
                builder.setTitle(title)
                val instrumentIndices = fragment.loadIndexList()
                // Uses the cached list first; otherwise the backtest_indexlist JSON is parsed with
                // the adapter's listType and stored, and it must not be null or the !! throws.
                val indexList = fragment.dataItems ?: kotlin.run {
                    val jsn = (fragment.managerLazy.value as RemoteConfigSetup).remoteConfig.getString("backtest_indexlist")
                    val type = fragment.listType
                    Gson().fromJson<List<BacktestIndex>>(jsn, type).also { fragment.dataItems = it }!!
                }
                // filter out indices which are already selected
                val filteredIndexList = indexList.filterNot { instrumentIndices.contains(it.id.toString()) }
                val indexNameArray = filteredIndexList.map { index -> index.name }.toTypedArray()
                // The names array follows filteredIndexList's order, so the chosen position maps
                // back to the same index in that list.
                builder.setItems(indexNameArray, DialogClickListener(filteredIndexList, fragment, instrument, 1))
                builder.create().show()
            }
            else -> {
                (fragment.serviceLazy.value as InstrumentService).openInstrument(fragment.host, instrument)
            }
        }
    }
}
