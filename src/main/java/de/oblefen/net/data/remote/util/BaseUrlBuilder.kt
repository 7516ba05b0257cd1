/*
 * Builds the request URLs of the remote API as strings. Each URL method reads uriBuilder, which
 * hands out a fresh https Uri.Builder with the host as authority, then sets the path to endpoint
 * (or a rewritten form of it), appends fixed and caller-given path segments and query parameters,
 * and returns the built Uri as text. No builder outlives a call and the only stored state is the
 * two constructor strings, so the methods can be called in any order. Subclasses must supply
 * exchangeRateNews and may override the open methods. The companion holds {0}/{1}/{2} text
 * templates, which replaceParameter fills by plain string substitution, apart from the Uri.Builder
 * path.
 */
package de.oblefen.net.data.remote.util

import android.net.Uri
import de.oblefen.net.data.model.DepotExchanges
import de.oblefen.net.data.model.User

abstract class BaseUrlBuilder(private val host: String, private val endpoint: String) {

    /**
     * A get() property, so each read constructs a new Uri.Builder. Two calls running on different
     * threads therefore never share one builder, and the clearQuery() that follows starts from an
     * empty query. If this became a stored val, every method would mutate one builder: only
     * clearQuery() and path() would reset it between calls, and concurrent calls would interleave
     * their segments.
     */
    val uriBuilder: Uri.Builder get() = Uri.Builder()
        .scheme("https")
        .encodedAuthority(host) // host may carry a port (127.0.0.1:8443); authority() would encode its colon

