/*
 * Room access to the news_list table, with a replacing insert, deletes by exact url, LIKE pattern,
 * age or all rows, and single-row reads by exact url or LIKE pattern.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.JsonNewsList

@Dao
interface NewsListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(jsonNewsList: JsonNewsList)

    @Query("DELETE FROM news_list WHERE url = :url")
    fun delete(url: String)

    @Query("DELETE FROM news_list")
    fun deleteAll()

    @Query("delete FROM news_list where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    /**
     * The query wraps pattern in % wildcards, so callers pass a bare part of the url.
     */
    @Query("DELETE FROM news_list where url like :pattern")
    fun deleteWithPattern(pattern: String)

    /**
     * Null when no row has exactly this url; the pattern read beside it maps only the first match.
     */
    @Query("SELECT * FROM news_list WHERE url = :url")
    fun getNewsList(url: String): JsonNewsList?

    @Query("SELECT * FROM news_list WHERE url like :pattern")
    fun getNewsListWithPattern(pattern: String): JsonNewsList?
}
