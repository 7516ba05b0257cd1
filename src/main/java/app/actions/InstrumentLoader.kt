/*
 * Looks up a share by the second deep-link segment and, on success, copies its id, name and
 * instrument type into the given instrument, then launches InstrumentAlertSuspend with it on the
 * main dispatcher. The class is itself a suspend function of a scope, so it can be handed over as
 * a coroutine body. Any result other than Result.Success ends the call with no effect.
 */
package app.actions

import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstrumentLoader(
    private val bindingBottomSheetFragment: DeepLinkParser,
    private val bindingFragment: DeepLinkSegments,
    private val instrument: Instrument,
    private val mainActivity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) = load(coroutineScope)

    @Suppress("UNCHECKED_CAST")
    suspend fun load(coroutineScope: CoroutineScope) {
        val result = bindingBottomSheetFragment.repository
            .getShare(false, bindingFragment.secondSegment)
        if (result is Result.Success) {
            instrument.baseData.id = result.data.baseData.id
            instrument.baseData.name = result.data.baseData.name
            instrument.baseData.instrumentType =
                result.data.baseData.instrumentType
            // launch returns at once, so load finishes without waiting for the main-thread block
            // to run.
            coroutineScope.launch(
                Dispatchers.Main,
                block = InstrumentAlertSuspend(mainActivity, instrument, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
