/*
 * Contract for fetching a single JsonAnalysis from a URL, wrapped in a Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.JsonAnalysis
import de.oblefen.net.data.model.Result

interface AnalysisRemoteDataSource : RemoteDataSource {

    suspend fun get(url: String): Result<JsonAnalysis>
}
