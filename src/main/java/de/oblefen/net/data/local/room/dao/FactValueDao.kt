/*
 * Room access to the fact_value table, written only in bulk with replace-on-conflict and read back
 * as every row for a url.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.FactValue

@Dao
interface FactValueDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(factValueList: List<FactValue>)

    @Query("DELETE FROM fact_value WHERE url = :url")
    fun delete(url: String)

    @Query("DELETE FROM fact_value")
    fun deleteAll()

    /**
     * Deletes rows with insertTimeStamp less than or equal to timeStamp.
     */
    @Query("delete FROM fact_value where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    @Query("SELECT * FROM fact_value WHERE url = :url")
    fun getFactValues(url: String): List<FactValue>
}
