package app.support

import app.actions.BisonCredentialsStore
import app.actions.PrefsStore
import de.oblefen.net.data.model.StartMode
import de.oblefen.net.data.model.exception.InvalidTokenException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Chooses the initial StartMode from stored preferences. Stored credentials lead to an expiry
 * check and a token fetch, giving PORTFOLIO or LOGIN. With no credentials, a previous login gives
 * LOGIN, and otherwise the mode is LANDING. The result is written to the view model's mutable
 * start mode on its main dispatcher.
 */
class StartModeResolver(
    private val viewModel: BisonMainViewModel
) {

    suspend fun resolve(scope: CoroutineScope) {

        val prefs = viewModel.getCredentialStore().preferences

        var startMode = when {

            // Stored credentials take priority over the was-logged-in flag.
            prefs.getString("pref_key_credentials", "").isNotEmpty() -> {
                try {
                    resolveWithCredentials(prefs)
                } catch (e: InvalidTokenException) {
                    StartMode.LOGIN
                }
            }

            prefs.getBoolean("pref_key_bison_was_logged_in", false) ->
                StartMode.LOGIN

            else ->
                StartMode.LANDING
        }

        // Publishing is launched separately, so resolve returns without waiting for the value to
        // be set; LiveData takes a value on the main thread only.
        scope.launch(viewModel.mainDispatcher) {
            viewModel.mutableStartMode.value = startMode
        }
    }

    private suspend fun resolveWithCredentials(prefs: PrefsStore): StartMode {

        // Expired credentials are deleted along with the IV, so a later resolve falls through to
        // the logged-in flag or LANDING.
        if (viewModel.getCredentialStore().isCredentialsExpired()) {
            prefs.remove("pref_key_credentials")
            prefs.remove("pref_key_cipher_iv")
            return StartMode.LOGIN
        }

        // The stored string is checked again here before loading the credentials.
        val credentials = if (prefs.getString("pref_key_credentials", "").isNotEmpty()) {
            (viewModel.tokenStore.value as BisonCredentialsStore).loadCredentials()
        } else null

        // Incomplete credentials go to LOGIN without any network call.
        if (credentials == null || credentials.userName.isEmpty() || credentials.clientToken.isEmpty()) {
            return StartMode.LOGIN
        }

        // PORTFOLIO only when the server returns a non-empty token and expiry.
        return if (BisonMainViewModel.fetchToken(viewModel, credentials)) StartMode.PORTFOLIO
        else StartMode.LOGIN
    }
}
