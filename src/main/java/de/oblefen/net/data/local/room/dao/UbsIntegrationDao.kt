/*
 * Room access to the ubs_integration table: a replacing insert, deletes by url, by insertTimeStamp
 * at or before a bound, or all rows, and a nullable read by url.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.UbsIntegration

@Dao
interface UbsIntegrationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ubsIntegrationResult: UbsIntegration)

    @Query("DELETE FROM ubs_integration WHERE url = :url")
    fun delete(url: String)

    @Query("DELETE FROM ubs_integration")
    fun deleteAll()

    @Query("delete FROM ubs_integration where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    @Query("SELECT * FROM ubs_integration WHERE url = :url")
    fun getResult(url: String): UbsIntegration?
}
