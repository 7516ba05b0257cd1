/*
 * Room access to the definitions table, with a replacing insert, age-based clearing and a read
 * that returns one row or null.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.JsonDefinition

@Dao
interface DefinitionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(definitions: JsonDefinition)

    @Query("delete FROM definitions where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    /**
     * With no filter, Room maps the first returned row, or null on an empty table.
     */
    @Query("SELECT * FROM definitions")
    fun getDefinitions(): JsonDefinition?
}
