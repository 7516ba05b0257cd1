package app.support

import app.actions.BisonCredentialsStore
import de.oblefen.net.data.model.BisonCredentials
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Fetches a token for the entered user name, stores the resulting credentials and publishes them.
fun BisonLoginStateViewModel.loginAction(): suspend CoroutineScope.() -> Unit = {

    val token = fetchToken(userName)

    val credentials = BisonCredentials(userName, token)

    val dispatcher = mainDispatcher

    try {
        (tokenStore.value as BisonCredentialsStore).saveCredentials(credentials)
    }
    catch (e : Exception) {
        // If fetchToken fails, the failure propagates before anything is saved. A failed save only
        // shows an error, and the credentials are still published below.
        launch(dispatcher) {
            showLocalizedError(e)
        }
    }

    launch(dispatcher) {
        // The LiveData is updated on the main dispatcher.
        setStoredCredentials(credentials)
    }
}

/** The form's login button (its binding's click): runs [loginAction] in the view model's scope; failures end in its handler. */
fun BisonLoginStateViewModel.login() = viewModelScope.launch(exceptionHandler, block = loginAction())

/** The snackbar with the localized default headline for [error] (ShowLocalizedErrorLambda's body). */
private fun BisonLoginStateViewModel.showLocalizedError(error: Exception) {
    ShowLocalizedErrorLambda(this, error, null).invokeSuspend(Unit)
}

/** Publishes [credentials] to credentialsState (SetStoredCredentialsLambda's body). */
private fun BisonLoginStateViewModel.setStoredCredentials(credentials: BisonCredentials) {
    SetStoredCredentialsLambda(this, credentials, null).invokeSuspend(Unit)
}
