/*
 * Registers an anonymous app user. It builds a SHA-1 hash from the current date and time, a random
 * UUID and a fixed suffix, sends it to UserRepository, and sets loginSuccess and submitEnabled
 * from the outcome. A success that returns an empty user is treated as failure and shows the
 * server error.
 */
package app.account

import de.oblefen.net.R
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.model.isUserEmpty
import de.oblefen.net.data.repository.UserRepository
import hashing.sha1
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class RegisterAppUserAction(private val viewModel: UserViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the bindings call it in. */
    constructor(viewModel: UserViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val userRepository = viewModel.userRepositoryLazy.value as UserRepository
        val pattern = "dd.MM.yyyy"
        val formatter = viewModel.userManager.dateFormatter
        // If building or hashing the string throws, the empty string is registered instead.
        val hash = try {
            val anonymousUserId = UUID.randomUUID().toString()
            // The date part has ten characters (dd.MM.yyyy) and the time part five (HH:mm), and
            // they are joined to the UUID and suffix with no separators, so the input is 15
            // characters plus the UUID's 36 plus the suffix.
            val hashValue = formatter.formatDate(pattern, Date()) +
                    formatter.formatDate("HH:mm", Date()) +
                    anonymousUserId +
                    "SALT_PLACEHOLDER"
            hashValue.sha1()
        } catch (ignored: Throwable) {
            ""
        }
        val result = userRepository.registerAppUser(hash)
        if (result is Result.Success<*>) {
            val anonymousUser = result.data as User
            // Success alone is not enough here: an empty user also disables submit, just like an
            // error result.
            if (isUserEmpty(anonymousUser)) {
                viewModel.showSnackBarMessage(viewModel.resources.loadString(R.string.serverError))
                viewModel.loginSuccess.value = false
                viewModel.submitEnabled.value = false
            } else {
                viewModel.loginSuccess.value = true
                viewModel.submitEnabled.value = true
            }
        } else {
            viewModel.loginSuccess.value = false
            viewModel.submitEnabled.value = false
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}
