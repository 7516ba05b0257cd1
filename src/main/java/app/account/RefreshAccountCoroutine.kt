package app.account

import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineScope

/**
 * Renews the stored web login's access token with its refresh token and keeps the new token.
 */
class RefreshAccountCoroutine(private val viewModel: AuthViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userManager = viewModel.userManager
        val login = userManager.getLoginResponse() ?: return
        val result = viewModel.userApiRepository.value.refreshAccessToken(userManager.tokens.refreshToken)
        if (result is Result.Success) {
            login.Token = result.data
            userManager.saveWebLogin(login)
            viewModel.loggedInState.postValue(true)
        }
    }
}
