/*
 * Room access to the tradespot table: single and list inserts replace on conflict, deletes go by
 * url, age or all rows, and reads by url return the first row or every row.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.JsonTradespot

@Dao
interface TradespotDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tradespot: JsonTradespot)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tradespot: List<JsonTradespot>)

    @Query("DELETE FROM tradespot WHERE url = :url")
    fun delete(url: String)

    @Query("DELETE FROM tradespot")
    fun deleteAll()

    @Query("delete FROM tradespot where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    /**
     * Null when no row has this url.
     */
    @Query("SELECT * FROM tradespot WHERE url = :url")
    fun getTradespot(url: String): JsonTradespot?

    @Query("SELECT * FROM tradespot WHERE url = :url")
    fun getTradespots(url: String): List<JsonTradespot>
}
