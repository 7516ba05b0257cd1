/*
 * Declares the single, unkeyed cached JsonHome: read as a Result, saved, and checked for
 * freshness.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.JsonHome
import de.oblefen.net.data.model.Result

interface HomeLocalDataSource : LocalDataSource {

    suspend fun get(): Result<JsonHome>

    suspend fun save(jsonHome: JsonHome)

    suspend fun isCacheValid(): Boolean
}
