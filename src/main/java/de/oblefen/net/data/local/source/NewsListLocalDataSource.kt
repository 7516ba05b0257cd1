/*
 * Contract for locally cached news lists, addressed by url or, when given, a pattern;
 * implementations inherit a 30-minute cache lifetime.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit

interface NewsListLocalDataSource : LocalDataSource {
    suspend fun save(newsList: JsonNewsList)

    suspend fun get(url: String, pattern: String? = null): Result<JsonNewsList>
    suspend fun delete(url: String, pattern: String? = null)

    suspend fun deleteAll()

    /**
     * Unlike get and delete, pattern has no default here.
     */
    suspend fun isCacheValid(url: String, pattern: String?): Boolean

    override val cacheTimeInMs: Long get() {
        return TimeUnit.MINUTES.toMillis(/* mins = */ 30)
    }
}
