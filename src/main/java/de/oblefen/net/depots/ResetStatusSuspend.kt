package de.oblefen.net.depots

import kotlinx.coroutines.CoroutineScope
import de.oblefen.net.R

/** End of the resend cooldown: the resend button loses its countdown and is enabled again. */
class ResetStatusSuspend(@JvmField val fragment: PasswordCreateBottomSheetFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // binding can be null once the view is gone, so the button is simply left alone then.
        val cancelButton = fragment.binding?.cancelButton ?: return
        // The string resource is formatted with an empty argument.
        cancelButton.text = fragment.getString(R.string.password_resend_mail_button, "")
        cancelButton.isEnabled = true
    }
}
