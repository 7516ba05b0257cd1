/*
 * Contract for fact lists cached per URL: single-entry and multi-entry reads with matching
 * freshness checks, saves of one or many entries, and deletion by URL or of everything.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.FactList
import de.oblefen.net.data.model.Result

interface FactListLocalDataSource: LocalDataSource {
    suspend fun getSingle(url: String): Result<FactList>
    suspend fun isSingleCacheValid(url: String): Boolean
    suspend fun get(url: String): Result<List<FactList>>
    suspend fun isCacheValid(url: String): Boolean
    suspend fun save(factList: FactList)
    suspend fun save(factList: List<FactList>)
    suspend fun delete(url: String)
    suspend fun deleteAll()
}
