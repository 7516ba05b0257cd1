/*
 * Declares the cache contract for JsonSearch rows keyed by URL. Its 5-minute default lifetime
 * overrides the 15 minutes of LocalDataSource, and delete takes no pattern.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.JsonSearch
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit

interface JsonSearchLocalDataSource : LocalDataSource {
    override val cacheTimeInMs: Long
        get() = TimeUnit.MINUTES.toMillis(5)

    suspend fun isCacheValid(url: String): Boolean
    suspend fun save(instrument: JsonSearch)
    suspend fun delete(url: String)
    suspend fun deleteAll()
    suspend fun get(url: String): Result<JsonSearch>
}
