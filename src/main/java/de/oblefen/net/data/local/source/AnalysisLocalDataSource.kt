/*
 * Declares local storage for single analyses keyed by URL, with fetch, save, delete and a
 * cache-validity check.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.JsonAnalysis
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit

interface AnalysisLocalDataSource : LocalDataSource {

    suspend fun get(url: String): Result<JsonAnalysis>

    suspend fun save(analysis: JsonAnalysis)

    /**
     * Sets a default lifetime of 60 minutes, which implementations may override.
     */
    override val cacheTimeInMs: Long get() = TimeUnit.MINUTES.toMillis(60L)

    suspend fun isCacheValid(url: String): Boolean

    suspend fun delete(url: String)

    suspend fun deleteAll()
}
