/*
 * Contract for posting a body of any type to a URL and getting the depot order back as a Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.model.DepotOrder
import de.oblefen.net.data.model.Result

interface DepotOrderRemoteDataSource : RemoteDataSource {
    suspend fun postDepotOrder(url: String, body: Any?): Result<DepotOrder>
}
