/*
 * Contract for loading a news list from a URL, with the outcome wrapped in a Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result

interface NewsListRemoteDataSource : RemoteDataSource {
    suspend fun get(url: String): Result<JsonNewsList>
}
