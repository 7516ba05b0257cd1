package de.oblefen.net.data.remote.source

import de.oblefen.net.data.model.DepotExchanges
import de.oblefen.net.data.model.Result

/**
 * Interface for accessing depot exchanges data from a remote source
 */
interface DepotExchangesRemoteDataSource: RemoteDataSource {

    /**
     * Post the given body to the URL and get the depot exchanges
     */
    suspend fun getDepotExchanges(
        url: String,body: Any?
    ): Result<DepotExchanges>


}
