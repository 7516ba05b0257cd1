/*
 * Looks up the instrument named by a deep link's second segment through the repository call for
 * its category. It copies the result's id, name and type into the given instrument and opens the
 * details on the main dispatcher. UpdateInstrumentContinuation packages this as a suspend function
 * that takes the scope to launch in.
 */
package app.actions

import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun DeepLinkParser.updateInstrument(deepLinkSegments: DeepLinkSegments, instrument: Instrument, activity: MainActivity, scope: CoroutineScope) {
    // For example, "etf/ABC" calls getEtf(false, "ABC"); categories not listed, such as "aktien",
    // give null and lead to nothing further.
    val remote = when (deepLinkSegments.firstSegment) {
        "fonds" -> repository.getFund(false, deepLinkSegments.secondSegment)
        "etf" -> repository.getEtf(false, deepLinkSegments.secondSegment)
        "etc" -> repository.getEtc(false, deepLinkSegments.secondSegment)
        "anleihen" -> repository.getBond(false, deepLinkSegments.secondSegment)
        "devisen" -> repository.getExchangeRate(false, deepLinkSegments.secondSegment)
        "rohstoffe" -> repository.getCommodity(false, deepLinkSegments.secondSegment)
        "index" -> repository.getIndex(false, deepLinkSegments.secondSegment)
        "zertifikate" -> repository.getDerivative(false, deepLinkSegments.secondSegment)
        else -> null
    }

    // Only a success changes the instrument; an error or null result is dropped without a message.
    if (remote is Result.Success) {
        instrument.baseData.id = remote.data.baseData.id
        instrument.baseData.name = remote.data.baseData.name
        instrument.baseData.instrumentType = remote.data.baseData.instrumentType

        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.Main, block = InstrumentDetailsSuspend(activity, instrument, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** The deep-link updater above as the block IntentRouter launches on IO. */
class UpdateInstrumentContinuation(
    private val parser: DeepLinkParser,
    private val segments: DeepLinkSegments,
    private val instrument: Instrument,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The stored segments, instrument and activity are passed through unchanged to
     * updateInstrument.
     */
    override suspend fun invoke(scope: CoroutineScope) = parser.updateInstrument(segments, instrument, activity, scope)
}
