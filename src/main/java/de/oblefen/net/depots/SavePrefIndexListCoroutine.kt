/*
 * Swaps the instrument's index id for the selected backtest index in the comma-separated
 * pref_index_list preference. It then fetches the new index and, on success, hands the result to
 * replaceInstrument on the main dispatcher.
 */
package de.oblefen.net.depots

import app.actions.PrefsStore
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.repository.InstrumentRepository
import de.oblefen.net.data.model.Result
import de.oblefen.net.finapi.data.BacktestIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.SavePrefIndexListCoroutine(
    backtestIndexes: ArrayList<BacktestIndex>,
    indexPosition: Int,
    viewModel: DepotOverviewAdapter2,
    instrument: Instrument,
) {
    // indexPosition must be a valid position in backtestIndexes, or this throws
    // IndexOutOfBoundsException.
    val newIndexId = backtestIndexes[indexPosition].id
    val oldIndexId = instrument.baseData.id
    // Replace the first occurrence of the old index id and store the list comma separated
    var id = ""
    var didReplaceItem = false
    viewModel.loadIndexList().forEach {
        // Example: stored ids 5, 7, 5 with old 5 and new 9 give "9,7,5"; only the first match
        // changes.
        id += if (!didReplaceItem && it == oldIndexId.toString()) {
            didReplaceItem = true
            newIndexId
        } else {
            it
        }
        // Every id gets a trailing comma, and the final comma is cut off by the substring when the
        // list is saved.
        id += ","
    }
    (viewModel.preferencesLazy.value as PrefsStore).putString2("pref_index_list", id.substring(0, id.length - 1))

    // The preference is saved before this fetch, so any result other than Success leaves the new
    // id stored while the shown instrument stays unchanged.
    val result = (viewModel.repositoryLazy.value as InstrumentRepository).getIndex(false, newIndexId.toString())
    if (result is Result.Success<*>) {
        // The replacement is launched on Main in the receiver scope, so the adapter is updated on
        // the main thread.
        launch(Dispatchers.Main) {
            viewModel.replaceInstrument(result, instrument)
        }
    }
}
