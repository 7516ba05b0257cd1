/*
 * Declares local storage for recently searched instruments: listing them, adding one from an
 * Instrument, and deleting by id or all.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.SearchHistoryInstrument
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result

interface SearchHistoryInstrumentLocalDataSource : LocalDataSource {
    suspend fun getSearchHistoryItems(): Result<List<SearchHistoryInstrument>>
    suspend fun insertSearchHistoryItem(instrument: Instrument)
    suspend fun delete(id: Int)
    suspend fun deleteAll()
}
