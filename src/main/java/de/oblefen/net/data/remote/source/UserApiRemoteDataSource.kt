/*
 * Declares the user-account calls for registration, login, lock checks, password reset, account
 * deletion, registration mail, token refresh, loginidpwithpkce and logout. Each call takes the
 * target url as its first argument and is a suspend function that reports its outcome as a Result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.userApi.AccountIsLockedRequest
import de.oblefen.net.data.model.userApi.LoginRequest
import de.oblefen.net.data.model.userApi.LoginResponse
import de.oblefen.net.data.model.userApi.RegisterRequest
import de.oblefen.net.data.model.userApi.RegisterResponse
import de.oblefen.net.data.model.userApi.Token

interface UserApiRemoteDataSource : RemoteDataSource {
    suspend fun registerWebUser(url: String, registerRequest: RegisterRequest): Result<RegisterResponse>
    suspend fun loginUser(url: String, loginRequest: LoginRequest): Result<LoginResponse>
    suspend fun accountIsLocked(url: String, accountIsLockedRequest: AccountIsLockedRequest): Result<Boolean>
    suspend fun forgotPassword(url: String, email: String): Result<String>
    /**
     * deleteAccount, sendRegistrationMail and logoutclient return Result of Unit, so they report
     * only success or failure and carry no data.
     */
    suspend fun deleteAccount(url: String): Result<Unit>
    suspend fun sendRegistrationMail(url: String, email: String): Result<Unit>
    suspend fun refreshAccessToken(url: String, token: Token): Result<Token>
    suspend fun loginidpwithpkce(url: String, source: String, verifier: String): Result<LoginResponse>
    suspend fun logoutclient(url: String, refreshToken: String): Result<Unit>
}
