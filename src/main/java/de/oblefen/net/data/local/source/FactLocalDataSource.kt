/*
 * Contract for facts cached per URL: single-entry and multi-entry reads with freshness checks,
 * saves of one or many facts, and deletion by URL or of all.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.Fact
import de.oblefen.net.data.model.Result

interface FactLocalDataSource: LocalDataSource {
    suspend fun getSingle(url: String): Result<Fact>
    suspend fun isSingleCacheValid(url: String): Boolean
    suspend fun get(url: String): Result<List<Fact>>
    suspend fun isCacheValid(url: String): Boolean
    suspend fun save(facts: Fact)
    suspend fun save(facts: List<Fact>)
    suspend fun delete(url: String)
    suspend fun deleteAll()
}
