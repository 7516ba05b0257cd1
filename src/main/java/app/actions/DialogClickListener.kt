package app.actions

import android.content.DialogInterface
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.depots.DepotOverviewAdapter2
import de.oblefen.net.depots.SavePrefIndexListCoroutine
import de.oblefen.net.finapi.data.BacktestIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The backtest index picker of the securities overview (kind 1): the chosen index of [indexes]
 * takes the place of [instrument]'s index in the stored list, and its row is reloaded.
 */
class DialogClickListener(
    private val indexes: List<BacktestIndex>,
    private val adapter: DepotOverviewAdapter2,
    private val instrument: Instrument,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            SavePrefIndexListCoroutine(ArrayList(indexes), which, adapter, instrument)
        }
    }
}
