package app.startup

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exchanges the code together with the stored PKCE verifier. On success it saves the login and the
 * user, then runs the SSO step on Main. On error it shows the error on Main.
 */
suspend fun CoroutineScope.loginIdp(activity: MainActivity, code: String, uiScope: MainActivity) {
    val verifier = activity.getPrefs().getString("idp_verifier", "")

    when (val result = activity.userApiRepository.loginidpwithpkce(code, verifier)) {
        is Result.Success -> {
            result.data.also { loginData ->
                activity.getUserManager().saveWebLogin(loginData)

                val email = loginData.account.email
                // A missing email or password is encrypted as an empty string, so the stored User
                // always holds ciphertext. A missing id becomes 0.
                val encrypted = activity.stringCipher.encrypt(email ?: "")
                val pwEnc = activity.stringCipher.encrypt(loginData.account.password ?: "")

                activity.getUserManager().saveWebUser(
                    User(
                        id = loginData.account.id ?: 0,
                        email = encrypted,
                        password = pwEnc,
                        loggedIn = true,
                        loginWasSuccessful = true,
                    )
                )
            }

            // Launched only after both saves, so the SSO step sees the stored user.
            launch(Dispatchers.Main) {
                app.startup.SsoLoginCoroutine()
            }
        }
        is Result.Error -> {
            launch(Dispatchers.Main) {
                app.startup.ShowErrorCoroutine(result)
            }
        }
    }
}
