/*
 * Declares local storage for analysis lists, keyed by URL and an optional pattern, with a cache
 * lifetime and a validity check.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.JsonAnalysisList
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit

interface AnalysisListLocalDataSource :
    LocalDataSource {

    suspend fun get(
        url: String,
        pattern: String? = null
    ): Result<JsonAnalysisList>

    suspend fun save(analysisList: JsonAnalysisList)

    /**
     * Sets a default lifetime of 60 minutes, which implementations may override.
     */
    override val cacheTimeInMs: Long get() = TimeUnit.MINUTES.toMillis(60L)

    suspend fun isCacheValid(url: String, pattern: String? = null): Boolean

    suspend fun delete(url: String, pattern: String? = null)
    suspend fun deleteAll()
}
