/*
 * Runs the search cache source against an in-memory Room database. The steps are save, get by URL,
 * the freshness check, delete, and a row inserted straight through the DAO with an old stamp.
 * Dispatchers.Unconfined starts the source's work on the thread runBlocking holds.
 */
package de.oblefen.net.data.local.source

import androidx.room.Room
import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.entity.JsonSearch
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JsonSearchRoomDbSourceTest {

    @Test
    fun searchResultIsCachedServedAndExpiresAfterTenMinutes() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDb::class.java)
            .allowMainThreadQueries().build()
        val source = JsonSearchRoomDbSource(db, Dispatchers.Unconfined)
        val url = "https://127.0.0.1/api/search?term=bay"

        source.save(JsonSearch(0, "bay", emptyList(), url))
        val cached = source.get(url)
        assertEquals("bay", (cached as Result.Success).data.term)
        assertTrue(source.isCacheValid(url))
        // A URL that was never saved gives an error result, not an empty success.
        assertTrue(source.get("https://127.0.0.1/api/search?term=other") is Result.Error)

        // A row stamped eleven minutes ago is stale; the schema check and the DAO both ran above.
        source.delete(url)
        // Inserted through the DAO, so the chosen stamp, eleven minutes back, is stored as given.
        db.jsonSearchDao().insert(JsonSearch(0, "bay", emptyList(), url,
            System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(11)))
        // The same URL that was valid above now fails the check, only because its stamp is older.
        assertFalse(source.isCacheValid(url))
        db.close()
    }
}
