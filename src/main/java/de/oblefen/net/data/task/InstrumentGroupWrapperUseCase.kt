/*
 * Default helpers that turn instrument data of several shapes into Result-wrapped lists of
 * InstrumentGroupWrapper for the use cases that implement this interface. Each helper hands the
 * actual conversion to an InstrumentGroupWrapper.toWrapper variant.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.local.room.entity.JsonInstrumentGroup
import de.oblefen.net.data.local.room.entity.SearchHistoryInstrument
import de.oblefen.net.data.model.InstrumentGroup
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper

interface InstrumentGroupWrapperUseCase {

    fun toWrapper(result: Result<JsonInstrumentGroup>, factKeys: List<String>? = null): Result<List<InstrumentGroupWrapper>> {
        // The when needs no else, so Success, Error and Loading are the only Result cases. Only
        // Success is converted, while Error and Loading pass through as they are.
        return when (result) {
            is Result.Success -> Result.Success(
                InstrumentGroupWrapper.toWrapper(
                    result.data.instrumentGroups,
                    factKeys = factKeys
                )
            )
            is Result.Error -> result
            Result.Loading -> Result.Loading
        }
    }

    /**
     * Takes plain groups rather than a Result, so it always returns Success.
     */
    fun toWrapper(instrumentGroups: List<InstrumentGroup>, filterDepotInstruments: Boolean = false): Result<List<InstrumentGroupWrapper>> {
        return Result.Success(
            InstrumentGroupWrapper.toWrapper(
                instrumentGroups,
                filterDepotInstruments = filterDepotInstruments
            )
        )
    }

    fun toWrapperFromInstruments(instruments: List<Instrument>): Result<List<InstrumentGroupWrapper>> {
        return Result.Success(InstrumentGroupWrapper.toWrapper(instruments))
    }

    /**
     * Search-history entries use the separate toWrapper1 conversion.
     */
    fun toWrapperFromSearchHistoryInstruments(instruments: List<SearchHistoryInstrument>): Result<List<InstrumentGroupWrapper>> {
        return Result.Success(InstrumentGroupWrapper.toWrapper1(instruments))
    }

}
