/*
 * Logs the client out on the server with the stored refresh token, then starts LogoutCoroutine on
 * the main dispatcher in the given scope.
 */
package app.account

import de.oblefen.net.data.repository.UserApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogoutAction(private val viewModel: AuthViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // invalidate the refresh token, then continue on the main thread
        val userRepository = viewModel.userApiRepositoryLazy.value as UserApiRepository
        // With no stored login response, tokens yields "unset", and that string is what gets sent.
        val refreshToken = viewModel.userManager.tokens.refreshToken
        userRepository.logoutclient(refreshToken)
        // invoke returns without waiting for the launched LogoutCoroutine.
        scope.launch(Dispatchers.Main) { LogoutCoroutine(viewModel, null).invoke(null, null) }
    }
}
