/*
 * Contract for loading a JsonHome from a url as a Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.JsonHome
import de.oblefen.net.data.model.Result

interface HomeRemoteDataSource : RemoteDataSource {
    suspend fun getHome(url: String): Result<JsonHome>
}
