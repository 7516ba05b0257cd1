/*
 * Fetches the full instrument by ISIN according to its type. On success, it converts the result
 * with the provider and launches FragmentInstrumentSuspend on the main dispatcher in the receiver
 * scope. Unknown types and unsuccessful results do nothing.
 */
package app.actions

import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import de.oblefen.net.data.local.room.entity.Instrument as InstrumentEntity

internal suspend fun CoroutineScope.fetchInstrument(provider: InstrumentService, instrument: Instrument, activity: FragmentActivity) {
    val baseData = instrument.baseData
    // instrument type codes: 1 share, 5 fund, 6 etf, 7 derivative, 8 bond
    val result = when(baseData.instrumentType) {
        1 -> provider.repository.getShareByIsin(false, baseData.isin)
        7 -> provider.repository.getDerivativeByIsin(false, baseData.isin)
        8 -> provider.repository.getBondByIsin(false, baseData.isin)
        5 -> provider.repository.getFundByIsin(false, baseData.isin)
        // This is the only branch that passes true as the first argument; the others pass false.
        6 -> provider.repository.getEtfByIsin(true, baseData.isin)
        else -> null
    }

    if (result is Result.Success) {
        // The cast assumes that every branch's success data is the room Instrument entity.
        val uiModel = provider.toModel(result.data as InstrumentEntity)

        @Suppress("UNCHECKED_CAST")
        launch(
            Dispatchers.Main,
            block = FragmentInstrumentSuspend(null, activity, uiModel) as suspend CoroutineScope.() -> Unit
        )
    }
}
