package account.deletion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs when the delete button was held for the full animation: sends the delete request (kind 0).
 */
class AnimationEndAction(private val sheet: DeleteAccountBottomSheet, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 0) {
            // The scope is not tied to any lifecycle. runDeleteAccount switches to the main
            // thread for UI changes.
            CoroutineScope(Dispatchers.IO).launch {
                runDeleteAccount(sheet)
            }
        }
    }
}
