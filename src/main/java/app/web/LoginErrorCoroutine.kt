/*
 * Coroutine body that shows the activation error text through the fragment and ignores the
 * IllegalStateException raised once the fragment is detached.
 */
package app.web

import de.oblefen.net.R
import kotlinx.coroutines.CoroutineScope

class LoginErrorCoroutine(private val fragment: ZeroWebViewFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.showError(fragment.getString(R.string.error_activation))
        } catch (e: IllegalStateException) {
            // The fragment may no longer be attached
        }
    }
}
