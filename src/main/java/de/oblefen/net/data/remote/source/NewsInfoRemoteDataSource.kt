/*
 * Contract for fetching a JsonNews from a URL, wrapped in Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.JsonNews
import de.oblefen.net.data.model.Result

interface NewsInfoRemoteDataSource : RemoteDataSource {

    suspend fun get(url: String): Result<JsonNews>
}
