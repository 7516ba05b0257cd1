/*
 * Signs a web user in with the entered credentials. The name is saved as typed, name and password
 * are encrypted with StringCipher, and the API login is sent with a temporary User. On success the
 * encrypted user, carrying the response's account id, and the whole login response are stored,
 * which makes UserManager.isLoggedIn true. On failure the error message goes to
 * webRegisterMessage.
 */
package app.account

import app.actions.StringCipher
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.model.userApi.LoginResponse
import de.oblefen.net.data.repository.UserApiRepository
import kotlinx.coroutines.CoroutineScope

class WebSignInAction(private val viewModel: AuthViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userManager = viewModel.userManager
        // The name is saved before the login, so it stays even if the login fails.
        userManager.preferences.putString("pref_key_web_user_name", viewModel.webUserName)
        val textFormatter = viewModel.textFormatterLazy.value as StringCipher
        val encryptedEmail = textFormatter.encrypt(viewModel.webUserName)
        val encryptedPassword = textFormatter.encrypt(viewModel.password)
        val userApiRepository = viewModel.userApiRepositoryLazy.value as UserApiRepository
        val tempUser = User(
            email = encryptedEmail,
            password = encryptedPassword
        )
        val loginResult = userApiRepository.loginWebUser(tempUser)
        if (loginResult is Result.Success<*>) {
            val loginResponse = loginResult.data as LoginResponse
            // A missing account id is stored as 0.
            val userId = loginResponse.Account.Id ?: 0
            val user = User(
                userId = userId,
                email = encryptedEmail,
                password = encryptedPassword
            )
            userManager.saveWebUser(user)
            userManager.saveWebLogin(loginResponse)
            viewModel.loggedInState.value = true
        } else {
            viewModel.loggedInState.value = false
            val error = (loginResult as Result.Error)
            viewModel.webRegisterMessage.value = error.message
        }
    }
}
