/*
 * Loads single financial instruments of many kinds (bonds, commodities, derivatives, ETCs, ETFs,
 * funds, indices, rates and shares) by building one request URL per kind and handing it to the
 * inherited fetchFromRemoteOrLocal. Each public getter first switches to ioDispatcher. The URL is
 * the cache key throughout. fetchFromLocal serves cached data while the local source reports it
 * valid and otherwise falls back to fetchFromRemote. On success fetchFromRemote replaces the
 * stored entries and then returns the instrument as read back from the local source.
 */
package de.oblefen.net.data.repository

import org.koin.core.component.KoinComponent
import app.actions.ApiUrlMatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.local.source.InstrumentLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.InstrumentRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder

/**
 * roomDBQueryUtil is used only when a refresh deletes all entries, to derive the category passed
 * to the local delete; ioDispatcher defaults to Dispatchers.IO, but a caller may pass any other
 * dispatcher.
 */
class InstrumentRepository(
    private val remoteDataSource: InstrumentRemoteDataSource,
    private val localDataSource: InstrumentLocalDataSource,
    private val urlBuilder: UrlBuilder,
    private val roomDBQueryUtil: ApiUrlMatcher,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<Instrument>, KoinComponent {

    /**
     * forceUpdate is passed through unchanged; fetchFromRemoteOrLocal decides whether it bypasses
     * the cache.
     */
    suspend fun getBond(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        // withContext runs the lookup on ioDispatcher, suspends the caller until it finishes and
        // returns the block's Result as this method's value.
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.bond(instrumentId))
        }
    }

    /**
     * Lookup by ISIN builds a different URL from lookup by id, so the same bond can be cached
     * under two separate keys.
     */
    suspend fun getBondByIsin(
        forceUpdate: Boolean,
        isin: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.bondByIsin(isin))
        }
    }

    suspend fun getCommodity(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.commodity(instrumentId))
        }
    }

    /**
     * The currency is folded into the URL, so the same commodity in two currencies gives two
     * distinct cache entries, each also distinct from the entry made by the two-argument overload.
     */
    suspend fun getCommodity(
        forceUpdate: Boolean,
        instrumentId: String,
        currency: String,
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(
                forceUpdate,
                urlBuilder.commodity(instrumentId, currency)
            )
        }
    }

    suspend fun getDerivative(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.derivative(instrumentId))
        }
    }

    suspend fun getDerivativeByIsin(
        forceUpdate: Boolean,
        isin: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.derivativeByIsin(isin))
        }
    }

    /**
     * preferredArbitrage becomes part of the URL, so each arbitrage choice for one derivative is
     * cached and refreshed on its own.
     */
    suspend fun getDerivativeWithPreferredArbitrage(
        forceUpdate: Boolean,
        instrumentId: String,
        preferredArbitrage: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(
                forceUpdate,
                urlBuilder.derivativeWithPreferredArbitrage(
                    instrumentId,
                    preferredArbitrage
                )
            )
        }
    }

    suspend fun getEtc(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.etc(instrumentId))
        }
    }

    suspend fun getEtcByIsin(
        forceUpdate: Boolean,
        isin: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.etcByIsin(isin))
        }
    }

    suspend fun getEtf(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.etf(instrumentId))
        }
    }

    suspend fun getEtfByIsin(
        forceUpdate: Boolean,
        isin: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.etfByIsin(isin))
        }
    }

    suspend fun getExchangeRate(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.exchangeRate(instrumentId))
        }
    }

    suspend fun getFund(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.fund(instrumentId))
        }
    }

    suspend fun getFundByIsin(
        forceUpdate: Boolean,
        isin: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.fundByIsin(isin))
        }
    }

    suspend fun getIndex(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.index(instrumentId))
        }
    }

    suspend fun getInterestRate(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.interestRate(instrumentId))
        }
    }

    suspend fun getShare(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.share(instrumentId))
        }
    }

    suspend fun getShareByIsin(
        forceUpdate: Boolean,
        isin: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.shareByIsin(isin))
        }
    }

    /**
     * Uses a different URL builder from getShare, so share data and the share itself are stored
     * under separate keys even for the same instrumentId.
     */
    suspend fun getShareData(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.shareData(instrumentId))
        }
    }

    suspend fun getShareWithPreferredArbitrage(
        forceUpdate: Boolean,
        instrumentId: String,
        preferredArbitrage: String
    ): Result<Instrument> {
        return withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(
                forceUpdate,
                urlBuilder.shareWithPreferredArbitrage(
                    instrumentId,
                    preferredArbitrage
                )
            )
        }
    }

    /**
     * Validity is judged per URL by the local source; when the cache is stale or absent the call
     * turns into a network fetch rather than failing.
     */
    override suspend fun fetchFromLocal(url: String): Result<Instrument> {
        return if (localDataSource.isCacheValid(url)) {
            localDataSource.get(url)
        } else {
            // false means the refresh deletes only this URL's entries, not the whole category.
            fetchFromRemote(false, url)
        }
    }

    /**
     * On Success the fresh data is written locally before anything is returned; an Error from the
     * remote source is returned as is and leaves the local store untouched; any other Result
     * subtype throws IllegalStateException.
     */
    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<Instrument> {
        when (val result = remoteDataSource.get(url)) {
            is Result.Success -> {
                val data = result.data
                refreshLocalDataSource(deleteAllEntries, data, url)
                // Returns the instrument read back from the local source, not the remote object,
                // so a caller gets the same form on a fresh fetch as on a cache hit.
                return localDataSource.get(url)
            }

            is Result.Error -> return result
            else -> throw IllegalStateException()
        }
    }

    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean, t: Instrument, url: String?) {
        // Remove the cached entries for this URL before saving the fresh instrument
        url?.let {
            if (deleteAllEntries) {
                // With deleteAllEntries, the category that matchApiCategory derives from the URL
                // is passed to the delete alongside the URL.
                val category = roomDBQueryUtil.matchApiCategory(it)
                localDataSource.delete(it, category)
            } else {
                // Without deleteAllEntries, only entries stored under this exact URL are removed.
                localDataSource.delete(it)
            }
        }

        // The save runs even when url is null, in which case nothing is deleted first and the
        // instrument is added alongside existing entries.
        localDataSource.save(t)
    }
}
