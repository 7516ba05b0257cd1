/*
 * Declares remote loading of FactList data from a URL, as a list or a single item.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.FactList
import de.oblefen.net.data.model.Result

interface FactListRemoteDataSource : RemoteDataSource {
    suspend fun get(url: String): Result<List<FactList>>
    suspend fun getSingle(url: String): Result<FactList>
}
