/*
 * Contract for fetching a JsonSearch from a URL, wrapped in Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.JsonSearch
import de.oblefen.net.data.model.Result

interface JsonSearchRemoteDataSource : RemoteDataSource {

    suspend fun get(url: String): Result<JsonSearch>
}
