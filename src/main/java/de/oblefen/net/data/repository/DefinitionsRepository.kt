/*
 * Loads the JSON definitions through a remote source backed by a local cache. getDefinitions
 * builds the URL and runs the inherited fetchFromRemoteOrLocal on the IO dispatcher. A successful
 * remote fetch is saved locally and then read back from the local source. fetchFromLocal falls
 * back to the remote path when the cache is not valid.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.local.room.entity.JsonDefinition
import de.oblefen.net.data.local.source.DefinitionsLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.DefinitionsRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * Concrete implementation to load JSONDefinition.
 */
class DefinitionsRepository(
        private val remoteDataSource: DefinitionsRemoteDataSource,
        private val localDataSource: DefinitionsLocalDataSource,
        private val urlBuilder: UrlBuilder,
        private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<JsonDefinition>, KoinComponent {

    override suspend fun fetchFromRemote(
            deleteAllEntries: Boolean,
            url: String
    ): Result<JsonDefinition> {
        // Any Result variant other than Success or Error throws IllegalStateException.
        return when (val result = remoteDataSource.getDefinitions(url)) {
            is Result.Success -> {
                val data = result.data
                refreshLocalDataSource(deleteAllEntries, data)
                // Returns the copy read back after saving, not the remote data itself.
                localDataSource.get()
            }
            is Result.Error -> result
            else -> throw IllegalStateException()
        }
    }

    override suspend fun fetchFromLocal(url: String): Result<JsonDefinition> {
        return if (localDataSource.isCacheValid()) {
            localDataSource.get()
        } else {
            // An invalid cache triggers a remote fetch with deleteAllEntries false, which saves
            // and re-reads the data.
            fetchFromRemote(false, url)
        }
    }

    /**
     * deleteAllEntries and url are ignored, so every call only saves t.
     */
    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean, t: JsonDefinition, url: String?) {
        localDataSource.save(t)
    }

    suspend fun getDefinitions(forceUpdate: Boolean = false): Result<JsonDefinition> {
        return withContext(ioDispatcher) {
            val url = urlBuilder.definitions()
            // forceUpdate is passed under the parameter name deleteAllEntries.
            fetchFromRemoteOrLocal(deleteAllEntries = forceUpdate, url = url)
        }
    }
}
