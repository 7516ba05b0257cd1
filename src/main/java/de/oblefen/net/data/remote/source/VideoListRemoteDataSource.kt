/*
 * Declares the contract for fetching a video list from a URL as a Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.JsonVideoList
import de.oblefen.net.data.model.Result

interface VideoListRemoteDataSource : RemoteDataSource {
    suspend fun get(url: String): Result<JsonVideoList>
}
