/*
 * Contract for loading a url's response as text in a Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.model.Result

interface HsbcIntegrationRemoteDataSource : RemoteDataSource {
    suspend fun getString(url: String): Result<String>

}
