/*
 * Room access to the instrument table keyed by url: a replacing insert, deletes by exact url, LIKE
 * pattern, age or all rows, and a lookup by exact url.
 */
package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.Instrument

@Dao
interface InstrumentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(instrument: Instrument)

    @Query("DELETE FROM instrument WHERE url = :url")
    fun delete(url: String)

    @Query("DELETE FROM instrument")
    fun deleteAll()

    @Query("delete FROM instrument where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    /**
     * The query wraps pattern in % wildcards, so callers pass a bare part of the url.
     */
    @Query("DELETE FROM instrument where url like :pattern")
    fun deleteWithPattern(pattern: String)

    /**
     * Returns null when no row has exactly this url.
     */
    @Query("SELECT * FROM instrument WHERE url = :url")
    fun getInstrument(url: String): Instrument?
}
