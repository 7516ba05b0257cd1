/*
 * Keeps one JsonHome in Room. get wraps the DAO read in Result on ioDispatcher, save stamps the
 * object with the current time, and isCacheValid compares that stamp with a 30 minute lifetime.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.dao.HomeDao
import de.oblefen.net.data.local.room.entity.JsonHome
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : HomeLocalDataSource {

    private val homeDao: HomeDao = roomDb.homeDao()

    override suspend fun get(): Result<JsonHome> = withContext(ioDispatcher) {
        try {
            val jsonHome = homeDao.getHome()
            // A missing row and any exception from the DAO both become Result.Error, so
            // isCacheValid treats either one as stale.
            if (jsonHome != null) {
                Result.Success(jsonHome)
            } else {
                Result.Error(NullPointerException("Home is null"))
            }
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }

    override suspend fun save(jsonHome: JsonHome) {
        // The stamp is set on the passed object itself before the insert, so the caller's instance
        // carries the new modStamp too.
        jsonHome.modStamp = System.currentTimeMillis()
        homeDao.insert(jsonHome)
    }

    override val cacheTimeInMs: Long get() {
        return TimeUnit.MINUTES.toMillis(30)
    }

    override suspend fun isCacheValid(): Boolean {
        val jsonHome = get()
        if (jsonHome is Result.Success) {
            val modStamp = jsonHome.data.modStamp
            return !(cacheTimeInMs + modStamp <= System.currentTimeMillis())
        }
        return false
    }
}
