package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Result

/**
 * Network data source interface that provides remote api access and must implement for getting
 * data.
 */
interface InstrumentRemoteDataSource : RemoteDataSource {

    /**
     * This function is responsible for getting [Instrument] data.
     */
    suspend fun get(url: String): Result<Instrument>
}
