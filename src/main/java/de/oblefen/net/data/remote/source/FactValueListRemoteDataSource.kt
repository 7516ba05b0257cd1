/*
 * Contract for loading a list of FactValue from a URL as a Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.Result

interface FactValueListRemoteDataSource : RemoteDataSource {

    suspend fun get(url: String): Result<List<FactValue>>

}
