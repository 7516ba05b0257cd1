/*
 * Declares the url-keyed cache of JsonInstrumentGroup: Result-wrapped reads, saves, deletes by url
 * plus an optional pattern, and a freshness check for each url.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.JsonInstrumentGroup
import de.oblefen.net.data.model.Result

interface InstrumentGroupLocalDataSource : LocalDataSource {

    suspend fun get(url: String): Result<JsonInstrumentGroup>

    suspend fun save(jsonInstrumentGroup: JsonInstrumentGroup)

    suspend fun delete(url: String, pattern: String?)

    suspend fun deleteAll()

    suspend fun isCacheValid(url: String): Boolean
}
