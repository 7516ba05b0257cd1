/*
 * Room access to the video_list table of JsonVideoList rows: a replacing insert, deletes by exact
 * url, LIKE pattern, age or all rows, and single-row reads by exact url or LIKE pattern.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.JsonVideoList

@Dao
interface VideoListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(videoList: JsonVideoList)

    @Query("DELETE FROM video_list WHERE url = :url")
    fun delete(url: String)

    @Query("DELETE FROM video_list")
    fun deleteAll()

    /**
     * With timeStamp 500, a row stamped 500 is deleted and one stamped 501 is kept.
     */
    @Query("delete FROM video_list where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    /**
     * The query wraps pattern in % wildcards, so callers pass a bare part of the url.
     */
    @Query("DELETE FROM video_list where url like :pattern")
    fun deleteWithPattern(pattern: String)

    @Query("SELECT * FROM video_list WHERE url = :url")
    fun getVideoList(url: String): JsonVideoList?

    @Query("SELECT * FROM video_list WHERE url like :pattern")
    fun getVideoListWithPattern(pattern: String): JsonVideoList?
}
