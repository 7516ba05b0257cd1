/*
 * Contract for loading chart data for a URL as a success or error result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.ChartDataForMp
import de.oblefen.net.data.model.Result

interface ChartDataRemoteDataSource : RemoteDataSource {

    suspend fun getChartData(url: String): Result<ChartDataForMp>
}
