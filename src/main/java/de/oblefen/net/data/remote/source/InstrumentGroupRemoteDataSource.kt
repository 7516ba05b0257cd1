package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.JsonInstrumentGroup
import de.oblefen.net.data.model.Result

/**
 * Network data source interface that provides remote api access and must implement for getting
 * data.
 */
interface InstrumentGroupRemoteDataSource : RemoteDataSource {

    /**
     * This function is responsible for getting [JsonInstrumentGroup] data.
     */
    suspend fun get(url: String): Result<JsonInstrumentGroup>
}
