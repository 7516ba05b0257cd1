/*
 * Room access to the news_info table of JsonNews rows: a replacing insert, deletes by exact url,
 * LIKE pattern, age or all rows, and a lookup by exact url that returns null on no match.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.JsonNews

@Dao
interface NewsInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(jsonNews: JsonNews)

    @Query("DELETE FROM news_info WHERE url = :url")
    fun delete(url: String)

    @Query("DELETE FROM news_info")
    fun deleteAll()

    /**
     * Rows stamped exactly timeStamp are removed too, since the test is <=.
     */
    @Query("delete FROM news_info where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    /**
     * The query wraps pattern in % wildcards, so callers pass a bare part of the url.
     */
    @Query("DELETE FROM news_info where url like :pattern")
    fun deleteWithPattern(pattern: String)

    @Query("SELECT * FROM news_info WHERE url = :url")
    fun getJsonNews(url: String): JsonNews?
}
