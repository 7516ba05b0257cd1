package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.JsonInstrumentGroup

@Dao
interface InstrumentGroupDao {
    /**
     * Conflicting rows are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(jsonInstrumentGroup: JsonInstrumentGroup)

    @Query("DELETE FROM instrument_group WHERE url = :url")
    fun delete(url: String)

    @Query("DELETE FROM instrument_group")
    fun deleteAll()

    /**
     * Deletes rows inserted at or before timeStamp.
     */
    @Query("delete FROM instrument_group where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    /**
     * Deletes every row whose url contains pattern: the query wraps it in % wildcards, so callers
     * pass a bare part of the url.
     */
    @Query("DELETE FROM instrument_group where url like :pattern")
    fun deleteWithPattern(pattern: String)

    /**
     * Reads the first matching row or null. getJsonInstrumentGroups returns all matches.
     */
    @Query("SELECT * FROM instrument_group WHERE url = :url")
    fun getJsonInstrumentGroup(url: String): JsonInstrumentGroup?

    @Query("SELECT * FROM instrument_group WHERE url = :url")
    fun getJsonInstrumentGroups(url: String): List<JsonInstrumentGroup>
}
