/*
 * Sends depot edits (adding, deleting, renaming and copying depots, and copying or moving entries
 * between them) to a remote data source. Each edit method switches to the IO dispatcher and builds
 * its endpoint from the user through UrlBuilder. It returns the data source's Error or Success
 * unchanged. The Repository read path yields nothing: fetchFromLocal forwards to fetchFromRemote,
 * which always returns an Error, and refreshLocalDataSource stores nothing. Separately, the class
 * holds LiveData that a depot detail screen posts edits to for the watchlist screens.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.model.DepotAdd
import de.oblefen.net.data.model.DepotCopy
import de.oblefen.net.data.model.DepotEntryMove
import de.oblefen.net.data.model.DepotOp
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.remote.source.DepotEditDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DepotEditRepository(
    private val remoteDataSource: DepotEditDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<String> {
    /**
     * Always ends in the UnsupportedOperationException Error below, with deleteAllEntries fixed to
     * false.
     */
    override suspend fun fetchFromLocal(url: String): Result<String> = fetchFromRemote(false, url)

    // Depot edits are only sent (add, copy, move, rename, delete); there is nothing to read here.
    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<String> =
        Result.Error(UnsupportedOperationException("no depot edit to read at $url"))

    /**
     * The DepotAdd is both the request sent and the type of the returned result, so a Success
     * carries whatever the data source built from the response.
     */
    suspend fun addDepot(user: User, depotAdd: DepotAdd): Result<DepotAdd> =
        withContext(ioDispatcher) {
            val result = remoteDataSource.add(
                depotAdd,
                urlBuilder.getDepotAdd(user)
            )
            // Error and Success pass through as they are. Any other Result subtype throws
            // IllegalStateException inside withContext, so the caller's coroutine gets an
            // exception instead of a Result.
            when (result) {
                is Result.Error, is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }

    suspend fun deleteDepot(user: User, depotOp: DepotOp): Result<DepotOp> =
        withContext(ioDispatcher) {
            val result = remoteDataSource.delete(
                depotOp,
                urlBuilder.getDepotAdd(user)
            )
            when (result) {
                is Result.Error, is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }

    suspend fun renameDepot(user: User, depotOp: DepotOp): Result<DepotOp> =
        withContext(ioDispatcher) {
            val result = remoteDataSource.rename(
                depotOp,
                urlBuilder.getDepotAdd(user)
            )
            when (result) {
                is Result.Error, is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }

    /**
     * Sends a DepotCopy but returns a Result typed as DepotAdd, matching what the data source's
     * copy call yields.
     */
    suspend fun copyDepot(user: User, depotCopy: DepotCopy): Result<DepotAdd> =
        withContext(ioDispatcher) {
            val result = remoteDataSource.copy(
                depotCopy,
                urlBuilder.getDepotCopy(user)
            )
            when (result) {
                is Result.Error, is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }

    /**
     * Differs from moveDepotEntry only in the data source call and in the endpoint that UrlBuilder
     * gives for a copy.
     */
    suspend fun copyDepotEntry(user: User, depotEntryMove: DepotEntryMove): Result<DepotEntryMove> =
        withContext(ioDispatcher) {
            val result = remoteDataSource.copyEntry(
                depotEntryMove,
                urlBuilder.getDepotEntryCopy(user)
            )
            when (result) {
                is Result.Error, is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }

    suspend fun moveDepotEntry(user: User, depotEntryMove: DepotEntryMove): Result<DepotEntryMove> =
        withContext(ioDispatcher) {
            val result = remoteDataSource.moveEntry(
                depotEntryMove,
                urlBuilder.getDepotEntryMove(user)
            )
            when (result) {
                is Result.Error, is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }

    override suspend fun refreshLocalDataSource(
        deleteAllEntries: Boolean,
        t: String,
        url: String?
    ) {
        // Depot edits are not cached.
    }

    // Changes made from a depot detail screen that the web watchlist screens pick up.
    /** The last edit sent to the watchlist screens (DepotDetailBaseFragment after an edit). */
    val editData = MutableLiveData<Bundle>()

    /** Set whenever a web watchlist changed while its screen was the current one. */
    val insertWatchlistResponseChanged = MutableLiveData<Boolean>()

    /**
     * Stays null until assigned, and isCurrentlyWatchlistScreen reports it without any default.
     */
    private var watchlistScreenShown: Boolean? = null

    /** Whether the watchlist screen is the current one; null while no watchlist screen said so. */
    fun isCurrentlyWatchlistScreen(): Boolean? = watchlistScreenShown

    /**
     * Safe to call from any thread, because LiveData delivers on the main thread. If several
     * Bundles are posted before it runs, observers receive only the last one.
     */
    fun postValue(data: Bundle) = editData.postValue(data)

    /**
     * Always posts true, so each change repeats the same value rather than toggling it. Posts that
     * land close together may reach observers as a single delivery.
     */
    fun postInsertWatchlistResponseChanged() = insertWatchlistResponseChanged.postValue(true)
}
