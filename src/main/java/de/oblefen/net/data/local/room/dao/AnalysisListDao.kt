/*
 * Room access to the analysis_list table, keyed by url: a replace-on-conflict insert, deletes by
 * exact url, LIKE pattern, age or all rows, and single-row reads by exact url or LIKE pattern.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.JsonAnalysisList

@Dao
interface AnalysisListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(analysisList: JsonAnalysisList)

    @Query("DELETE FROM analysis_list WHERE url = :url")
    fun delete(url: String)

    @Query("DELETE FROM analysis_list")
    fun deleteAll()

    /**
     * The query wraps pattern in % wildcards, so callers pass a bare part of the url.
     */
    @Query("DELETE FROM analysis_list where url like :pattern")
    fun deleteWithPattern(pattern: String)

    /**
     * Removes every row whose insertTimeStamp is at or before timeStamp; for example, timeStamp
     * 1000 deletes rows stamped 1000 and older.
     */
    @Query("delete FROM analysis_list where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    @Query("SELECT * FROM analysis_list WHERE url = :url")
    fun getAnalysisList(url: String): JsonAnalysisList?

    @Query("SELECT * FROM analysis_list WHERE url like :pattern")
    fun getAnalysisListWithPattern(pattern: String): JsonAnalysisList?
}
