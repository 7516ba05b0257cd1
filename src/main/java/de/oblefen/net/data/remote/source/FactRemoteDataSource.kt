/*
 * Declares remote loading of entity Fact data from a URL, as a list or one item.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.Fact
import de.oblefen.net.data.model.Result

interface FactRemoteDataSource : RemoteDataSource {
    suspend fun get(url: String): Result<List<Fact>>
    suspend fun getSingle(url: String): Result<Fact>
}
