/*
 * Room access to the search table of JsonSearch rows keyed by url, with a replace-on-conflict
 * insert, deletes by url, age or all rows, and a nullable lookup by url.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.JsonSearch

@Dao
interface JsonSearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchResult: JsonSearch)

    @Query("DELETE FROM search WHERE url = :url")
    fun delete(url: String)

    @Query("DELETE FROM search")
    fun deleteAll()

    @Query("delete FROM search where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    @Query("SELECT * FROM search WHERE url = :url")
    fun getSearchResult(url: String): JsonSearch?
}
