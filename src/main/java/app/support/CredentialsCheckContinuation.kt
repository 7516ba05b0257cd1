/*
 * Checks the stored credentials against the server and publishes the outcome. Credentials are
 * loaded only when the preference entry is non-empty, and the check stops silently when they are
 * missing or lack a user name or client token. A usable token publishes the credentials on the
 * main dispatcher, a rejected one clears credentialsState, and any exception is shown as a
 * snackbar on the main dispatcher.
 */
package app.support

import app.actions.BisonCredentialsStore
import de.oblefen.net.data.model.BisonCredentials
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CredentialsCheckContinuation(
    private val fetcher: BisonTokenFetcher
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The follow-up work sets LiveData and shows a snackbar, so it runs on the main thread.
        val dispatcher = fetcher.mainDispatcher
        try {
            // stored credentials are only loaded when the preference entry is present
            val credentials: BisonCredentials? =
                if (fetcher.getCredentialStore().preferences.getString("pref_key_credentials", "").length > 0) {
                    (fetcher.tokenStore.value as BisonCredentialsStore).loadCredentials()
                } else {
                    null
                }
            if (credentials == null || credentials.userName.isEmpty() || credentials.clientToken.isEmpty()) {
                return
            }
            // Any exception thrown by the request ends up in the catch below rather than escaping
            // to the caller of checkCredentials.
            val tokenResult = fetcher.fetchToken(credentials)
            if (tokenResult) {
                scope.launch(dispatcher) { SetCredentialsLambda(fetcher, credentials, null).invokeSuspend(Unit) }
            } else {
                // Unlike the two launched branches, this assignment is not dispatched; it runs on
                // whatever thread invoke is running on.
                fetcher.credentialsState.value = null
            }
        } catch (ex: Exception) {
            scope.launch(dispatcher) { ShowErrorSnackBarLambda(fetcher, ex, null).invokeSuspend(Unit) }
        }
    }

}
