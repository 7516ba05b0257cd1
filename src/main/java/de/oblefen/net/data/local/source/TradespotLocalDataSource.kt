package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.JsonTradespot
import de.oblefen.net.data.model.Result

/**
 * cacheTimeInMs comes from LocalDataSource; unlike the news list source, no default is given
 * here.
 */
interface TradespotLocalDataSource : LocalDataSource {
    suspend fun save(tradespot: JsonTradespot)
    suspend fun get(url: String): Result<JsonTradespot>
    suspend fun delete(url: String)
    suspend fun deleteAll()

    suspend fun isCacheValid(url: String): Boolean
}
