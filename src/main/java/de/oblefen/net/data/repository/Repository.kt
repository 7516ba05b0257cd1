/*
 * Contract for repositories backed by both a local store and a remote source, picking between them
 * by a flag and able to overwrite the local copy.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.model.Result

/**
 * Interface to the data layer.
 */
interface Repository<T> {

    suspend fun fetchFromLocal(url: String = ""): Result<T>

    suspend fun fetchFromRemote(deleteAllEntries: Boolean = false, url: String): Result<T>

    /**
     * When deleteAllEntries is true this reads from remote; otherwise it reads local data only,
     * with no fallback to remote.
     */
    suspend fun fetchFromRemoteOrLocal(deleteAllEntries: Boolean, url: String): Result<T> =
        if (deleteAllEntries) fetchFromRemote(deleteAllEntries, url) else fetchFromLocal(url)

    suspend fun refreshLocalDataSource(deleteAllEntries: Boolean = false, data: T, url: String? = null)

    suspend fun postRemote(url: String, body: Any?): Result<T> = Result.Error(Exception("Not implemented"))
}
