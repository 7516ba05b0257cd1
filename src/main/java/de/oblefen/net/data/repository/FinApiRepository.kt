/*
 * Wraps the FinApi HTTP data source as a coroutine repository. Each network call switches to the
 * injected dispatcher, asks UrlBuilder for the endpoint URL, forwards it with a token or
 * credentials to FinApiHttpDataSource, and returns its Result unchanged. Callers first get a
 * FinApiToken from getToken or getTokenByRefreshToken and pass it into the account, depot and bank
 * calls. No state is kept between calls, and the Repository<String> reads are plain remote reads
 * with no local store.
 */
package de.oblefen.net.data.repository

import com.google.gson.JsonSyntaxException
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.FinApiHttpDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import de.oblefen.net.finapi.data.FinApiAccountOverview
import de.oblefen.net.finapi.data.FinApiAccountOverviewDepots
import de.oblefen.net.finapi.data.FinApiAccountOverviewSecuritiesAllocation
import de.oblefen.net.finapi.data.FinApiBank
import de.oblefen.net.finapi.data.FinApiBankImport
import de.oblefen.net.finapi.data.FinApiDepot
import de.oblefen.net.finapi.data.FinApiToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO. Every withContext block below runs on it, so injecting
 * another dispatcher, such as a test one, moves all of them.
 */
class FinApiRepository(
    private val remoteDataSource: FinApiHttpDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : Repository<String> {

    /**
     * Error and Success results pass through as they are, but any other Result subtype raises
     * IllegalStateException. Every call below repeats this same three-way match.
     */
    suspend fun bankOverview(finApiToken: FinApiToken): Result<List<FinApiBank>> {
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.bankConnection(finApiToken, urlBuilder.getBankConnection())) {
                is Result.Error -> result
                is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * The id reaches the data source only inside the URL built by getDeleteBank.
     */
    suspend fun deleteBank(finApiToken: FinApiToken, id: String): Result<String> {
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.deleteBank(finApiToken, urlBuilder.getDeleteBank(id))) {
                is Result.Error -> result
                is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * A local fetch is simply the remote fetch with deleteAllEntries set to false, and
     * fetchFromRemote ignores that flag.
     */
    override suspend fun fetchFromLocal(url: String): Result<String> = fetchFromRemote(false, url)

    // Nothing is cached, so a plain GET with the pre-token headers answers both reads.
    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<String> =
        withContext(ioDispatcher) { remoteDataSource.getRegisterFinApiUser(url) }

    suspend fun getAccountOverview(finApiToken: FinApiToken): Result<FinApiAccountOverview> {
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.getAccountOverview(
                finApiToken,
                urlBuilder.getAccountOverview()
            )) {
                is Result.Error -> result
                is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }
    }

    suspend fun getAccountOverviewDepots(finApiToken: FinApiToken): Result<FinApiAccountOverviewDepots> {
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.getAccountOverviewDepots(
                finApiToken,
                urlBuilder.getAccountOverviewDepots()
            )) {
                is Result.Error -> result
                is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }
    }

    suspend fun getAccountOverviewSecurities(finApiToken: FinApiToken): Result<FinApiAccountOverviewSecuritiesAllocation> {
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.getSecurites(
                finApiToken,
                urlBuilder.getAccountOverviewSecurities()
            )) {
                is Result.Error -> result
                is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * depotId is encoded into the URL by getDepot, so the data source gets no separate id.
     */
    suspend fun getDepotDetail(finApiToken: FinApiToken, depotId: Int): Result<FinApiDepot> {
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.getDepotDetail(finApiToken, urlBuilder.getDepot(depotId))) {
                is Result.Error -> result
                is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * Uses the same data source method as fetchFromRemote, but builds the URL from
     * registerFinApiUser(userId) instead of taking it from the caller.
     */
    suspend fun getRegisterFinApiUser(userId: String): Result<String> {
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.getRegisterFinApiUser(urlBuilder.registerFinApiUser(userId))) {
                is Result.Error -> result
                is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * getToken and getTokenByRefreshToken use the same URL from getFinApiToken. They differ only
     * in the credentials handed to the data source, here a username and password.
     */
    suspend fun getToken(username: String, password: String): Result<FinApiToken> {
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.getToken(username, password, urlBuilder.getFinApiToken())) {
                is Result.Error -> result
                is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * Takes userId alongside the refresh token. The returned FinApiToken is what the other calls
     * expect as their finApiToken argument.
     */
    suspend fun getTokenByRefreshToken(refreshToken: String, userId: String): Result<FinApiToken> {
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.getTokenByRefreshToken(
                refreshToken,
                userId,
                urlBuilder.getFinApiToken()
            )) {
                is Result.Error -> result
                is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * The chosen FinApiBank is passed whole to the data source, while getImportBank builds the URL
     * without any bank detail.
     */
    suspend fun importBank(finApiToken: FinApiToken, bankSearch: FinApiBank): Result<FinApiBankImport> {
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.importBank(finApiToken, bankSearch, urlBuilder.getImportBank())) {
                is Result.Error -> result
                is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * Unlike the account and bank calls, a search needs no FinApiToken. The search text reaches
     * the server only through the URL from getSearchBank.
     */
    suspend fun searchBank(searchText: String): Result<List<FinApiBank>> {
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.searchBank(urlBuilder.getSearchBank(searchText))) {
                is Result.Error -> result
                is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * Only this method catches JsonSyntaxException. In every other method, a parse failure
     * propagates out of withContext to the caller.
     */
    suspend fun updateBank(finApiToken: FinApiToken, bankId: Int): Result<FinApiBankImport> {
        return withContext(ioDispatcher) {
            // A malformed JSON response is turned into an error result
            try {
                // bankId goes to the data source as its own argument because getUpdateBank takes
                // no parameters.
                when (val result = remoteDataSource.updateBank(finApiToken, bankId, urlBuilder.getUpdateBank())) {
                    is Result.Error -> result
                    is Result.Success -> result
                    else -> throw IllegalStateException()
                }
            } catch (exception: JsonSyntaxException) {
                // Wrapping the exception lets callers handle a parse failure in the same
                // Result.Error branch as errors from the data source.
                Result.Error(exception)
            }
        }
    }

    /**
     * t, url and deleteAllEntries are accepted by this override but never read, so calling it has
     * no effect.
     */
    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean, t: String, url: String?) {
        // No local store for finapi answers.
    }

}
