/*
 * Polls every five seconds until accountIsLocked returns Success with false, then tries
 * loginWebUser once. On success it saves the web login, sets viewModel.loggedInState to true and
 * shows a toast on the main thread. The loop ends after that first unlocked check whether or not
 * the login succeeds; failed lock checks are simply retried.
 */
package de.oblefen.net.depots

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.model.userApi.LoginResponse

suspend fun PasswordCreateBottomSheetFragment.loginCheckCoroutine(
    user: User,
    coroutineScope: CoroutineScope
) {
    var locked = false
    while (!locked) {
        val isLocked = userRepositoryLazy
            .value
            .accountIsLocked(
                user
            )
        if (isLocked is Result.Success && !isLocked.data) {
            // Setting locked ends the loop after this pass, so the login is attempted only once.
            locked = true
            val loginResult: Result<LoginResponse> = userRepositoryLazy
                .value
                .loginWebUser(
                    user
                )
            if (loginResult is Result.Success) {
                userManagerLazy
                    .value
                    .saveWebLogin(loginResult.data)
                // The session is logged in as after an e-mail login: the drawer and the depot pages follow it.
                coroutineScope.launch(Dispatchers.Main) { viewModel.loggedInState.value = true }
                // The toast is skipped when the fragment no longer has a context.
                context?.let { ctx ->
                    coroutineScope
                        .launch(Dispatchers.Main) {
                            showToastDismiss(
                                ctx
                            )
                        }
                }
            }
        }
        delay(5000)
    }
}
