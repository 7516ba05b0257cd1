/*
 * Serves instrument-group data for many market lists, each identified by a URL that urlBuilder
 * produces. A cached entry is returned while localDataSource reports it valid; otherwise the
 * remote source is queried. A remote success is written to the local store and then read back from
 * it, so callers get the stored form rather than the parsed response. Each public getter switches
 * to ioDispatcher and passes its forceUpdate flag and URL to fetchFromRemoteOrLocal.
 */
package de.oblefen.net.data.repository

import app.actions.ApiUrlMatcher
import de.oblefen.net.data.local.room.entity.JsonInstrumentGroup
import de.oblefen.net.data.local.source.InstrumentGroupLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.InstrumentGroupRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * ioDispatcher defaults to Dispatchers.IO, and every list getter below runs its fetch inside
 * withContext on it.
 */
class InstrumentGroupRepository(
    private val remoteDataSource: InstrumentGroupRemoteDataSource,
    private val localDataSource: InstrumentGroupLocalDataSource,
    private val urlBuilder: UrlBuilder,
    private val roomDBQueryUtil: ApiUrlMatcher,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<JsonInstrumentGroup>, KoinComponent {
    /**
     * The URL is the cache key, so cache validity is decided per URL. A stale entry goes to the
     * remote path with deleteAllEntries false, which replaces only that URL's entries.
     */
    override suspend fun fetchFromLocal(url: String): Result<JsonInstrumentGroup> {
        return if (localDataSource.isCacheValid(url)) {
            localDataSource.get(url)
        } else {
            fetchFromRemote(deleteAllEntries = false, url = url)
        }
    }

    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<JsonInstrumentGroup> {
        // A Success is cast to JsonInstrumentGroup, so the remote source must deliver that type.
        // Any other payload fails the cast with an exception.
        val result = remoteDataSource.get(url)
        return when (result) {
            is Result.Success<*> -> {
                (result.data as JsonInstrumentGroup).also {
                    refreshLocalDataSource(deleteAllEntries, it, url)
                }
                // On success the result comes from the local store, not from the object in the
                // remote response.
                localDataSource.get(url)
            }
            is Result.Error -> result
            else -> throw IllegalStateException()
        }
    }

    /**
     * Entries are deleted before the new group is saved. This order keeps the delete from removing
     * the fresh data.
     */
    override suspend fun refreshLocalDataSource(
        deleteAllEntries: Boolean,
        t: JsonInstrumentGroup,
        url: String?
    ) {
        // When url is null, no deletion happens at all, and the group is still saved.
        url?.let {
            if (deleteAllEntries) {
                // For a full refresh, the category that roomDBQueryUtil matches for the URL is
                // passed along with the URL to the delete.
                roomDBQueryUtil.matchApiCategory(it).let { category ->
                    localDataSource.delete(it, category)
                }
            } else {
                // A partial refresh passes null instead of a category.
                localDataSource.delete(it, null)
            }
        }
        localDataSource.save(t)
    }

    /**
     * Each getter builds its own URL, and each distinct URL is cached and validated separately.
     */
    suspend fun getSmiList(forceUpdate: Boolean) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.smiList())
    }

    suspend fun getDaxList(forceUpdate: Boolean) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.daxList())
    }

    suspend fun getTecDaxList(forceUpdate: Boolean) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.tecDaxList())
    }

    /**
     * The id becomes part of the URL, so every id has its own cache entry.
     */
    suspend fun getDalbeRaList(forceUpdate: Boolean, id: String) =
        withContext(ioDispatcher) { fetchFromRemoteOrLocal(forceUpdate, urlBuilder.dalbeRa(id)) }

    suspend fun getEuroStoxxList(forceUpdate: Boolean) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.euroStoxxList())
    }

    /**
     * The offset is part of the URL, so each page of the index share list is cached as a separate
     * entry.
     */
    suspend fun getIndexShareList(forceUpdate: Boolean, instrumentId: String, offset: String) =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.indexShareList(instrumentId, offset))
        }

    suspend fun getMarketOverview(forceUpdate: Boolean) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.marketOverview())
    }

    suspend fun getTopFlopList(forceUpdate: Boolean, id: String) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.shareTopFlop(id))
    }
    suspend fun getShareWinner(forceUpdate: Boolean) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.shareWinner())
    }

    suspend fun getShareMostWanted(forceUpdate: Boolean) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.shareMostWanted())
    }

    suspend fun getOfficialQuotes(forceUpdate: Boolean) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.officialQuotes())
    }
    suspend fun getInflations(forceUpdate: Boolean) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.inflations())
    }

    suspend fun getCommodityList(forceUpdate: Boolean) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.commodityList())
    }

    /**
     * The qualified value selects the URL, so different qualified values never share a cache
     * entry.
     */
    suspend fun getMelroLor(forceUpdate: Boolean, qualified: String) =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.melroLor(qualified))
        }
    suspend fun getExchangeRateOverview(forceUpdate: Boolean, qualified: String) =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.exchangeRateOverview(qualified))
        }

    suspend fun getExchangeRateList(forceUpdate: Boolean) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.exchangeRateList())
    }

    /**
     * qualified defaults to null and is passed to urlBuilder.exchangeRateKrypto exactly as given.
     */
    suspend fun getExchangeRateKryptoList(forceUpdate: Boolean, qualified: String? = null) =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.exchangeRateKrypto(qualified))
        }

    suspend fun getBondOverview(forceUpdate: Boolean, qualified: String) =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.bondOverview(qualified))
        }

    suspend fun getGovernmentsBondOverview(forceUpdate: Boolean, qualified: String) =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.governmentsBondOverview(qualified))
        }

    suspend fun getCryptoOverview(forceUpdate: Boolean, qualified: String) =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.cryptoOverview(qualified))
        }

    /**
     * Both period and qualified shape the URL, so each combination of the two is fetched and
     * cached on its own.
     */
    suspend fun getEtfOverview(forceUpdate: Boolean, period: String, qualified: String) =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.etfOverview(period, qualified))
        }

    suspend fun getFundOverview(forceUpdate: Boolean, period: String, qualified: String) =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.fundOverview(period, qualified))
        }

    suspend fun getEtcOverview(forceUpdate: Boolean, qualified: String) =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.etcOverview(qualified))
        }

    suspend fun getInterestRateOverview(forceUpdate: Boolean, qualified: String) =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.interestRateOverview(qualified))
        }

    /**
     * Like the other getters, this one relies on fetchFromRemoteOrLocal to choose the remote or
     * local path based on forceUpdate.
     */
    suspend fun getIndexList(forceUpdate: Boolean) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.indexList())
    }
}
