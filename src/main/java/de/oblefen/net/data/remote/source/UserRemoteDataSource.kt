/*
 * Declares login and registration calls that each resolve to a User Result; registerWebUser
 * accepts an untyped, nullable body.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User

interface UserRemoteDataSource : RemoteDataSource {
    suspend fun loginUser(
        url: String,
    ): Result<User>

    suspend fun registerAppUser(
        url: String,
        hash: String
    ): Result<User>

    suspend fun registerWebUser(
        url: String,
        body: Any?
    ): Result<User>

}
