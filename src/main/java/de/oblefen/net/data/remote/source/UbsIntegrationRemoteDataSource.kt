/*
 * Contract for fetching a URL's response body as a raw String Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.model.Result

interface UbsIntegrationRemoteDataSource : RemoteDataSource {
    suspend fun getString(url: String): Result<String>
}
