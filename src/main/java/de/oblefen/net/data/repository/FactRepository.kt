package de.oblefen.net.data.repository

import de.oblefen.net.data.local.room.entity.Fact
import de.oblefen.net.data.local.source.FactLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.FactRemoteDataSource
import de.oblefen.net.data.remote.util.BaseUrlBuilder
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import util.DateFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Repository for market data facts, retrieved from a remote or local data source.
 *
 * @property remoteDataSource the remote data source to be queried.
 * @property localDataSource the local data source to be queried.
 *
 */
class FactRepository(
    private val remoteDataSource: FactRemoteDataSource,
    private val localDataSource: FactLocalDataSource,
    private val urlBuilder: UrlBuilder,
    private val dateUtil: DateFormatter,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DateAwareRepository<Fact>, KoinComponent {
    /**
     * Returns the cached data for [url] if the cache is valid and, when [date] is given, it holds a value dated
     * before [date]. Otherwise the data is fetched from the remote data source.
     *
     *
     * @param url identifier for URL to be stored as cache key.
     * @param date date the cached values are checked against.
     */
    override suspend fun fetchFromLocal(
        url: String,
        pattern: String?,
        date: Date?
    ): Result<Fact> {
        if (!localDataSource.isSingleCacheValid(url)) return fetchFromRemote(url) else {
            val resultLocalData = localDataSource.getSingle(url)
            if (resultLocalData !is Result.Success) return fetchFromRemote(url) else {
                // Local data is valid, but consider the date condition.
                if (date == null) return resultLocalData else if (resultLocalData.data.values.any { pair ->
                        Date(pair.date) < date
                    })
                    // If no cached value predates date, the remote source is queried even though
                    // the cache is still valid, and a remote error is returned as is.
                    return resultLocalData else return fetchFromRemote(url) ?: resultLocalData
            }
        }
    }

    /**
     * Tries to fetch data from remote data source, if successful a refresh of local data source is performed and
     * the local data is returned. If retrieval from the remote data source fails its [Result.Error] is returned.
     *
     *
     * @param url identifier for URL to be stored as cache key.
     */
    override suspend fun fetchFromRemote(
        url: String,
        pattern: String?,
        date: Date?
    ): Result<Fact> {
        val remoteData: Result<Fact> = remoteDataSource.getSingle(url)
        when (remoteData) {
            is Result.Error -> return remoteData
            is Result.Success -> {
                refreshLocalDataSource(remoteData.data, url)
                // The stored copy is re-read so callers get the same form as a cache hit.
                return localDataSource.getSingle(url)
            }
            else -> throw IllegalStateException()
        }
    }

    suspend fun getObjectives(forceUpdate: Boolean, instrumentId: String, offset: Date?): Result<Fact> =
        withContext(ioDispatcher) {
            // Throws ClassCastException when urlBuilder is not a BaseUrlBuilder.
            with(urlBuilder as BaseUrlBuilder) {
                val locale = dateUtil.locale
                // The Z pattern appends the zone offset, for example +0100, and the format carries
                // no milliseconds.
                val timeFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ssZ", locale)
                // The calendar uses the default time zone; the locale only affects calendar rules.
                val cal = Calendar.getInstance(locale)
                cal.time = offset ?: Date()
                cal.set(Calendar.SECOND, 0)
                // Round down to the last full ten minutes.
                cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) / 10 * 10)

                // The URL embeds the rounded time, so calls within one ten-minute window share a
                // cache key: 14:37:52 becomes 14:30:00. The date check still uses the unrounded
                // offset.
                return@withContext fetchFromRemoteOrLocal(
                        forceUpdate,
                        shareObjectives(instrumentId, timeFormat.format(cal.time)),
                        date = offset
                )
            }
        }

    suspend fun getPeerGroup(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Fact> =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.sharePeerGroup(instrumentId))
        }

    suspend fun getSignals(forceUpdate: Boolean, instrumentId: String, offset: Date): Result<Fact> =
        withContext(ioDispatcher) {
            // The offset goes into the URL as raw epoch milliseconds, so offsets even 1 ms apart
            // produce separate cache entries.
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.shareSignals(instrumentId, "${offset.time}"), date = offset)
        }

    /**
     *
     * Replaces the data of the local data source with the specified data.
     *
     * @param t data to be stored.
     * @param url cache key whose entry is deleted first, if given.
     *
     */
    override suspend fun refreshLocalDataSource(t: Fact, url: String?, pattern: String?) {
        // A null url skips the delete, so the old entry for that key is kept alongside the saved
        // data.
        url?.let { localDataSource.delete(it) }
        localDataSource.save(t)
    }
}
