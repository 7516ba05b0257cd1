/*
 * Declares local storage for chart data keyed by URL, with save and a cache-validity check.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.ChartDataForMp
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit

interface ChartDataLocalDataSource : LocalDataSource {

    suspend fun get(url: String): Result<ChartDataForMp>

    suspend fun save(chartData: ChartDataForMp)

    /**
     * Sets a default lifetime of 5 minutes, shorter than the analysis sources' lifetimes.
     */
    override val cacheTimeInMs: Long get() = TimeUnit.MINUTES.toMillis(5L)

    suspend fun isCacheValid(url: String): Boolean
}