    fun bondOverview(qualified: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("bonds")
            .appendQueryParameter("qualified", qualified)
            .build()
            .toString()

    /**
     * Same query as bondOverview, under the single segment governmentsbonds.
     */
    fun governmentsBondOverview(qualified: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("governmentsbonds")
            .appendQueryParameter("qualified", qualified)
            .build()
            .toString()

    /**
     * appendPath encodes the id as one segment, so an instrumentId containing '/' is sent as %2F
     * and cannot add extra path levels.
     */
    fun bond(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("bonds")
            .appendPath(instrumentId)
            .build()
            .toString()

    /**
     * The path is the same as bond(); only the isIsin query parameter tells the two requests
     * apart. Its value "true" comes from Boolean.toString().
     */
    fun bondByIsin(isin: String): String {
        return uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("bonds")
            .appendPath(isin)
            .appendQueryParameter("isIsin", true.toString())
            .build()
            .toString()
    }

    @Synchronized
    fun deleteAccount(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("user")
            .appendPath("flagfordeletion")
            .build()
            .toString()

    @Synchronized
    fun forgotPassword(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("user")
            .appendPath("forgotpassword")
            .appendPath("trigger")
            .build()
            .toString()

    @Synchronized
    open fun limits(user: User, limitId: String? = null): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("limits")
            .appendPath("v2")
            .appendQueryParameter("webtoken", user.token ?: "")
            .appendPath(user.userId.toString())
            .apply {
                // isNullOrBlank skips both null and whitespace-only ids, so a limitId of " "
                // yields the list URL .../limits/v2/7 with no extra segment.
                if (!limitId.isNullOrBlank())
                    this.appendPath(limitId)
            }
            .build()
            .toString()

    /**
     * Same path as limits() with status in place of limitId. Unlike limitId, status is appended
     * without any blank check.
     */
    @Synchronized
    fun limitsFiltered(user: User, status: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("limits")
            .appendPath("v2")
            .appendQueryParameter("webtoken", user.token ?: "")
            .appendPath(user.userId.toString())
            .appendPath(status)
            .build()
            .toString()

    /**
     * First of two indexNews overloads. offset has no default and sits between defaulted
     * parameters, so callers either name it or pass limit positionally first. indexNews("1", "24",
     * "48") can only match this overload, because the other one needs five positional values. It
     * produces .../indices/1/news?limit=24&offset=48&tag=0.
     */
    fun indexNews(
        instrumentId: String,
        limit: String = "24",
        offset: String,
        tag: String = "0"
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("indices")
            .appendPath(instrumentId)
            .appendPath("news")
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("tag", tag)
            .build()
            .toString()

    /**
     * Same layout as the instrument-specific indexNews, under commodities. The companion's
     * COMMODITY_NEWS_INFIX spells out the same path and defaults as a template.
     */
    fun commodityNews(
        instrumentId: String,
        limit: String = "24",
        offset: String,
        tag: String = "0"
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("commodities")
            .appendPath(instrumentId)
            .appendPath("news")
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("tag", tag)
            .build()
            .toString()

    /**
     * Path .../limits/byId/<provider>; deleteLimit builds the same path with one more id segment.
     */
    open fun deleteLimits(provider: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("limits")
            .appendPath("byId")
            .appendPath(provider)
            .build()
            .toString()

    open fun deleteLimit(provider: String, id: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("limits")
            .appendPath("byId")
            .appendPath(provider)
            .appendPath(id)
            .build()
            .toString()


    /**
     * The ISIN travels as a query parameter here, unlike searchInstrument, which puts it in the
     * path.
     */
    open fun exchanges(isin: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("limits")
            .appendPath("calrolin")
            .appendQueryParameter("isin", isin)
            .build()
            .toString()

    /**
     * Produces .../search/isin/<isin>; the fixed isin segment comes before the caller's value.
     */
    fun searchInstrument(isin: String): String = uriBuilder
        .clearQuery()
        .path(endpoint)
        .appendPath("search")
        .appendPath("isin")
        .appendPath(isin)
        .build()
        .toString()

    /**
     * Fills {0} and {1} through the two-argument overload, then fills {2}. Every occurrence of
     * each placeholder is replaced, step by step, so text already inserted is scanned again: a
     * toReplace1 containing "{1}" is itself rewritten by the second step. SHARE_NEWS_INFIX with
     * ("5", "48", "0") gives "shares/5/news?limit=24&offset=48&tag=0". Values go in raw, without
     * the percent-encoding that the Uri.Builder methods apply.
     */
    fun replaceParameter(
        pattern: String,
        toReplace1: String,
        toReplace2: String,
        toReplace3: String
    ): String =
        replaceParameter(
            pattern,
            toReplace1,
            toReplace2
        )
            .replace(
                PLACE_HOLDER_3,
                toReplace3
            )

    /**
     * A placeholder absent from pattern leaves the pattern unchanged. NEWS_DATE_OFFSET_INFIX,
     * which holds only {0}, with ("48", "x") gives "offset=48". Any {2} in the pattern stays as
     * literal text here.
     */
    fun replaceParameter(pattern: String, toReplace1: String, toReplace2: String): String =
        pattern
            .replace(
                PLACE_HOLDER_1,
                toReplace1
            )
            .replace(
                PLACE_HOLDER_2,
                toReplace2
            )

    /**
     * The only abstract member, so every concrete subclass must build this URL itself. Kotlin
     * forbids default values on overriding functions, so the limit default "24" declared here
     * applies to every implementation. It overloads the five-parameter exchangeRateNews below; a
     * call that names instrumentId resolves to this one.
     */
    abstract fun exchangeRateNews(
        instrumentId: String,
        limit: String = "24",
        offset: String
    ): String

    /**
     * Two-argument commodity overload. The one-argument commodity further down builds the same
     * path without the currency parameter, and the argument count decides which one is called.
     */
    fun commodity(instrumentId: String, currency: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("commodities")
            .appendPath(instrumentId)
            .appendQueryParameter("currency", currency)
            .build()
            .toString()

    // interestrates

    fun interestRate(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("interestrates")
            .appendPath(instrumentId)
            .build()
            .toString()

    fun interestRateOverview(qualified: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("interestrates")
            .appendQueryParameter("qualified", qualified)
            .build()
            .toString()

    /**
     * Category-wide news: there is no instrument segment, and paging uses offset and pageIndex,
     * which have no defaults. Query keys come out in append order regardless of argument order.
     * offset "8" with pageIndex "2" gives
     * .../interestrates/news?hasTeaser=0&limit=4&multipleranks=false&offset=8&pageIndex=2.
     */
    fun interestRateNews(
        hasTeaser: String = "0",
        limit: String = "4",
        multipleRanks: String = "false",
        offset: String,
        pageIndex: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("interestrates")
            .appendPath("news")
            .appendQueryParameter("hasTeaser", hasTeaser)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("multipleranks", multipleRanks)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("pageIndex", pageIndex)
            .build()
            .toString()

    fun indexList(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("indices")
            .build()
            .toString()

    fun index(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("indices")
            .appendPath(instrumentId)
            .build()
            .toString()

    /**
     * Same indices path as indexList, but the id goes into the query rather than into a segment as
     * in index().
     */
    fun dalbeRa(id: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("indices")
            .appendQueryParameter("id", id)
            .build()
            .toString()

    /**
     * Second indexNews overload, category-wide. offset and pageIndex are both required and follow
     * defaulted parameters, so callers must name them, or pass all five values positionally, to
     * reach this overload.
     */
    fun indexNews(
        hasTeaser: String = "0",
        limit: String = "4",
        multipleRanks: String = "false",
        offset: String,
        pageIndex: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("indices")
            .appendPath("news")
            .appendQueryParameter("hasTeaser", hasTeaser)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("multipleranks", multipleRanks)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("pageIndex", pageIndex)
            .build()
            .toString()


    // commodities

    fun commodity(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("commodities")
            .appendPath(instrumentId)
            .build()
            .toString()

    fun commodityList(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("commodities")
            .build()
            .toString()

    /**
     * Shares its name with the instrument-specific commodityNews. Calls naming pageIndex or
     * hasTeaser resolve here, and calls naming instrumentId resolve to the other.
     */
    fun commodityNews(
        hasTeaser: String = "0",
        limit: String = "4",
        multipleRanks: String = "false",
        offset: String,
        pageIndex: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("commodities")
            .appendPath("news")
            .appendQueryParameter("hasTeaser", hasTeaser)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("multipleranks", multipleRanks)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("pageIndex", pageIndex)
            .build()
            .toString()

    // etfs

    fun etf(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("etfs")
            .appendPath(instrumentId)
            .build()
            .toString()

    /**
     * Same shape as the other calrolin builders: the instrument segment followed by the fixed
     * calrolin segment.
     */
    fun etfCalrolin(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("etfs")
            .appendPath(instrumentId)
            .appendPath("calrolin")
            .build()
            .toString()

    /**
     * period is appended before qualified, so period "1y" with qualified "top" gives
     * .../etfs?period=1y&qualified=top.
     */
    fun etfOverview(
        period: String,
        qualified: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("etfs")
            .appendQueryParameter("period", period)
            .appendQueryParameter("qualified", qualified)
            .build()
            .toString()

    /**
     * Same ISIN pattern as bondByIsin, under etfs.
     */
    fun etfByIsin(isin: String): String {
        return uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("etfs")
            .appendPath(isin)
            .appendQueryParameter("isIsin", true.toString())
            .build()
            .toString()
    }

    fun etfAssetAllocations(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("etfs")
            .appendPath(instrumentId)
            .appendPath("assetallocations")
            .build()
            .toString()

    fun etfNews(
        hasTeaser: String = "0",
        limit: String = "4",
        multipleRanks: String = "false",
        offset: String,
        pageIndex: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("etfs")
            .appendPath("news")
            .appendQueryParameter("hasTeaser", hasTeaser)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("multipleranks", multipleRanks)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("pageIndex", pageIndex)
            .build()
            .toString()

    fun etfPayouts(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("etfs")
            .appendPath(instrumentId)
            .appendPath("payouts")
            .build()
            .toString()

    // etcs

    fun etc(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("etcs")
            .appendPath(instrumentId)
            .build()
            .toString()

    fun etcCalrolin(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("etcs")
            .appendPath(instrumentId)
            .appendPath("calrolin")
            .build()
            .toString()

    /**
     * Unlike etfOverview and fundOverview, it sends no period parameter.
     */
    fun etcOverview(qualified: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("etcs")
            .appendQueryParameter("qualified", qualified)
            .build()
            .toString()

    fun etcByIsin(isin: String): String {
        return uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("etcs")
            .appendPath(isin)
            .appendQueryParameter("isIsin", true.toString())
            .build()
            .toString()
    }

    fun etcNews(
        hasTeaser: String = "0",
        limit: String = "4",
        multipleRanks: String = "false",
        offset: String,
        pageIndex: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("etcs")
            .appendPath("news")
            .appendQueryParameter("hasTeaser", hasTeaser)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("multipleranks", multipleRanks)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("pageIndex", pageIndex)
            .build()
            .toString()

    // funds

    fun fund(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("funds")
            .appendPath(instrumentId)
            .build()
            .toString()

    fun fundByIsin(isin: String): String {
        return uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("funds")
            .appendPath(isin)
            .appendQueryParameter("isIsin", true.toString())
            .build()
            .toString()
    }

    /**
     * Same query shape as etfOverview, under funds.
     */
    fun fundOverview(
        period: String,
        qualified: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("funds")
            .appendQueryParameter("period", period)
            .appendQueryParameter("qualified", qualified)
            .build()
            .toString()

    fun fundCalrolin(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("funds")
            .appendPath(instrumentId)
            .appendPath("calrolin")
            .build()
            .toString()

    fun fundAssetAllocations(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("funds")
            .appendPath(instrumentId)
            .appendPath("assetallocations")
            .build()
            .toString()

    fun fundNews(
        hasTeaser: String = "0",
        limit: String = "4",
        multipleRanks: String = "false",
        offset: String,
        pageIndex: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("funds")
            .appendPath("news")
            .appendQueryParameter("hasTeaser", hasTeaser)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("multipleranks", multipleRanks)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("pageIndex", pageIndex)
            .build()
            .toString()

    fun fundPayouts(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("funds")
            .appendPath(instrumentId)
            .appendPath("payouts")
            .build()
            .toString()

    // bonds

    fun bondCalrolin(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("bonds")
            .appendPath(instrumentId)
            .appendPath("calrolin")
            .build()
            .toString()

    fun bondNews(
        hasTeaser: String = "0",
        limit: String = "4",
        multipleRanks: String = "false",
        offset: String,
        pageIndex: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("bonds")
            .appendPath("news")
            .appendQueryParameter("hasTeaser", hasTeaser)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("multipleranks", multipleRanks)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("pageIndex", pageIndex)
            .build()
            .toString()

    // exchangerates

    fun exchangeRateList(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("exchangerates")
            .appendQueryParameter("qualified", "99")
            .build()
            .toString()

    fun exchangeRate(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("exchangerates")
            .appendPath(instrumentId)
            .build()
            .toString()

    /**
     * Caller-chosen variant of exchangeRateList, which always sends its own fixed qualified value.
     */
    fun exchangeRateOverview(qualified: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("exchangerates")
            .appendQueryParameter("qualified", qualified)
            .build()
            .toString()

    /**
     * Concrete overload beside the abstract exchangeRateNews. Calls passing hasTeaser,
     * multipleRanks or pageIndex resolve here. It is not open, so subclasses cannot change it.
     */
    fun exchangeRateNews(
        hasTeaser: String = "0",
        limit: String = "4",
        multipleRanks: String = "false",
        offset: String,
        pageIndex: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("exchangerates")
            .appendPath("news")
            .appendQueryParameter("hasTeaser", hasTeaser)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("multipleranks", multipleRanks)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("pageIndex", pageIndex)
            .build()
            .toString()

    fun exchangeRateKrypto(qualified: String? = null): String = uriBuilder
        .clearQuery()
        .path(endpoint)
        .appendPath("exchangerates")
        .appendPath("cryptos")
        .also {
            // let runs only for a non-null qualified. The default null gives
            // .../exchangerates/cryptos with no query, while an empty string still adds
            // "qualified=". also returns the same builder, so build() sees the appended parameter.
            qualified?.let { qualified -> it.appendQueryParameter("qualified", qualified) }
        }
        .build()
        .toString()

    /**
     * Same URL as exchangeRateKrypto with a non-null qualified, except that here the parameter is
     * required.
     */
    fun cryptoOverview(qualified: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("exchangerates")
            .appendPath("cryptos")
            .appendQueryParameter("qualified", qualified)
            .build()
            .toString()

    /**
     * Unlike the other category news builders, it pages with rubrikId instead of pageIndex. Its
     * path is exchangerates/news with no cryptos segment, so it shares that path with
     * exchangeRateNews.
     */
    fun cryptoNews(
        hasTeaser: String = "0",
        limit: String = "4",
        multipleRanks: String = "false",
        offset: String,
        rubrikId: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("exchangerates")
            .appendPath("news")
            .appendQueryParameter("hasTeaser", hasTeaser)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("multipleranks", multipleRanks)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("rubrikId", rubrikId)
            .build()
            .toString()

    // derivatives

    fun derivative(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("derivatives")
            .appendPath(instrumentId)
            .build()
            .toString()

    fun derivativeCalrolin(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("derivatives")
            .appendPath(instrumentId)
            .appendPath("calrolin")
            .build()
            .toString()

    /**
     * Overview query for derivatives, with the same shape as bondOverview.
     */
    fun melroLor(qualified: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("derivatives")
            .appendQueryParameter("qualified", qualified)
            .build()
            .toString()

    fun derivativeByIsin(isin: String): String {
        return uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("derivatives")
            .appendPath(isin)
            .appendQueryParameter("isIsin", true.toString())
            .build()
            .toString()
    }

    fun derivativeNews(
        hasTeaser: String = "0",
        limit: String = "4",
        multipleRanks: String = "false",
        offset: String,
        pageIndex: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("derivatives")
            .appendPath("news")
            .appendQueryParameter("hasTeaser", hasTeaser)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("multipleranks", multipleRanks)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("pageIndex", pageIndex)
            .build()
            .toString()

    // shares

    fun share(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendPath(instrumentId)
            .build()
            .toString()

    fun shareCalrolin(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendPath(instrumentId)
            .appendPath("calrolin")
            .build()
            .toString()

    fun shareBalances(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendPath(instrumentId)
            .appendPath("balances")
            .build()
            .toString()

    fun shareByIsin(isin: String): String {
        return uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendPath(isin)
            .appendQueryParameter("isIsin", true.toString())
            .build()
            .toString()
    }

    fun shareData(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendPath(instrumentId)
            .appendPath("data")
            .build()
            .toString()

    fun shareEstimates(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendPath(instrumentId)
            .appendPath("estimates")
            .build()
            .toString()

    fun shareEvents(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendPath(instrumentId)
            .appendPath("events")
            .build()
            .toString()

    /**
     * Sends a fixed qualified value; shareWinner and shareTopFlop follow the same pattern with
     * their own literals.
     */
    fun shareMostWanted(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendQueryParameter("qualified", "share_most_wanted")
            .build()
            .toString()

    /**
     * Unlike indexNews and commodityNews, tag has no default here, so callers must supply it.
     * SHARE_NEWS_INFIX is the template counterpart: {0} is the id, {1} the offset and {2} the tag.
     */
    fun shareNews(
        instrumentId: String,
        limit: String = "24",
        offset: String,
        tag: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendPath(instrumentId)
            .appendPath("news")
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("tag", tag)
            .build()
            .toString()

    /**
     * Paged by offset alone; no limit is sent. shareSignals works the same way.
     */
    fun shareObjectives(instrumentId: String, offset: String): String = uriBuilder
        .clearQuery()
        .path(endpoint)
        .appendPath("shares")
        .appendPath(instrumentId)
        .appendPath("objectives")
        .appendQueryParameter("offset", offset)
        .build()
        .toString()

    fun sharePeerGroup(instrumentId: String): String = uriBuilder
        .clearQuery()
        .path(endpoint)
        .appendPath("shares")
        .appendPath(instrumentId)
        .appendPath("peergroup")
        .build()
        .toString()

    fun shareShareholderStructure(instrumentId: String): String = uriBuilder
        .clearQuery()
        .path(endpoint)
        .appendPath("shares")
        .appendPath(instrumentId)
        .appendPath("companyowners")
        .build()
        .toString()

    fun shareSignals(instrumentId: String, offset: String): String = uriBuilder
        .clearQuery()
        .path(endpoint)
        .appendPath("shares")
        .appendPath(instrumentId)
        .appendPath("signals")
        .appendQueryParameter("offset", offset)
        .build()
        .toString()

    /**
     * id is appended before the fixed qualified value, giving
     * .../shares?id=<id>&qualified=topflop.
     */
    fun shareTopFlop(id: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendQueryParameter("id", id)
            .appendQueryParameter("qualified", "topflop")
            .build()
            .toString()

    /**
     * Uses the literal segment "0" where other builders put an instrument id, matching
     * SHARE_VIDEOS_PATH_PARAM, and identifies the share by isin in the query instead. limit
     * defaults to "20", as in SHARE_VIDEOS_INFIX.
     */
    fun shareVideos(
        isin: String,
        limit: String = "20",
        offset: String
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendPath("0")
            .appendPath("videos")
            .appendQueryParameter("isin", isin)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("offset", offset)
            .build()
            .toString()

    fun shareWinner(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendQueryParameter("qualified", "share_winner")
            .build()
            .toString()

    /**
     * Here offset is declared before multipleRanks, and pageIndex defaults to "0". The query order
     * still matches the other category news builders, because it follows the append calls, not the
     * parameter list.
     */
    fun sharesNews(
        hasTeaser: String = "0",
        limit: String = "4",
        offset: String,
        multipleRanks: String = "false",
        pageIndex: String = "0"
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendPath("news")
            .appendQueryParameter("hasTeaser", hasTeaser)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("multipleranks", multipleRanks)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("pageIndex", pageIndex)
            .build()
            .toString()

    /**
     * preferredArbitrage appears twice: once as a fixed path segment and once as the query key
     * that carries the caller's value. derivativeWithPreferredArbitrage mirrors this under
     * derivatives.
     */
    fun shareWithPreferredArbitrage(instrumentId: String, preferredArbitrage: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("shares")
            .appendPath(instrumentId)
            .appendPath("preferredArbitrage")
            .appendQueryParameter("preferredArbitrage", preferredArbitrage)
            .build()
            .toString()

    fun derivativeWithPreferredArbitrage(instrumentId: String, preferredArbitrage: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("derivatives")
            .appendPath(instrumentId)
            .appendPath("preferredArbitrage")
            .appendQueryParameter("preferredArbitrage", preferredArbitrage)
            .build()
            .toString()

    // home

    fun home(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("home")
            .build()
            .toString()

    /**
     * pageIndex defaults to "", which still emits "pageIndex=" with an empty value.
     * withMultipleRanks defaults to "true", unlike the "false" default of the category builders.
     */
    fun homeNews(
        hasTeaser: String = "0",
        limit: String = "4",
        offset: String,
        withMultipleRanks: String = "true",
        pageIndex: String = ""
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("home")
            .appendPath("news")
            .appendQueryParameter("hasTeaser", hasTeaser)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("multipleranks", withMultipleRanks)
            .appendQueryParameter("offset", offset)
            .appendQueryParameter("pageIndex", pageIndex)
            .build()
            .toString()

    /**
     * Takes no paging arguments: limit is fixed at 24 and no offset is sent.
     */
    fun hotStuffNews(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("news")
            .appendPath("hotstuff")
            .appendQueryParameter("limit", "24")
            .build()
            .toString()

    fun marketOverview(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("marketoverview")
            .build()
            .toString()

    open fun registerWebUser(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("register")
            .build()
            .toString()

    open fun loginWebUser(email: String, password: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("login")
            .appendQueryParameter("eMail", email)
            .appendQueryParameter("password", password)
            .build()
            .toString()


    /**
     * Carries no credentials in the URL, and its path is .../user/login rather than loginWebUser's
     * .../login.
     */
    fun loginWebApiUser(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("user")
            .appendPath("login")
            .build()
            .toString()

    /**
     * String.replace rewrites every "api" substring of endpoint: "/api" becomes "/finapi", and an
     * endpoint without "api" is used unchanged. The other builders calling replace below repeat
     * this rewrite, while getFinApiToken and registerFinApiUser keep the original endpoint.
     * Currency EUR and withTodaysPerformance true are fixed.
     */
    fun getAccountOverview(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint.replace("api", "finapi"))
            .appendPath("accountoverview")
            .appendQueryParameter("withTodaysPerformance", "true")
            .appendQueryParameter("currency", "EUR")
            .build()
            .toString()

    fun getAccountOverviewSecurities(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint.replace("api", "finapi"))
            .appendPath("accountoverview")
            .appendPath("securities")
            .appendQueryParameter("currency", "EUR")
            .build()
            .toString()

    fun getAccountOverviewDepots(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint.replace("api", "finapi"))
            .appendPath("accountoverview")
            .appendPath("depots")
            .appendQueryParameter("currency", "EUR")
            .build()
            .toString()

    /**
     * depotId is an Int here, unlike the String ids elsewhere; toString() gives its decimal form,
     * so 42 becomes .../depot/42.
     */
    fun getDepot(depotId: Int): String =
        uriBuilder
            .clearQuery()
            .path(endpoint.replace("api", "finapi"))
            .appendPath("depot")
            .appendPath(depotId.toString())
            .build()
            .toString()

    /**
     * Stays on the unmodified endpoint, under user/finapi/token.
     */
    fun getFinApiToken(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("user")
            .appendPath("finapi")
            .appendPath("token")
            .build()
            .toString()

    fun getBankConnection(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint.replace("api", "finapi"))
            .appendPath("bankconnection")
            .appendQueryParameter("currency", "EUR")
            .build()
            .toString()

    fun getImportBank(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint.replace("api", "finapi"))
            .appendPath("bankconnection")
            .appendPath("import")
            .toString()

    /**
     * The query key is a capitalised "Search", unlike the lowercase "term" that search() sends.
     * searchText is percent-encoded.
     */
    fun getSearchBank(searchText: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint.replace("api", "finapi"))
            .appendPath("bank")
            .appendQueryParameter("Search", searchText)
            .build()
            .toString()

    fun getUpdateBank(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint.replace("api", "finapi"))
            .appendPath("bankconnection")
            .appendPath("update")
            .toString()

    /**
     * id becomes one encoded segment after bankconnection. This is the same prefix that
     * getImportBank and getUpdateBank use, so an id of "import" or "update" yields their paths.
     */
    fun getDeleteBank(id: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint.replace("api", "finapi"))
            .appendPath("bankconnection")
            .appendPath(id)
            .toString()

    fun accountIsLocked(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("user")
            .appendPath("account")
            .appendPath("islocked")
            .build()
            .toString()

    fun sendRegistrationMail(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("user")
            .appendPath("sendregistrationmail")
            .build()
            .toString()

    /**
     * Shares the login path with loginWebUser; the two differ only in their query keys (hash
     * versus eMail and password).
     */
    fun loginAppUser(hash: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("login")
            .appendQueryParameter("hash", hash)
            .build()
            .toString()

    /**
     * Puts the hash in the path, whereas loginAppUser sends it as a query parameter. Without the
     * hash segment the path equals registerWebUser's.
     */
    fun registerAppUser(hash: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("register")
            .appendPath(hash)
            .build()
            .toString()

    fun loginidpwithpkce(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("user")
            .appendPath("loginidpwithpkce")
            .build()
            .toString()

    fun logoutclient(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("user")
            .appendPath("logoutclient")
            .build()
            .toString()

    fun refreshAccessToken(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("user")
            .appendPath("token")
            .build()
            .toString()

    /**
     * Same marketoverview path as marketOverview, narrowed by a qualified literal that is sent
     * exactly as written.
     */
    fun officialQuotes(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("marketoverview")
            .appendQueryParameter("qualified", "officalquotes")
            .build()
            .toString()

    /**
     * The Int id is rendered in decimal as one segment.
     */
    fun newsInfo(id: Int): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("news")
            .appendPath(id.toString())
            .build()
            .toString()

    /**
     * The query key here is "multipleRanks" with a capital R, while the category news builders
     * send "multipleranks"; the two are different strings. With the defaults, the result is
     * .../news?hasTeaser=1&id=0&limit=24&multipleRanks=true&offset=<offset>. NEWS_OVERVIEW_INFIX
     * covers only the first three keys as a template.
     */
    fun news(
        hasTeaser: String = "1",
        id: String = "0",
        limit: String = "24",
        offset: String,
        multipleRanks: String = "true"
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("news")
            .appendQueryParameter("hasTeaser", hasTeaser)
            .appendQueryParameter("id", id)
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("multipleRanks", multipleRanks)
            .appendQueryParameter("offset", offset)
            .build()
            .toString()

    fun analysesOverview(
        limit: String = "30",
        offset: String,
        qualified: String? = null
    ): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("analyses")
            .appendQueryParameter("limit", limit)
            .appendQueryParameter("offset", offset)
            .also {
                // qualified is added only when non-null, after limit and offset. Offset "0" with
                // qualified "x" gives .../analyses?limit=30&offset=0&qualified=x; with null, the
                // URL ends at offset=0. ANALYSES_OVERVIEW_INFIX, by contrast, always contains the
                // qualified key.
                qualified?.let { qualified -> it.appendQueryParameter("qualified", qualified) }
            }
            .build()
            .toString()

    fun analysis(instrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("analyses")
            .appendPath(instrumentId)
            .build()
            .toString()

    fun definitions(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("definitions")
            .build()
            .toString()

    /**
     * searchTerm is percent-encoded as the term value, so "a&b" is sent as a%26b and cannot start
     * another parameter.
     */
    fun search(searchTerm: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("search")
            .appendQueryParameter("term", searchTerm)
            .build()
            .toString()

    fun inflations(): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("inflations")
            .build()
            .toString()

    /**
     * depotUserId is appended before webtoken. A null token is sent as an empty webtoken, as in
     * limits().
     */
    open fun webDepotOverview(user: User): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("portfolio")
            .appendPath("overview")
            .appendQueryParameter("depotUserId", user.userId.toString())
            .appendQueryParameter("webtoken", user.token ?: "")
            .build()
            .toString()

    /**
     * Same path as webDepotOverview, but it is authenticated by anonymousToken and takes an
     * explicit depotUserId string instead of a User.
     */
    open fun appDepotOverview(webMail: String, anonymousToken: String, depotUserId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("portfolio")
            .appendPath("overview")
            .appendQueryParameter("anonymousToken", anonymousToken)
            .appendQueryParameter("depotUserId", depotUserId)
            .build()
            .toString()

    /**
     * Three caller segments in a fixed order:
     * .../portfolio/depot/<depotId>/<depotType>/<depotInstrumentId>. All three are Strings, so
     * swapped arguments still compile and simply change the path.
     */
    open fun depotOrder(depotId: String, depotType: String, depotInstrumentId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("portfolio")
            .appendPath("depot")
            .appendPath(depotId)
            .appendPath(depotType)
            .appendPath(depotInstrumentId)
            .build()
            .toString()

    /**
     * The elvis operator binds only to the else branch. Anonymous users send anonymousToken as it
     * is; other users send token, or "" when it is null. The key here is "token", not the
     * "webtoken" used by limits().
     */
    open fun depotDetail(depotId: String, depotType: String, user: User): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("portfolio")
            .appendPath("depot")
            .appendPath(depotId)
            .appendPath(depotType)
            .appendQueryParameter("depotUserId", user.userId.toString())
            .appendQueryParameter("token", if (user.isAnonymous) user.anonymousToken else user.token ?: "")
            .build()
            .toString()

    /**
     * Path .../portfolio/depot, which is the prefix of depotDetail without the id and type
     * segments. token is taken directly from user.token, without depotDetail's anonymous branch.
     */
    open fun getDepotAdd(user: User): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("portfolio")
            .appendPath("depot")
            .appendQueryParameter("depotUserId", user.userId.toString())
            .appendQueryParameter("token", user.token)
            .build()
            .toString()

    open fun getDepotCopy(user: User): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("portfolio")
            .appendPath("depot")
            .appendPath("duplicate")
            .appendQueryParameter("depotUserId", user.userId.toString())
            .appendQueryParameter("token", user.token)
            .build()
            .toString()

    /**
     * Sends the same depotUserId and token pair as getDepotAdd; the copy and move builders differ
     * only in their last segment.
     */
    open fun getDepotEntryCopy(user: User): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("portfolio")
            .appendPath("depot")
            .appendPath("entries")
            .appendPath("copy")
            .appendQueryParameter("depotUserId", user.userId.toString())
            .appendQueryParameter("token", user.token)
            .build()
            .toString()

    open fun getDepotEntryMove(user: User): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("portfolio")
            .appendPath("depot")
            .appendPath("entries")
            .appendPath("move")
            .appendQueryParameter("depotUserId", user.userId.toString())
            .appendQueryParameter("token", user.token)
            .build()
            .toString()

    open fun depotExchanges(depotExchanges: DepotExchanges): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("portfolio")
            .appendPath("exchanges")
            .build()
            .toString()

    /**
     * Uses the original endpoint under user/finapi/user, with userId as a query parameter rather
     * than a path segment.
     */
    fun registerFinApiUser(userId: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("user")
            .appendPath("finapi")
            .appendPath("user")
            .appendQueryParameter("userId", userId)
            .build()
            .toString()

    /**
     * The integration value is fixed, and the other keys follow in append order. name comes first
     * in the parameter list but is sent last, under the key instrumentName.
     */
    fun hsbcIntegration(name: String, id: String, type: String, instrumentType: String): String =
        uriBuilder
            .clearQuery()
            .path(endpoint)
            .appendPath("integrations")
            .appendQueryParameter("integration", "4")
            .appendQueryParameter("id", id)
            .appendQueryParameter("type", type)
            .appendQueryParameter("instrumentType", instrumentType)
            .appendQueryParameter("instrumentName", name)
            .build()
            .toString()

    /**
     * Equivalent to indexShareList with this fixed id segment and the first page, offset "0". The
     * three list shortcuts beside it differ only in that segment. daxList, smiList and
     * euroStoxxList are open to overrides; tecDaxList is not.
     */
    open fun daxList(): String = uriBuilder
        .clearQuery()
        .path(endpoint)
        .appendPath("indices")
        .appendPath("1")
        .appendPath("list")
        .appendQueryParameter(
            "offset",
            "0"
        )
        .build()
        .toString()

    fun tecDaxList(): String = uriBuilder
        .clearQuery()
        .path(endpoint)
        .appendPath("indices")
        .appendPath("2")
        .appendPath("list")
        .appendQueryParameter(
            "offset",
            "0"
        )
        .build()
        .toString()

    open fun smiList(): String = uriBuilder
        .clearQuery()
        .path(endpoint)
        .appendPath("indices")
        .appendPath("55454")
        .appendPath("list")
        .appendQueryParameter(
            "offset",
            "0"
        )
        .build()
        .toString()

    open fun euroStoxxList(): String = uriBuilder
        .clearQuery()
        .path(endpoint)
        .appendPath("indices")
        .appendPath("11")
        .appendPath("list")
        .appendQueryParameter(
            "offset",
            "0"
        )
        .build()
        .toString()

    /**
     * General form of the list shortcuts above: instrumentId as the segment before list, and
     * offset as the only query parameter.
     */
    fun indexShareList(instrumentId: String, offset: String): String = uriBuilder
        .clearQuery()
        .path(endpoint)
        .appendPath("indices")
        .appendPath(instrumentId)
        .appendPath("list")
        .appendQueryParameter(
            "offset",
            offset
        )
        .build()
        .toString()

    /**
     * Text templates used apart from the Uri.Builder methods. replaceParameter fills {0}, {1} and
     * {2}, in that order. Because every member is const, the placeholders are inlined at compile
     * time, so the templates hold the literal braces.
     */
    companion object {
        const val PLACE_HOLDER_1 = "{0}"
        const val PLACE_HOLDER_2 = "{1}"
        const val PLACE_HOLDER_3 = "{2}"
        // Holds only {0}, so replaceParameter puts the first value there and the second value has
        // nothing to replace.
        const val NEWS_DATE_OFFSET_INFIX = "offset=$PLACE_HOLDER_1"

        // Path fragments with no placeholders, no endpoint and no query. Each matches the path
        // that the corresponding category news builder produces after the endpoint.
        const val BONDS_NEWS_INFIX = "bonds/news"
        const val COMMODITIES_NEWS_INFIX = "commodities/news"
        // Prefixed with api/ and carrying a fixed limit and tag, unlike the bare infixes; {0} is
        // the instrument id and {1} the offset.
        const val COMMODITY_NEWS_INFIX = "api/commodities/$PLACE_HOLDER_1/news?limit=24&offset=$PLACE_HOLDER_2&tag=0"
        const val DERIVATIVES_NEWS_INFIX = "derivatives/news"
        const val ETCS_NEWS_INFIX = "etcs/news"
        const val ETFS_NEWS_INFIX = "etfs/news"
        const val EXCHANGE_RATES_NEWS_INFIX = "exchangerates/news"
        const val FUNDS_NEWS_INFIX = "funds/news"
        const val HOME_NEWS_INFIX = "home/news"
        const val INDICES_NEWS_INFIX = "indices/news"
        const val INDEX_NEWS_INFIX = "api/indices/$PLACE_HOLDER_1/news?limit=24&offset=$PLACE_HOLDER_2&tag=0"
        const val INTEREST_RATES_NEWS_INFIX = "interestrates/news"
        const val SHARES_NEWS_INFIX = "shares/news"
        const val NEWS_INFIX = "api/news"
        // {0} is hasTeaser, {1} the id and {2} the limit, so it needs the three-value
        // replaceParameter. It stops before multipleRanks and offset, which news() also sends.
        const val NEWS_OVERVIEW_INFIX = "api/news?hasTeaser=$PLACE_HOLDER_1&id=$PLACE_HOLDER_2&limit=$PLACE_HOLDER_3"
        // Has no api/ prefix, unlike COMMODITY_NEWS_INFIX and INDEX_NEWS_INFIX. {2} is the tag, so
        // it needs the three-value overload.
        const val SHARE_NEWS_INFIX = "shares/$PLACE_HOLDER_1/news?limit=24&offset=$PLACE_HOLDER_2&tag=$PLACE_HOLDER_3"
        const val SHARE_NEWS_SUFFIX = "tag=$PLACE_HOLDER_1"
        const val SHARE_VIDEOS_PATH_PARAM = "0"
        // Built from SHARE_VIDEOS_PATH_PARAM, so changing that constant changes this template but
        // not shareVideos, which writes "0" itself.
        const val SHARE_VIDEOS_INFIX = "shares/$SHARE_VIDEOS_PATH_PARAM/videos?isin=$PLACE_HOLDER_1&limit=20&offset=$PLACE_HOLDER_2"
        // {0} is the offset and {1} the qualified value; the two-value replaceParameter fills
        // both.
        const val ANALYSES_OVERVIEW_INFIX = "api/analyses?limit=30&offset=$PLACE_HOLDER_1&qualified=$PLACE_HOLDER_2"
    }
}
