/*
 * Room access to the chartData table, where rows are keyed by mapUrl rather than url: a replacing
 * insert, deletes by mapUrl, by age or all rows, and a lookup by mapUrl.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.ChartDataForMp

@Dao
interface ChartDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartData: ChartDataForMp)

    @Query("DELETE FROM chartData WHERE mapUrl = :mapUrl")
    fun delete(mapUrl: String)

    @Query("DELETE FROM chartData")
    fun deleteAll()

    @Query("delete FROM chartData where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    /**
     * Null when no row has that mapUrl.
     */
    @Query("SELECT * FROM chartData WHERE mapUrl = :mapUrl")
    fun getChartData(mapUrl: String): ChartDataForMp?
}
