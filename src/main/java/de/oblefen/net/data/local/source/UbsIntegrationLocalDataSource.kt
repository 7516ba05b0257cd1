/*
 * Declares url-keyed get, freshness check, save and delete operations for cached UbsIntegration
 * rows, with a five-minute cacheTimeInMs that implementations may override.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.UbsIntegration
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit

interface UbsIntegrationLocalDataSource : LocalDataSource {

    suspend fun get(url: String): Result<UbsIntegration>
    override val cacheTimeInMs: Long get() = TimeUnit.MINUTES.toMillis(5)
    suspend fun isCacheValid(url: String): Boolean
    suspend fun save(ubsIntegration: UbsIntegration)
    suspend fun delete(url: String)
    suspend fun deleteAll()
}
