/*
 * Sends user-account requests over HTTP through HttpApi: login, IdP login with PKCE, logout, token
 * refresh, registration, registration mail, password reset, lock check and deletion. Each method
 * switches to ioDispatcher, sends JSON with the headers from getHeaders, and wraps the decoded
 * reply in Result.Success. Any Exception is passed to exceptionHandler, which turns it into the
 * returned error Result. The only state the calls share is the constructor values.
 */
package de.oblefen.net.data.remote.source

import com.google.gson.JsonObject
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.userApi.AccountIsLockedRequest
import de.oblefen.net.data.model.userApi.LoginIdpWithPkceRequest
import de.oblefen.net.data.model.userApi.LoginRequest
import de.oblefen.net.data.model.userApi.LoginResponse
import de.oblefen.net.data.model.userApi.RegisterRequest
import de.oblefen.net.data.model.userApi.RegisterResponse
import de.oblefen.net.data.model.userApi.SendRegistrationMailRequest
import de.oblefen.net.data.model.userApi.Token
import de.oblefen.net.data.remote.service.HttpApi
import app.actions.ErrorMapper
import io.ktor.http.ContentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO, and every method enters it with withContext, so callers
 * may call these suspend functions from any dispatcher.
 */
internal class UserApiHttpDataSource(
    private val httpApi: HttpApi,
    override val exceptionHandler: ErrorMapper,
    private val versionName: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : UserApiRemoteDataSource {

    /**
     * Builds a new map on each call. Two headers are the fixed value "true", and the third carries
     * versionName, so every request reports the value given to the constructor.
     */
    private fun getHeaders(): Map<String, String> {
        return mapOf(
            "Basic-Encryption" to "true",
            "x-supports-depotUserId" to "true",
            "x-finanzennet-basic-encryption" to versionName,
        )
    }

    /**
     * accountIsLockedRequest is passed through unchanged.
     */
    override suspend fun accountIsLocked(
        url: String,
        accountIsLockedRequest: AccountIsLockedRequest,
    ): Result<Boolean> = withContext(ioDispatcher) {
        // Every method follows this shape: anything httpApi.post throws, including a failure to
        // decode the reply as the requested type, is caught and returned as exceptionHandler's
        // error Result instead of propagating.
        try {
            val response = httpApi.post<Boolean>(
                url,
                getHeaders(),
                ContentType.Application.Json,
                accountIsLockedRequest
            )
            Result.Success(response)
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }

    /**
     * Sends a DELETE with no body but still declares a JSON content type; the reply is read as
     * Unit, so only success or failure matters to the caller.
     */
    override suspend fun deleteAccount(url: String): Result<Unit> = withContext(ioDispatcher) {
        try {
            val response = httpApi.delete<Unit>(
                url, getHeaders(), ContentType.Application.Json
            )
            Result.Success(response)
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }

    override suspend fun forgotPassword(url: String, email: String): Result<String> =
        withContext(ioDispatcher) {
            try {
                // Body is {"Email":"..."} with the address escaped as a JSON string
                val body = JsonObject().apply { addProperty("Email", email) }.toString()
                // The body is a ready-made JSON string rather than a request object, and the reply
                // is decoded as a String.
                val response = httpApi.post<String>(
                    url,
                    getHeaders(),
                    ContentType.Application.Json,
                    body
                )
                Result.Success(response)
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * loginRequest is sent unchanged, and the reply is decoded into the same LoginResponse type
     * that loginidpwithpkce returns.
     */
    override suspend fun loginUser(url: String, loginRequest: LoginRequest):
            Result<LoginResponse> =
        withContext(ioDispatcher) {
            try {
                val response = httpApi.post<LoginResponse>(
                    url,
                    getHeaders(),
                    ContentType.Application.Json,
                    loginRequest
                )
                Result.Success(response)
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * code and verifer are placed into LoginIdpWithPkceRequest in that order. The result has the
     * same LoginResponse type as a password login.
     */
    override suspend fun loginidpwithpkce(
        url: String,
        code: String,
        verifer: String
    ): Result<LoginResponse> = withContext(ioDispatcher) {
        try {
            val response = httpApi.post<LoginResponse>(
                url,
                getHeaders(),
                ContentType.Application.Json,
                LoginIdpWithPkceRequest(code, verifer)
            )
            Result.Success(response)
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }

    /**
     * Only RefreshToken is set on the Token sent as the body; any other Token properties keep
     * their defaults. The reply is read as Unit.
     */
    override suspend fun logoutclient(url: String, refreshToken: String): Result<Unit> =
        withContext(ioDispatcher) {
            try {
                val response = httpApi.post<Unit>(
                    url,
                    getHeaders(),
                    ContentType.Application.Json,
                    Token(RefreshToken = refreshToken)
                )
                Result.Success(response)
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * token is passed through unchanged. A successful response must deserialize as
     * a Token.
     */
    override suspend fun refreshAccessToken(url: String, token: Token): Result<Token> =
        withContext(ioDispatcher) {
            try {
                val response = httpApi.post<Token>(
                    url,
                    getHeaders(),
                    ContentType.Application.Json,
                    token
                )
                Result.Success(response)
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }

    /**
     * registerRequest is sent unchanged, and a successful reply must decode as RegisterResponse or
     * the call ends in the error branch.
     */
    override suspend fun registerWebUser(
        url: String,
        registerRequest: RegisterRequest
    ): Result<RegisterResponse> = withContext(ioDispatcher) {
        try {
            val response = httpApi.post<RegisterResponse>(
                url,
                getHeaders(),
                ContentType.Application.Json,
                registerRequest
            )
            Result.Success(response)
        } catch (e: Exception) {
            exceptionHandler.toErrorResult(e)
        }
    }

    /**
     * Unlike forgotPassword, which builds its JSON by hand, this wraps the address in
     * SendRegistrationMailRequest and lets HttpApi serialize it.
     */
    override suspend fun sendRegistrationMail(url: String, email: String): Result<Unit> =
        withContext(ioDispatcher) {
            try {
                val response = httpApi.post<Unit>(
                    url,
                    getHeaders(),
                    ContentType.Application.Json,
                    SendRegistrationMailRequest(email)
                )
                Result.Success(response)
            } catch (e: Exception) {
                exceptionHandler.toErrorResult(e)
            }
        }
}
