/*
 * Keeps the signed-in user in step between a remote login/registration source and a local store.
 * The public suspend entry points switch to the IO dispatcher, turn any thrown exception into an
 * Error result and delegate to the fetch or post helpers. A successful remote login or
 * registration is written locally through refreshLocalDataSource before it is returned. Logins
 * from stored credentials read the saved web or app user and re-authenticate it against the
 * server.
 */
package de.oblefen.net.data.repository

import app.account.UserManager
import app.actions.StringCipher
import de.oblefen.net.data.local.source.UserLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.Result.Error
import de.oblefen.net.data.model.Result.Success
import de.oblefen.net.data.model.User
import de.oblefen.net.data.model.exception.UserNotFoundException
import de.oblefen.net.data.remote.source.UserRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * ioDispatcher defaults to Dispatchers.IO and can be replaced through the constructor, for example
 * to run the repository on a test dispatcher.
 */
class UserRepository(
    private val remoteDataSource: UserRemoteDataSource,
    private val localDataSource: UserLocalDataSource,
    private val urlBuilder: UrlBuilder,
    private val cryptoUtil: StringCipher,
    private val userManager: UserManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<User> {

    /**
     * Re-authenticates the saved web user by building a login URL from its stored email and
     * password and calling fetchFromRemote, which also overwrites the local record. If there is no
     * stored user, the local Error or Loading result is returned unchanged.
     */
    override suspend fun fetchFromLocal(url: String): Result<User> {
        val localResultUser = localDataSource.getWebUser()

        return when (localResultUser) {
            is Success -> {
                val email = localResultUser.data.email
                val password = localResultUser.data.password

                // A null stored password is sent as an empty string.
                val url = urlBuilder.loginWebUser(email = email, password = password ?: "")
                val remoteResultUser = fetchFromRemote(deleteAllEntries = false, url = url)
                when (remoteResultUser) {
                    is Success -> {
                        // Exact string equality: a returned email that differs only in letter case
                        // from the stored one still produces the UserNotFoundException error.
                        return if (remoteResultUser.data.email == localResultUser.data.email) {
                            remoteResultUser
                        } else {
                            Timber.tag("UserSecurity").e("User not matching (e3487): returned ${remoteResultUser.data.email} must be ${localResultUser.data.email}")
                            Result.Error(UserNotFoundException("User not matching (e3487)"))
                        }
                    }
                    else -> remoteResultUser
                }
            }
            else -> localResultUser
        }
    }

    /**
     * Same flow for the app user, keyed by its stored hash. On success the server's user is also
     * handed to userManager.saveAppUser. On a remote failure the previously stored local user is
     * returned instead of the remote error.
     */
    private suspend fun fetchFromLocalAnonymous(): Result<User> {
        val localResultUser = localDataSource.getAppUser()

        return when (localResultUser) {
            is Success -> {
                val hash = localResultUser.data.hash

                val url = urlBuilder.loginAppUser(hash = hash)
                val remoteResultUser = fetchFromRemote(deleteAllEntries = false, url = url)
                when (remoteResultUser) {
                    is Success -> {
                        userManager.saveAppUser(remoteResultUser.data)
                        return remoteResultUser
                    }
                    else -> localResultUser
                }
            }
            else -> localResultUser
        }
    }

    override suspend fun fetchFromRemote(
        deleteAllEntries: Boolean,
        url: String
    ): Result<User> {
        // Only a Success touches the local store; Error and Loading are passed straight through.
        when (val remoteResultUser = remoteDataSource.loginUser(url = url)) {
            is Error -> return remoteResultUser
            is Success -> {
                refreshLocalDataSource(
                    deleteAllEntries = deleteAllEntries,
                    user = remoteResultUser.data
                )

                return remoteResultUser
            }
            Result.Loading -> return Result.Loading
        }
    }

    override suspend fun postRemote(
        url: String,
        body: Any?
    ): Result<User> {
        // Registration posts the body and, on success, stores a copy of the returned user whose
        // email and password are encrypted.
        when (val remoteResultUser = remoteDataSource.registerWebUser(url = url, body = body)) {
            is Error -> return remoteResultUser
            is Success -> {
                val isAnonymous = remoteResultUser.data.isAnonymous
                val encryptedEmail = cryptoUtil.encrypt(remoteResultUser.data.email)
                // A null password is encrypted as an empty string, so the stored copy always has a
                // password value.
                val encryptedPassword = cryptoUtil.encrypt(remoteResultUser.data.password ?: "")
                val currentUser = remoteResultUser.data.copy(email = encryptedEmail, password = encryptedPassword)

                refreshLocalDataSource(
                    deleteAllEntries = true,
                    user = currentUser
                )

                // Read back the stored user from the matching local slot
                return if (isAnonymous) localDataSource.getAppUser() else localDataSource.getWebUser()
            }
            Result.Loading -> return Result.Loading
        }
    }

    suspend fun loginWebUser(username: String, password: String): Result<User> =
        withContext(ioDispatcher) {
            try {
                // Credentials are encrypted before they go into the URL. fetchFromLocal instead
                // passes the stored values unchanged, and postRemote saved those already
                // encrypted.
                val url = urlBuilder.loginWebUser(email = cryptoUtil.encrypt(username), password = cryptoUtil.encrypt(password))
                return@withContext fetchFromRemoteOrLocal(deleteAllEntries = true, url = url)
            } catch (i: Exception) {
                return@withContext Error(i)
            }
        }

    suspend fun registerAppUser(hash: String): Result<User> =
        withContext(ioDispatcher) {
            try {
                val url = urlBuilder.registerAppUser(hash = hash)
                // deleteAllEntries is true here, as for every fresh login or registration. The
                // re-login paths pass false.
                return@withContext fetchFromRemote(deleteAllEntries = true, url = url)
            } catch (i: Exception) {
                return@withContext Error(i)
            }
        }

    suspend fun registerWebUser(email: String, password: String): Result<User> =
        withContext(ioDispatcher) {
            try {
                val url = urlBuilder.registerWebUser()
                // The plaintext user is posted. Encryption is applied only to the returned copy
                // inside postRemote.
                val item = User(email = email, password = password)
                return@withContext postRemote(url = url, body = item)
            } catch (i: Exception) {
                return@withContext Error(i)
            }
        }

    suspend fun loginWebUser(): Result<User> =
        withContext(ioDispatcher) {
            try {
                return@withContext fetchFromLocal()
            } catch (i: Exception) {
                return@withContext Error(i)
            }
        }

    suspend fun loginAppUser(): Result<User> =
        withContext(ioDispatcher) {
            try {
                return@withContext fetchFromLocalAnonymous()
            } catch (i: Exception) {
                return@withContext Error(i)
            }
        }

    /**
     * Persists the user through saveUser. Every remote success path above passes through here
     * before its result is returned.
     */
    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean, user: User, url: String?) {
        localDataSource.saveUser(user)
    }
}
