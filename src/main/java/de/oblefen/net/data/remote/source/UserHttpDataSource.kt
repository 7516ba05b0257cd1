/*
 * Fetches and posts user records over HTTP for login and registration, wrapping each outcome in a
 * Result. Each call switches to the IO dispatcher, sends the same version-based header map, and
 * hands any thrown exception to the injected mapper instead of letting it propagate.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.remote.service.HttpApi
import app.actions.ErrorMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

class UserHttpDataSource constructor(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val versionName: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : UserRemoteDataSource {

    companion object {
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
    }


    /**
     * Built fresh on every request; the version name given at construction fills the third header,
     * while the other two are fixed.
     */
    private fun getHeaders(): Map<String, String> {
        return mapOf(
            "Basic-Encryption" to "true",
            "x-supports-depotUserId" to "true",
            "x-finanzennet-basic-encryption" to versionName,
        )
    }


    override suspend fun loginUser(url: String): Result<User> =
        withContext(ioDispatcher) {
            try {
                Result.Success(httpApi.fetch<User>(url, getHeaders()))
            } catch (e: Exception) {
                // The mapper picks the error Result returned in place of a User.
                exceptionHandler.toErrorResult(e)
            }
        }

    override suspend fun registerAppUser(url: String, hash: String): Result<User> =
        withContext(ioDispatcher) {
            try {
                Result.Success(httpApi.fetch<User>(url, getHeaders()))
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * body is handed to post unchanged; a null body fails as an error result.
     */
    override suspend fun registerWebUser(url: String, body: Any?): Result<User> =
        withContext(ioDispatcher) {
            try {
                // The !! runs inside the try, so its NullPointerException reaches the mapper just
                // like a network failure.
                Result.Success(httpApi.post<User>(url, getHeaders(), requestBody = body!!))
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }


}
