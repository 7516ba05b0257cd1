/*
 * Declares the url-keyed cache of FactValue lists, with reads wrapped in Result and each save
 * bound to a url.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.FactValue
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit

interface FactValueListLocalDataSource : LocalDataSource {

    suspend fun get(url: String): Result<List<FactValue>>

    suspend fun save(factValueList: List<FactValue>, url: String)

    suspend fun delete(url: String)

    suspend fun deleteAll()

    /**
     * Default lifetime is one hour, twice the 30 minutes the Fact and Home sources use.
     */
    override val cacheTimeInMs: Long get() = TimeUnit.MINUTES.toMillis(60)

    suspend fun isCacheValid(url: String): Boolean
}
