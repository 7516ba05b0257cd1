/*
 * Keeps Fact rows in Room keyed by url and reports on their freshness. get and getSingle run the
 * DAO read on ioDispatcher and wrap the outcome in Result: a miss and any thrown exception both
 * become Result.Error. save stamps rows with the current time before inserting them. isCacheValid
 * and isSingleCacheValid reuse get and getSingle and compare that stored stamp with cacheTimeInMs.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.dao.FactDao
import de.oblefen.net.data.local.room.entity.Fact
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FactRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : FactLocalDataSource {

    private val factDao: FactDao = roomDb.factDao()

    override suspend fun get(url: String): Result<List<Fact>> = withContext(ioDispatcher) {
        try {
            val facts = factDao.getFacts(url)
            // An empty list counts as a miss, so the Success data always has at least one row and
            // isCacheValid can call first() without it throwing.
            if (facts.isNotEmpty()) {
                Result.Success(facts)
            } else {
                Result.Error(NullPointerException("FactDao has no entries for url"))
            }
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }

    override suspend fun getSingle(url: String): Result<Fact> = withContext(ioDispatcher) {
        try {
            val fact = factDao.getFact(url)
            if (fact != null) {
                Result.Success(fact)
            } else {
                Result.Error(NullPointerException("FactDao has no entry for url"))
            }
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }

    override suspend fun save(facts: List<Fact>) {
        // The time is read once and shared by the whole batch, so rows saved together age together
        // and the first row's stamp stands for all of them.
        val modStamp = System.currentTimeMillis()
        facts.forEach {
            it.modStamp = modStamp
        }
        factDao.insert(facts)
    }

    override suspend fun save(facts: Fact) {
        facts.modStamp = System.currentTimeMillis()
        factDao.insert(facts)
    }

    override suspend fun delete(url: String) {
        factDao.delete(url)
    }

    override suspend fun deleteAll() {
        factDao.deleteAll()
    }

    override val cacheTimeInMs: Long get() {
        return TimeUnit.MINUTES.toMillis(30)
    }

    override suspend fun isCacheValid(url: String): Boolean {
        val facts = get(url)
        if (facts is Result.Success) {
            val factValue = facts.data.first()
            val modStamp = factValue.modStamp
            // Valid only while now is before modStamp plus 30 minutes: a row stamped at 1,000,000
            // ms stays valid until now reaches 2,800,000 ms, and is stale at exactly that value.
            return !(cacheTimeInMs + modStamp <= System.currentTimeMillis())
        }
        return false
    }

    override suspend fun isSingleCacheValid(url: String): Boolean {
        val fact = getSingle(url)
        if (fact is Result.Success) {
            val modStamp = fact.data.modStamp
            return !(cacheTimeInMs + modStamp <= System.currentTimeMillis())
        }
        return false
    }
}
