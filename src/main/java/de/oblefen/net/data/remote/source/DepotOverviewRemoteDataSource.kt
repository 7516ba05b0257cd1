/*
 * Contract for loading a depot overview from a URL, answered as a Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.model.DepotOverview
import de.oblefen.net.data.model.Result

interface DepotOverviewRemoteDataSource : RemoteDataSource {
    suspend fun getDepotOverview(url: String): Result<DepotOverview>
}
