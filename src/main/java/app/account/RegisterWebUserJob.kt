/*
 * Encrypts the entered web user name and password with the view model's cipher, registers them
 * through the user API repository, and writes the outcome into the view model's state: on success
 * it saves an unverified user and the confirmation mail time, otherwise it publishes the error
 * message.
 */
package app.account

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User

class RegisterWebUserJob(private val viewModel: AuthViewModel) {
    suspend operator fun invoke() {
        val cipher = viewModel.cipher.value
        val encWebUserName = cipher.encrypt(viewModel.webUserName)
        val encPassword = cipher.encrypt(viewModel.password)

        val result = viewModel.userApiRepository.value.registerWebUser(encWebUserName, encPassword)
        val fetchError = viewModel.fetchError
        when (result) {
            is Result.Success -> {
                // The saved User holds the encrypted name and password, not the plain text,
                // together with the id returned by the server.
                viewModel.userManager.saveWebUser(User(email = encWebUserName, password = encPassword, userId = result.data.Id, accountVerified = false))
                viewModel.userManager.preferences.putLong("pref_key_last_confirmation_mail_send_timestamp",
                    System.currentTimeMillis())
                fetchError.value = true
            }
            else -> {
                fetchError.value = false
                viewModel.loggedInState.value = false

                viewModel.webRegisterMessage.value = (result as Result.Error).message
            }
        }
    }
}
