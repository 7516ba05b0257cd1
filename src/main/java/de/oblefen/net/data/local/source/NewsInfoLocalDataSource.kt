/*
 * Declares the cache contract for JsonNews rows keyed by URL, with a 30-minute lifetime. delete
 * accepts an optional pattern that defaults to null, so callers may pass only the url.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.JsonNews
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit

interface NewsInfoLocalDataSource : LocalDataSource {
    override val cacheTimeInMs: Long
        get() = TimeUnit.MINUTES.toMillis(30)

    suspend fun isCacheValid(url: String): Boolean
    suspend fun save(jsonNews: JsonNews)
    suspend fun delete(url: String, pattern: String? = null)
    suspend fun deleteAll()
    suspend fun get(url: String): Result<JsonNews>
}
