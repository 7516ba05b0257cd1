package de.oblefen.net.data.remote.source

import de.oblefen.net.data.model.DepotDetail
import de.oblefen.net.data.model.Result

/**
 * Interface for accessing depot detail data from a remote source
 */
interface DepotDetailRemoteDataSource: RemoteDataSource {

    /**
     * Get the depot detail from the given URL
     */
    suspend fun getDepotDetail(
        url: String
    ): Result<DepotDetail>


}
