/*
 * Keeps a bounded history of searched instruments in Room. insertSearchHistoryItem trims the
 * stored list to make room before adding a new row built from the Instrument. Reads run on
 * ioDispatcher and report failures as Result.Error.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.entity.SearchHistoryInstrument
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.exception.NoSearchHistoryException
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.actions.InstrumentService


class SearchHistoryInstrumentRoomDbSource(
    roomDb: RoomDb,
    private val instrumentUtil: InstrumentService,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : SearchHistoryInstrumentLocalDataSource {

    private val searchHistoryInstrumentDao = roomDb.searchHistoryInstrumentDao()

    /**
     * A null list from the DAO maps to NoSearchHistoryException, and exceptions are caught and
     * returned.
     */
    override suspend fun getSearchHistoryItems(): Result<List<SearchHistoryInstrument>> =
        withContext(ioDispatcher) {
            try {
                val data = searchHistoryInstrumentDao.getSearchHistoryItems()
                if (data != null) Result.Success(data)
                else Result.Error(NoSearchHistoryException())
            } catch (e: Exception) {
                Result.Error(e)
            }
        }

    override suspend fun insertSearchHistoryItem(instrument: Instrument) {
        val searchHistoryItems = searchHistoryInstrumentDao.getSearchHistoryItems()
        // Only one row is removed per call, the first in DAO order; with 12 stored, one is deleted
        // and the insert brings the count back to 12.
        if (searchHistoryItems != null && searchHistoryItems.size >= SEARCH_HISTORY_LIMIT) {
            val instrumentToBeRemoved = searchHistoryItems.first()
            searchHistoryInstrumentDao.delete(instrumentToBeRemoved.id)
        }

        // The row's id comes from baseData.id and its time from the current clock.
        val searchHistoryInstrument = SearchHistoryInstrument(
            instrument.baseData.id,
            instrument.baseData,
            instrument.facts,
            instrument.integrationTags,
            instrument.bannerTag,
            Date().time,
            ""
        )
        searchHistoryInstrumentDao.insert(searchHistoryInstrument)
    }

    override suspend fun delete(id: Int) = searchHistoryInstrumentDao.delete(id)

    override suspend fun deleteAll() = searchHistoryInstrumentDao.deleteAll()

    companion object {
        // Count at which an insert first evicts an entry.
        private const val SEARCH_HISTORY_LIMIT = 12
    }
}
