/*
 * Caches video lists in a Room database, keyed by URL or, when a pattern is given, by that pattern
 * instead. Reads run on the IO dispatcher and return a Result rather than throwing or yielding
 * null. save stamps each list with the current time before inserting it. isCacheValid reads the
 * list back through get and checks that stamp against a 30-minute window.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.dao.VideoListDao
import de.oblefen.net.data.local.room.entity.JsonVideoList
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class VideoListRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): VideoListLocalDataSource {

    private val videoListDao: VideoListDao = roomDb.videoListDao()

    override suspend fun delete(url: String, pattern: String?) {
        // A non-null pattern takes precedence, and url is then ignored entirely; get follows the
        // same rule.
        if(pattern != null)
            videoListDao.deleteWithPattern(pattern)
        else
            videoListDao.delete(url)
    }

    override suspend fun deleteAll() {
        videoListDao.deleteAll()
    }

    override suspend fun get(url: String, pattern: String?): Result<JsonVideoList> {
        return withContext(ioDispatcher) {
            // Any DAO exception is wrapped as Result.Error, and a missing row becomes an Error
            // holding a NullPointerException.
            return@withContext try {
                if(pattern != null) {
                    val videoList = videoListDao.getVideoListWithPattern(pattern)
                    if (videoList != null)
                        Result.Success(videoList)
                    else
                        Result.Error(NullPointerException("JsonVideo list is null"))
                } else {
                    val videoList = videoListDao.getVideoList(url)
                    if (videoList != null)
                        Result.Success(videoList)
                    else
                        Result.Error(NullPointerException("JsonVideo list is null"))
                }
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    override suspend fun isCacheValid(url: String, pattern: String?): Boolean {
        // For example, a stamp of 1,000,000 ms plus 1,800,000 gives 2,800,000, so the entry stays
        // valid while the clock reads below that; a missing row or failed read counts as invalid.
        when(val result = get(url, pattern)) {
            is Result.Success -> return (result.data.modStamp + cacheTimeInMs) > System.currentTimeMillis()
            else -> {}
        }
        return false
    }

    override suspend fun save(videoList: JsonVideoList) {
        // This changes the caller's object, and it happens before insert so that the stored row
        // carries the save time.
        videoList.modStamp = System.currentTimeMillis()
        videoListDao.insert(videoList)
    }

    override val cacheTimeInMs: Long
        get() = TimeUnit.MINUTES.toMillis(30)
}
