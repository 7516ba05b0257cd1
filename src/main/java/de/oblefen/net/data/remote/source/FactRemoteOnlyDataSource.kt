/*
 * Has the same shape, but returns the Fact type from the data.model package rather than the
 * entity.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.Result

interface FactRemoteOnlyDataSource : RemoteDataSource {
    suspend fun get(url: String): Result<List<Fact>>
    suspend fun getSingle(url: String): Result<Fact>
}
