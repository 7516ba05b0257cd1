/*
 * Room access to the fact_list table: single and bulk inserts replace conflicting rows, deletes go
 * by url, age or all rows, and reads by url return one row or every match.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.FactList

@Dao
interface FactListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(factList: FactList)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(factList: List<FactList>)

    @Query("DELETE FROM fact_list WHERE url = :url")
    fun delete(url: String)

    @Query("DELETE FROM fact_list")
    fun deleteAll()

    @Query("delete FROM fact_list where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    /**
     * Returns only the first row matching url, or null; getFactLists runs the same query for all
     * rows.
     */
    @Query("SELECT * FROM fact_list WHERE url = :url")
    fun getFactList(url: String): FactList?

    @Query("SELECT * FROM fact_list WHERE url = :url")
    fun getFactLists(url: String): List<FactList>
}
