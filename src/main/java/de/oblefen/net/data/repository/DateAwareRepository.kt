/*
 * Declares a generic repository contract whose fetches take a URL plus an optional pattern and
 * date. The default fetchFromRemoteOrLocal picks the remote fetch when forceUpdate is true and the
 * local one otherwise, passing all three arguments through unchanged.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.model.Result
import java.util.Date

interface DateAwareRepository<T : Any> {
    /**
     * Callers of fetchFromRemoteOrLocal handle Result.Error.
     */
    suspend fun fetchFromRemote(url: String, pattern: String? = null, date: Date? = null): Result<T>
    suspend fun fetchFromLocal(url: String, pattern: String? = null, date: Date? = null): Result<T>
    suspend fun fetchFromRemoteOrLocal(
        forceUpdate: Boolean,
        url: String,
        pattern: String? = null,
        date: Date? = null
    ): Result<T> {
        return if (forceUpdate) {
            fetchFromRemote(url, pattern, date)
        } else {
            fetchFromLocal(url, pattern, date)
        }
    }
    /**
     * Has no default body, so each implementer decides how t is stored.
     */
    suspend fun refreshLocalDataSource(t: T, url: String? = null, pattern: String? = null)
}
