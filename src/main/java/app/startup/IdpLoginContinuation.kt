/*
 * Finishes an identity-provider login with PKCE by sending the authorization code and the stored
 * verifier to the user API. On success it saves the returned web login and a user record whose
 * e-mail and password are encrypted. It then signals the waiting screen and the user view model on
 * the main dispatcher. An error result shows its message as a toast, and any other result is
 * ignored.
 */
package app.startup

import android.os.Bundle
import androidx.work.request.WorkHelpers
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.userApi.LoginResponse
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.data.model.User
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import extensions.getUserViewModel
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loginIdp(activity: MainActivity, code: String, uiScope: MainActivity) {
    // If no verifier was saved, the default given here is sent in its place.
    val verifier = activity.getPrefs().getString("idp_verifier", "")

    when (val result = activity.userApiRepository.loginidpwithpkce(code, verifier)) {
        is Result.Success<*> -> {
            (result.data as LoginResponse).also { loginData ->
                activity.getUserManager().saveWebLogin(loginData)

                val email = loginData.Account.Email
                // A null e-mail or password is encrypted from the fallback string rather than
                // skipped, so a user record is still saved.
                val encrypted = activity.stringCipher.encrypt(email ?: "")
                val pwEnc = activity.stringCipher.encrypt(loginData.Account.Password ?: "")

                // A null account id is stored as 0.
                activity.getUserManager().saveWebUser(
                    User(
                        userId = loginData.Account.Id ?: 0,
                        email = encrypted,
                        password = pwEnc,
                    )
                )
            }

            launch(Dispatchers.Main) {
                // Tells the waiting screen that the SSO login succeeded, then flags it on the view model:
                // logged in and the login successful, as an e-mail login leaves it.
                activity.supportFragmentManager.setFragmentResult(HttpApi.SSO_LOGIN_SUCCESS, Bundle())
                getUserViewModel(activity).loggedInState.value = true
                getUserViewModel(activity).loginSucceeded.value = true
            }
        }
        is Result.Error -> {
            launch(Dispatchers.Main) {
                WorkHelpers.showToast(activity, result.message)
            }
        }
        else -> {}
    }
}
