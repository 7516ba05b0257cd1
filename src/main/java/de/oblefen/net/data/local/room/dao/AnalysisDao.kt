/*
 * Room access to the analysis table: insert replaces a row on key conflict, and rows are deleted
 * by url, all at once or by age, and read back by url.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.JsonAnalysis

@Dao
interface AnalysisDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(analysisList: JsonAnalysis)

    @Query("DELETE FROM analysis WHERE url = :url")
    fun delete(url: String)

    @Query("DELETE FROM analysis")
    fun deleteAll()

    @Query("delete FROM analysis where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    @Query("SELECT * FROM analysis WHERE url = :url")
    fun getAnalysis(url: String): JsonAnalysis?
}
