/*
 * Declares the cache contract for Instrument rows keyed by URL; cacheTimeInMs comes from
 * LocalDataSource unless an implementation overrides it.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Result

interface InstrumentLocalDataSource : LocalDataSource {
    suspend fun isCacheValid(url: String): Boolean
    suspend fun save(instrument: Instrument)
    suspend fun delete(url: String, pattern: String? = null)
    suspend fun deleteAll()
    suspend fun get(url: String): Result<Instrument>
}
