/*
 * Contract for repositories that only read or post remotely; postRemote returns an error unless
 * overridden.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.model.Result

interface RemoteOnlyRepository<T> {
    suspend fun fetchFromRemote(url: String): Result<T>
    suspend fun postRemote(url: String, body: Any?): Result<T> = Result.Error(java.lang.Exception("Not implemented"))
}
