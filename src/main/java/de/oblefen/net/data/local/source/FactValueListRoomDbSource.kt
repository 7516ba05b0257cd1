/*
 * Stores and reads FactValue lists in Room by url. Reads run on ioDispatcher and return Result,
 * and any exception becomes Result.Error. save writes the given url into each row's mapUrl and
 * gives every row one shared modStamp before the insert. isCacheValid reads the list through get
 * and judges the whole list by its first row against the interface's one-hour cacheTimeInMs.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.dao.FactValueDao
import de.oblefen.net.data.local.room.entity.FactValue
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FactValueListRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : FactValueListLocalDataSource {

    private val factValueListDao: FactValueDao = roomDb.factValueDao()

    override suspend fun get(url: String): Result<List<FactValue>> = withContext(ioDispatcher) {
        try {
            val factValueList = factValueListDao.getFactValues(url)
            // Only null counts as a miss here. An empty list comes back as Success, which is why
            // isCacheValid checks isNotEmpty itself before calling first().
            if (factValueList != null) {
                Result.Success(factValueList)
            } else {
                Result.Error(NullPointerException("FactValueList is null"))
            }
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }

    override suspend fun save(factValueList: List<FactValue>, url: String) {
        val modStamp = System.currentTimeMillis()
        factValueList.forEach {
            it.modStamp = modStamp
            it.mapUrl = url
        }
        factValueListDao.insert(factValueList)
    }

    override suspend fun delete(url: String) {
        factValueListDao.delete(url)
    }

    override suspend fun deleteAll() {
        factValueListDao.deleteAll()
    }

    override suspend fun isCacheValid(url: String): Boolean {
        val factValueList = get(url)
        if (factValueList is Result.Success && factValueList.data.isNotEmpty()) {
            val factValue = factValueList.data.first()
            val modStamp = factValue.modStamp
            // With the default 60 minutes, a stamp of 1,000,000 ms expires once now reaches
            // 4,600,000 ms.
            return !(cacheTimeInMs + modStamp <= System.currentTimeMillis())
        }
        return false
    }
}
