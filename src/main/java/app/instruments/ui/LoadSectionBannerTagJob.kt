/*
 * Loads definitions and, when the tag for the given section has a banner tag, asks the callback on
 * the main thread to load details for that section and instrument.
 */
package app.instruments.ui

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.task.GetDefinitionsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadSectionBannerTagJob(
    private val section: String,
    private val callback: LoadDetailsCoroutine,
    private val instrument: Instrument?,
) {
    /**
     * Suspends while definitions load. A failed result, no matching section or an empty banner tag
     * list means the callback is never called, and cancelling the given scope also drops it.
     */
    suspend fun run(scope: CoroutineScope) {

        GetDefinitionsUseCase().getDefinitions(false).apply {
            if (this is Result.Success) {
                val defs = data

                defs.tags.find { it.section == section }?.bannerTags?.firstOrNull()?.let {
                    scope.launch(Dispatchers.Main) {
                        callback.loadDetailsCoroutine(section, instrument)
                    }
                }
            }
        }
    }
}
