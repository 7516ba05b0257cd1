/*
 * Launched on Dispatchers.Main by LoadInstrumentCoroutine. It creates the sheet for the given
 * instrument and shows it in the activity's support fragment manager.
 */
package app.solremex

import androidx.fragment.app.FragmentActivity

import de.oblefen.net.data.model.Instrument
import de.oblefen.net.solremex.SolreMexBottomSheetFragment

import kotlinx.coroutines.CoroutineScope

/** Shows the instrument's push/limit sheet; nothing in the body suspends. */
class ShowSolreMexCoroutine(
    @JvmField val activity: FragmentActivity,
    @JvmField val instrument: Instrument
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // show adds the fragment under this tag through a fragment transaction.
        SolreMexBottomSheetFragment.newInstance(instrument)
            .show(activity.supportFragmentManager, "SolreMexBottomSheetFragment")
    }
}
