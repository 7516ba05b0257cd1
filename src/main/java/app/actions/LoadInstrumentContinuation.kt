/*
 * Loads the derivative named in the activity's deep link, copies its id, name and type into the
 * given instrument, and opens the details on the main dispatcher. LoadInstrumentContinuation wraps
 * that call as a suspend function that takes the scope to launch in.
 */
package app.actions

import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun DeepLinkParser.loadInstrument(activity: MainActivity, instrument: Instrument, scope: CoroutineScope) {
    // This requires intent data with at least three path segments; otherwise the !! or the index
    // throws.
    val remote = this.repository.getDerivative(false, activity.intent.data!!.pathSegments[2])
    // A result that is not a success leaves the instrument unchanged and opens nothing.
    if (remote is Result.Success) {
        instrument.baseData.id = remote.data.baseData.id
        instrument.baseData.name = remote.data.baseData.name
        instrument.baseData.instrumentType = remote.data.baseData.instrumentType

        // The details step touches the UI, so it is launched on Main rather than in this
        // coroutine's context.
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.Main, block = InstrumentDetailsSuspend(activity, instrument, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** The deep-link loader above as the block IntentRouter launches on IO. */
class LoadInstrumentContinuation(
    private val parser: DeepLinkParser,
    private val activity: MainActivity,
    private val instrument: Instrument
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = parser.loadInstrument(activity, instrument, scope)
}
