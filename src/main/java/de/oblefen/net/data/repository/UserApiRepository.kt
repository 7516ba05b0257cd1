/*
 * Wraps user-account calls to a remote data source, such as registration, login, logout, token
 * refresh, lock checks, deletion and password reset. Each method switches to ioDispatcher with
 * withContext and passes the URL from urlBuilder to the data source. Some methods build a request
 * object and catch any Exception into Result.Error. The others return whatever the data source
 * gives, so its exceptions reach the caller. Calls share no mutable state and need no set order.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.model.userApi.AccountIsLockedRequest
import de.oblefen.net.data.model.userApi.LoginRequest
import de.oblefen.net.data.model.userApi.LoginResponse
import de.oblefen.net.data.model.userApi.RegisterRequest
import de.oblefen.net.data.model.userApi.RegisterResponse
import de.oblefen.net.data.model.userApi.Token
import de.oblefen.net.data.remote.source.UserApiRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO, and every method runs on whichever dispatcher is passed
 * here.
 */
class UserApiRepository(
    private val remoteDataSource: UserApiRemoteDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {


    /**
     * Method to logout client
     */
    suspend fun logoutclient(refreshToken: String): Result<Unit> =
        withContext(ioDispatcher) {
            // There is no try/catch here, so an exception from the data source propagates out of
            // this suspend call.
            remoteDataSource.logoutclient(
                url = urlBuilder.logoutclient(), refreshToken)
        }


    /**
     * Method to register new user
     */
    suspend fun registerWebUser(email: String, password: String): Result<RegisterResponse> =
        withContext(ioDispatcher) {
            try {
                // The same password fills two constructor slots, so both always match. The
                // remaining arguments are fixed for every registration.
                with(RegisterRequest(email, password, password, true, true, "")) {
                    return@withContext remoteDataSource.registerWebUser(
                        url = urlBuilder.registerWebUser(),
                        registerRequest = this
                    )
                }
            } catch (e: Exception){
                // Any Exception thrown while building the request or calling the data source
                // becomes Result.Error instead of being rethrown.
                return@withContext Result.Error(e)
            }

        }

    /**
     * Method to send registration mail to the given email address
     */
    suspend fun sendRegistrationMail(email: String): Result<Unit> =
        withContext(ioDispatcher) {
            // Unlike registerWebUser, this call has no try/catch, so failures are thrown to the
            // caller.
            remoteDataSource.sendRegistrationMail(url = urlBuilder.sendRegistrationMail(), email)
        }


    /**
     * Method to login user
     */
    suspend fun loginWebUser(user: User): Result<LoginResponse> =
        withContext(ioDispatcher) {
            try {
                // A null password is sent as an empty string, so the request is still built.
                with(LoginRequest(user.password ?: "", user.email)) {
                    return@withContext remoteDataSource.loginUser(
                        url = urlBuilder.loginWebApiUser(),
                        loginRequest = this
                    )
                }
            } catch (e: Exception) {
                return@withContext Result.Error(e)
            }
        }


    /**
     * Method to check if user account is locked
     */
    suspend fun accountIsLocked(user: User): Result<Boolean> =
        withContext(ioDispatcher) {
            // Only user.userId is sent; the other User fields are ignored.
            remoteDataSource.accountIsLocked(
                urlBuilder.accountIsLocked(),
                AccountIsLockedRequest(user.userId)
            )
        }


    /**
     * Method to login client
     */
    suspend fun loginidpwithpkce(code: String, verfier: String): Result<LoginResponse> =
        withContext(ioDispatcher) {
            // code is passed as the source argument, and verfier as verifier.
            remoteDataSource.loginidpwithpkce(
                url = urlBuilder.loginidpwithpkce(),
                source = code,
                verifier = verfier
            )
        }


    /**
     * Method to delete user Account
     */
    suspend fun deleteAccount(): Result<Unit> =
        withContext(ioDispatcher) {
            // Only the URL is sent; the request carries no user argument.
            remoteDataSource.deleteAccount(
                urlBuilder.deleteAccount()
            )
        }


    /**
     * Method to refresh access token
     */
    suspend fun refreshAccessToken(refreshToken: String): Result<Token> =
        withContext(ioDispatcher) {
            try {
                // Only RefreshToken is set by name, and Token's other fields keep their defaults.
                with(Token(RefreshToken = refreshToken)) {
                    return@withContext remoteDataSource.refreshAccessToken(
                        urlBuilder.refreshAccessToken(),
                        this
                    )
                }
            } catch (e: Exception) {
                return@withContext Result.Error(e)
            }
        }


    /**
     * Method to forgot user password
     */
    suspend fun forgotPassword(email: String): Result<String> =
        withContext(ioDispatcher) {
            // Unlike the other Unit-returning email calls, this one yields a String result.
            remoteDataSource.forgotPassword(urlBuilder.forgotPassword(), email)
        }
}
