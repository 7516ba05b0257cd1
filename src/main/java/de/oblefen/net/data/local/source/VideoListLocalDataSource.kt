/*
 * Declares cached JsonVideoList access keyed by url plus an optional pattern.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.JsonVideoList
import de.oblefen.net.data.model.Result

interface VideoListLocalDataSource : LocalDataSource {
    /**
     * pattern is optional for get, isCacheValid and delete.
     */
    suspend fun get(url: String, pattern: String? = null): Result<JsonVideoList>
    /**
     * Unlike get and delete, pattern has no default here, so callers must pass it, even as null.
     */
    suspend fun isCacheValid(url: String, pattern: String?): Boolean
    suspend fun save(videoList: JsonVideoList)
    suspend fun delete(url: String, pattern: String? = null)
    suspend fun deleteAll()
}
