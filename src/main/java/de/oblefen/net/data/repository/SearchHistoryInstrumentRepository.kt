/*
 * Wraps the local search history store so every read, insert and delete runs on the IO dispatcher.
 * Only local data is touched, and nothing here reaches the network.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.local.room.entity.SearchHistoryInstrument
import de.oblefen.net.data.local.source.SearchHistoryInstrumentLocalDataSource
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class SearchHistoryInstrumentRepository(
    private val localDataSource: SearchHistoryInstrumentLocalDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KoinComponent {

    suspend fun getSearchHistoryItems(): Result<List<SearchHistoryInstrument>> =
        withContext(ioDispatcher) { localDataSource.getSearchHistoryItems() }

    /**
     * Only instrument.baseData.id is passed on, so the entry with that id is the one removed.
     */
    suspend fun deleteSearchHistoryItem(instrument: Instrument): Unit =
        withContext(ioDispatcher) { localDataSource.delete(instrument.baseData.id) }

    suspend fun deleteAllSearchHistoryItems(): Unit =
        withContext(ioDispatcher) { localDataSource.deleteAll() }

    /**
     * The whole Instrument is handed over; turning it into a stored entry is left to the data
     * source.
     */
    suspend fun insertSearchHistoryItem(instrument: Instrument): Unit =
        withContext(ioDispatcher) { localDataSource.insertSearchHistoryItem(instrument) }
}
