/*
 * Room access to the home table: a replacing insert, clearing of rows at or before a timestamp,
 * and an unfiltered read of one row or null.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.JsonHome

@Dao
interface HomeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(jsonHome: JsonHome)

    @Query("delete FROM home where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    @Query("SELECT * FROM home")
    fun getHome(): JsonHome?
}
