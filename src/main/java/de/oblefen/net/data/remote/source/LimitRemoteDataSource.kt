/*
 * Declares the remote calls that read and change a user's limits. Every call takes the user and an
 * endpoint URL. Single-limit calls answer with a Limit and list-level calls with Limits, each
 * wrapped in Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.model.Limit
import de.oblefen.net.data.model.Limits
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User

interface LimitRemoteDataSource : RemoteDataSource {

    suspend fun createLimit(user: User, url: String, limit: Limit): Result<Limit>

    suspend fun deleteLimit(user: User, url: String, limit: Limit): Result<Limit>

    suspend fun deleteLimits(user: User, url: String, limits: List<Limit>): Result<Limits>

    suspend fun getLimits(user: User, url: String): Result<Limits>

    suspend fun updateLimit(user: User, url: String, limit: Limit): Result<Limit>
}
