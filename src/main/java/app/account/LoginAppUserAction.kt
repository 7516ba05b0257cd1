/*
 * Logs the app user in through UserRepository and reports the result on the view model.
 */
package app.account

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.UserRepository

class LoginAppUserAction(private val viewModel: AuthViewModel) {

    suspend operator fun invoke() {
        val userRepository = viewModel.userRepositoryLazy.value as UserRepository
        val result = userRepository.loginAppUser()
        // A success sets loginSuccess to true, and anything else sets it to false and shows the
        // error in a snackbar.
        if (result is Result.Success<*>) {
            viewModel.loginSuccess.value = true
        } else {
            viewModel.loginSuccess.value = false
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}
