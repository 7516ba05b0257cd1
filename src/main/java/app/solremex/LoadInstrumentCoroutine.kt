/*
 * Runs as a coroutine body. It fetches the share through the repository injected by Koin, converts
 * the Room entity with InstrumentService and launches ShowSolreMexCoroutine as a child of the
 * given scope.
 */
package app.solremex

import androidx.fragment.app.FragmentActivity

import app.actions.InstrumentService

import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.InstrumentRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import de.oblefen.net.data.local.room.entity.Instrument as InstrumentEntity

/** Looks the instrument up by ISIN and, on success, shows its push/limit sheet on the main thread. */
class LoadInstrumentCoroutine(
    @JvmField val activity: FragmentActivity,
    @JvmField val instrument: Instrument
) : suspend (CoroutineScope) -> Unit, KoinComponent {

    /**
     * Resolved lazily from Koin on first use inside invoke.
     */
    private val instrumentRepository: InstrumentRepository by inject()

    override suspend fun invoke(scope: CoroutineScope) {
        val result = instrumentRepository.getShareByIsin(false, instrument.baseData.isin)
        // Any result that is not Success ends the call without showing anything.
        if (result is Result.Success<*>) {
            val model = InstrumentService.toModel(result.data as InstrumentEntity)
            // Runs on Dispatchers.Main because fragments must be shown on the main thread; as a
            // child of scope, it is cancelled along with it.
            scope.launch(Dispatchers.Main, block = ShowSolreMexCoroutine(activity, model))
        }
    }
}
