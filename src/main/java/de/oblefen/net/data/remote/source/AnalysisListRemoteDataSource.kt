/*
 * Contract for fetching a JsonAnalysisList from a URL, wrapped in a Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.JsonAnalysisList
import de.oblefen.net.data.model.Result

interface AnalysisListRemoteDataSource : RemoteDataSource {

    suspend fun get(url: String): Result<JsonAnalysisList>
}
