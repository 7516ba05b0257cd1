/*
 * Logs the stored web user in through UserApiRepository, then mirrors the outcome into
 * loggedInState and shows a snackbar when the login fails.
 */
package app.account

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.UserApiRepository
import kotlinx.coroutines.CoroutineScope

class LoginWebUserAction(private val viewModel: AuthViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userApiRepository = viewModel.userApiRepositoryLazy.value as UserApiRepository
        // getWebUser returns an empty User when none is stored, so the login request is still sent
        // in that case.
        val user = viewModel.userManager.getWebUser()
        val result = userApiRepository.loginWebUser(user)
        if (result is Result.Success<*>) {
            viewModel.loggedInState.value = true
        } else {
            viewModel.loggedInState.value = false
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}
