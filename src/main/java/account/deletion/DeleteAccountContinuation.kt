package account.deletion

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.UserApiRepository
import de.oblefen.net.data.remote.service.HttpApi
import app.account.UserManager
import app.account.AuthViewModel
import org.koin.android.ext.android.get

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Performs the actual delete request through [UserApiRepository].
 *
 * After a successful deletion, stored session data (web login and backend token) is cleared and the
 * dialog is dismissed on the main thread. A failed deletion shows an error message on the main thread.
 */
suspend fun CoroutineScope.runDeleteAccount(
    viewModel: DeleteAccountBottomSheet,
) {
    val result = (viewModel.userApiRepository.value as UserApiRepository).deleteAccount()

    if (result is Result.Success<*>) {
        // Session data is cleared on the calling coroutine, before any switch to the main thread.
        (viewModel.accountViewModel.value as UserManager).clearWebLogin()
        (viewModel.httpApi.value as HttpApi).clearToken()

        launch(Dispatchers.Main) {
            // The dialog is dismissed 1250 ms after the session is cleared.
            delay(1250)
            // The session shows as logged out, as after a logout (the drawer, depots and alerts follow it).
            viewModel.get<AuthViewModel>().updateLoginState()
            viewModel.dismiss()
        }
    } else {
        launch(Dispatchers.Main) {
            // Any non-success result is cast to Result.Error.
            viewModel.errorText.value = (result as Result.Error).message
            viewModel.loading.value = false
            viewModel.isError.value = true
        }
    }
}
