/*
 * Resolves news-list requests through a cache layer. Each public getter builds a request url, and
 * sometimes a pattern, from the UrlBuilder. It then hands them to the inherited
 * fetchFromRemoteOrLocal on the io dispatcher. fetchFromLocal serves cached lists while the local
 * source reports them valid; otherwise it falls back to fetchFromRemote. A successful remote list
 * is stored through refreshLocalDataSource and then read back from local storage, so success
 * results handed back always come from the local source.
 */
package de.oblefen.net.data.repository

import actions.DateFormatter
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.local.source.NewsListLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.NewsListRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import java.util.Date

/**
 * Handles all data requests for [JsonNewsList] by delegating them to a remote or local data source.
 *
 * @param localDataSource the data source used to access local data
 * @param remoteDataSource the data source used to access remote data
 * @param urlBuilder used to create the unique url, to identify the data inside the remote data source
 */
class NewsListRepository(
    private val remoteDataSource: NewsListRemoteDataSource,
    private val localDataSource: NewsListLocalDataSource,
    private val urlBuilder: UrlBuilder,
    private val dateUtil: DateFormatter,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) :
    DateAwareRepository<JsonNewsList>, KoinComponent {

    /**
     * Removes the entries stored under url, narrowed by pattern when one is given, and then saves
     * the new list. Deleting runs before saving so that the fresh list is not removed. With a null
     * url nothing is deleted and the list is only added.
     */
    override suspend fun refreshLocalDataSource(t: JsonNewsList, url: String?, pattern: String?) {
        url?.let {
            if (null != pattern) {
                localDataSource.delete(url, pattern)
            } else {
                localDataSource.delete(url)
            }
        }
        localDataSource.save(t)
    }

    /**
     * Checks, in order: the cache is valid, a pattern exists, the pattern lookup succeeds, and a
     * cached item predates date. Each failed check switches to a remote fetch.
     */
    override suspend fun fetchFromLocal(
        url: String,
        pattern: String?,
        date: Date?,
    ): Result<JsonNewsList> {

        // An invalid cache skips local reads entirely and forwards url, pattern and date unchanged
        // to the remote fetch.
        if (!localDataSource.isCacheValid(url, pattern)) {
            return fetchFromRemote(url, pattern, date)
        }

        // Without a pattern the cached list is returned as stored, with no check against date.
        if (pattern == null) {
            return localDataSource.get(url)
        }

        val result = localDataSource.get(url, pattern)

        // Error or Loading from the pattern lookup triggers a remote fetch that passes only url,
        // so pattern and date are not forwarded.
        if (result !is Result.Success) return fetchFromRemote(url)

        // Keeps items whose publishFrom, wrapped in a Date, lies strictly before date; an item
        // exactly at date is dropped.
        val filtered = result.data.news.filter { Date(it.publishFrom) < date }

        // The filtered list only decides the outcome. If at least one item qualifies, the whole
        // unfiltered cached result is returned; an empty filter result means the cache holds
        // nothing older than date.
        return if (filtered.isNotEmpty()) result else fetchFromRemote(url)
    }

    /**
     * Loads by url alone; pattern only steers which stored entries get replaced and how the saved
     * list is read back.
     */
    override suspend fun fetchFromRemote(
        url: String,
        pattern: String?,
        date: Date?,
    ): Result<JsonNewsList> {

        return when (val result = remoteDataSource.get(url)) {

            is Result.Error -> result

            is Result.Success -> {

                val t = result.data

                // Storing first means the following local read sees the fresh list under the same
                // url and pattern.
                refreshLocalDataSource(t, url, pattern)

                localDataSource.get(url, pattern)
            }

            // Loading is forwarded as is, and nothing is written to the cache.
            Result.Loading -> Result.Loading
        }

    }

    /**
     * @param forceUpdate if the [localDataSource] should be ignored and a new fetching request should be executed
     * @param date the latest publish date
     */
    suspend fun getNews(forceUpdate: Boolean, date: Date) = withContext(ioDispatcher) {
        // The offset sent to the server is date.time as a decimal string; a Date whose time is
        // 1000 gives offset "1000".
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.news(
                offset = date.time.toString()
            ),
            date = date
        )
    }

    suspend fun getNews(
        forceUpdate: Boolean,
        hasTeaser: String,
        id: String,
        limit: String,
        date: Date,
    ) = withContext(ioDispatcher) {

        // The pattern's three slots take hasTeaser, id and limit in that order, and the offset is
        // absent from the template. One pattern therefore covers this query at every offset when
        // cached entries are deleted and read.
        fetchFromRemoteOrLocal(
            forceUpdate =forceUpdate,
            url = urlBuilder.news(hasTeaser = hasTeaser, id = id, limit = limit, offset = date.time.toString()),
            pattern =urlBuilder.replaceParameter(
            "api/news?hasTeaser={0}&id={1}&limit={2}",
            hasTeaser,
            id,
            limit
            ),
            date = date
        )

    }

    /**
     * With no pattern, a refresh deletes cached entries by the exact url only; the defaults
     * request 4 items without teaser ("0").
     */
    suspend fun getCryptoNews(
        forceUpdate: Boolean,
        offset: Date,
        rubrikId: String,
        hasTeaser: String = "0",
        limit: String = "4"
    ) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.cryptoNews(
                hasTeaser = hasTeaser,
                limit = limit,
                offset = offset.time.toString(),
                rubrikId = rubrikId
            ),
            date = offset
        )
    }

    /**
     * The limit arrives as Int and is turned into a string for the url; 4 becomes "4".
     */
    suspend fun getIndexNews(
        forceUpdate: Boolean, offset: Date, pageIndex: String, limit: Int = 4, hasTeaser: String = "0"
    ) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.indexNews(
                hasTeaser = hasTeaser,
                limit = limit.toString(),
                offset = offset.time.toString(),
                pageIndex = pageIndex
            ),
            date = offset
        )
    }

    /**
     * Same as the overload above but leaves hasTeaser to whatever UrlBuilder.indexNews assumes.
     */
    suspend fun getIndexNews(
        forceUpdate: Boolean, offset: Date, pageIndex: String, limit: Int = 4
    ) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.indexNews(
                limit = limit.toString(),
                offset = offset.time.toString(),
                pageIndex = pageIndex
            ),
            date = offset
        )
    }

    suspend fun getHomeNews(
        forceUpdate: Boolean, date: Date, pageIndex: String, limit: Int = 4
    ) = withContext(ioDispatcher) {
        // No pattern is passed, so stale home pages are replaced only by exact url match.
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.homeNews(
                limit = limit.toString(),
                offset = date.time.toString(),
                pageIndex = pageIndex
            ),
            date = date
        )
    }

    suspend fun getIndexNews(
        forceUpdate: Boolean, instrumentId: String, offset: Date
    ) = withContext(ioDispatcher) {
        // Unlike the paged calls, this pattern includes the offset and fixes limit=24 and tag=0. A
        // cached match therefore has to come from the same instrument and the same offset.
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.indexNews(
                instrumentId = instrumentId,
                offset = offset.time.toString()
            ),
            urlBuilder.replaceParameter(
                "api/indices/{0}/news?limit=24&offset={1}&tag=0", instrumentId, offset.time.toString()
            ),
            date = offset
        )
    }

    /**
     * Paged interest-rate news, keyed only by the built url with the given limit and pageIndex.
     */
    suspend fun getInterestRateNews(
        forceUpdate: Boolean, offset: Date, pageIndex: String, limit: Int = 4
    ) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.interestRateNews(
                limit = limit.toString(),
                offset = offset.time.toString(),
                pageIndex = pageIndex
            ),
            date = offset
        )
    }

    suspend fun getExchangeRateNews(
        forceUpdate: Boolean, offset: Date, pageIndex: String
    ) = withContext(ioDispatcher) {
        // No limit is given here, so the url carries whatever UrlBuilder.exchangeRateNews uses by
        // default.
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.exchangeRateNews(
                offset = offset.time.toString(),
                pageIndex = pageIndex
            ),
            date = offset
        )
    }

    suspend fun getExchangeRateNews(
        forceUpdate: Boolean, instrumentId: String, offset: Date
    ) = withContext(ioDispatcher) {
        // Pattern slots take instrumentId and the offset in milliseconds, with limit 24 and tag 0
        // fixed in the template.
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.exchangeRateNews(
                instrumentId = instrumentId,
                offset = offset.time.toString()
            ),
            urlBuilder.replaceParameter(
                "api/exchangerates/{0}/news?limit=24&offset={1}&tag=0", instrumentId, offset.time.toString()
            ),
            date = offset
        )
    }

    suspend fun getCommodityNews(
        forceUpdate: Boolean, offset: Date, pageIndex: String, limit: Int = 4
    ) = withContext(ioDispatcher) {
        // Paged commodity news cached by exact url; limit defaults to 4.
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.commodityNews(
                limit = limit.toString(),
                offset = offset.time.toString(),
                pageIndex = pageIndex
            ),
            date = offset
        )
    }

    suspend fun getCommodityNews(
        forceUpdate: Boolean, instrumentId: String, offset: Date
    ) = withContext(ioDispatcher) {
        // Same pattern scheme as the other instrument calls: instrumentId and offset fill the
        // slots, limit and tag are fixed.
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.commodityNews(
                instrumentId = instrumentId,
                offset = offset.time.toString()
            ),
            urlBuilder.replaceParameter(
                "api/commodities/{0}/news?limit=24&offset={1}&tag=0", instrumentId, offset.time.toString()
            ),
            date = offset
        )
    }

    suspend fun getFundNews(
        forceUpdate: Boolean, offset: Date, pageIndex: String, limit: Int = 4
    ) = withContext(ioDispatcher) {
        // Fund news follows the same paged scheme: limit string, offset from the Date, pageIndex.
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.fundNews(
                limit = limit.toString(),
                offset = offset.time.toString(),
                pageIndex = pageIndex
            ),
            date = offset
        )
    }

    suspend fun getDerivativeNews(
        forceUpdate: Boolean, offset: Date, pageIndex: String, limit: Int = 4
    ) = withContext(ioDispatcher) {
        // Derivative news, cached only by exact url since no pattern is given.
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.derivativeNews(
                limit = limit.toString(),
                offset = offset.time.toString(),
                pageIndex = pageIndex
            ),
            date = offset
        )
    }

    suspend fun getEtfNews(
        forceUpdate: Boolean, offset: Date, pageIndex: String, limit: Int = 4
    ) = withContext(ioDispatcher) {
        // ETF news; limit 4 unless the caller sets another.
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.etfNews(
                limit = limit.toString(),
                offset = offset.time.toString(),
                pageIndex = pageIndex
            ),
            date = offset
        )
    }

    suspend fun getEtcNews(
        forceUpdate: Boolean, offset: Date, pageIndex: String, limit: Int = 4
    ) = withContext(ioDispatcher) {
        // ETC news; the date is both the url offset and the cutoff for the cached-item check.
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.etcNews(
                limit = limit.toString(),
                offset = offset.time.toString(),
                pageIndex = pageIndex
            ),
            date = offset
        )
    }

    suspend fun getShareNews(
        forceUpdate: Boolean, date: Date, pageIndex: String, limit: Int = 4
    ) = withContext(ioDispatcher) {
        // Calls urlBuilder.sharesNews, a different builder method from the per-instrument
        // shareNews below.
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.sharesNews(
                limit = limit.toString(),
                offset = date.time.toString(),
                pageIndex = pageIndex
            ),
            date = date
        )
    }

    suspend fun getShareNews(
        forceUpdate: Boolean, instrumentId: String, date: Date, tag: String
    ) = withContext(ioDispatcher) {
        // Here tag is a caller argument and forms the third pattern slot, so caches for different
        // tags are kept apart.
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.shareNews(
                instrumentId = instrumentId,
                offset = date.time.toString(),
                tag = tag,
            ),
            urlBuilder.replaceParameter(
                "shares/{0}/news?limit=24&offset={1}&tag={2}", instrumentId, date.time.toString(), tag
            ),
            date = date
        )
    }

    suspend fun getHotStuffNews(forceUpdate: Boolean) = withContext(ioDispatcher) {
        // Neither pattern nor date is passed, so the inherited defaults of fetchFromRemoteOrLocal
        // apply.
        fetchFromRemoteOrLocal(
            forceUpdate, urlBuilder.hotStuffNews()
        )
    }

    suspend fun getBondNews(
        forceUpdate: Boolean, offset: Date, pageIndex: String, limit: Int = 4
    ) = withContext(ioDispatcher) {
        // Bond news, paged like the other asset classes and cached by exact url.
        fetchFromRemoteOrLocal(
            forceUpdate,
            urlBuilder.bondNews(
                limit = limit.toString(),
                offset = offset.time.toString(),
                pageIndex = pageIndex
            ),
            date = offset
        )
    }

}
