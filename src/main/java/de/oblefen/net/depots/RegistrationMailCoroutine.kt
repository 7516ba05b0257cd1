package de.oblefen.net.depots

import de.oblefen.net.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends the registration mail to the user and hands the result to the fragment on the main thread.
 */
suspend fun sendRegistrationMail(
    coroutineScope: CoroutineScope,
    viewModel: PasswordCreateBottomSheetFragment,
    user: User,
) {
    // The email is stored encrypted and is decrypted only for the request. The request runs in the
    // caller's context.
    val response = viewModel.userRepositoryLazy.value.sendRegistrationMail(
        viewModel.stringCipherLazy.value.decrypt(user.email),
    )

    // The result is handed over on Main so the fragment can update views.
    coroutineScope.launch(Dispatchers.Main) {
        viewModel.onRegistrationMailResult(response, user)
    }
}
