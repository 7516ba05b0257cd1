package de.oblefen.net.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.oblefen.net.data.local.room.entity.Fact

@Dao
interface FactDao {
    /**
     * Single and list inserts both replace conflicting rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fact: Fact)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fact: List<Fact>)

    @Query("DELETE FROM fact WHERE url = :url")
    fun delete(url: String)

    @Query("DELETE FROM fact")
    fun deleteAll()

    /**
     * The cutoff is inclusive.
     */
    @Query("delete FROM fact where insertTimeStamp <= :timeStamp")
    fun clear(timeStamp: Long)

    /**
     * This runs the same query as getFacts but reads only the first matching row, or null when none
     * matches.
     */
    @Query("SELECT * FROM fact WHERE url = :url")
    fun getFact(url: String): Fact?

    @Query("SELECT * FROM fact WHERE url = :url")
    fun getFacts(url: String): List<Fact>
}
