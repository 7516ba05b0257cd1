/*
 * Room access to the search_history table keyed by integer id: a replacing insert, deletes by id
 * or all rows, a newest-first listing by descending id, and the highest id in use.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.SearchHistoryInstrument

@Dao
interface SearchHistoryInstrumentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(instrument: SearchHistoryInstrument)

    @Query("DELETE FROM search_history WHERE id = :id")
    fun delete(id: Int)

    @Query("DELETE FROM search_history")
    fun deleteAll()


    @Query("SELECT * FROM search_history ORDER BY id DESC")
    fun getSearchHistoryItems(): List<SearchHistoryInstrument>?

    @Query("SELECT max(id) FROM search_history")
    fun getLastRecordId(): Int?
}
