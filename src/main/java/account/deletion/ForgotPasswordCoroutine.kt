/*
 * Sends a forgot-password request for an e-mail and hands the result to EmailSentContinuation on
 * the main thread, together with the alert that asked for the e-mail.
 */
package account.deletion

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.UserApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.actions.StringCipher
import androidx.appcompat.app.AlertDialog

class ForgotPasswordCoroutine(
    val dialog: BiometricDialog,
    val email: String,
    val alertDialog: AlertDialog,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The e-mail is encrypted with StringCipher before sending. The call runs in the caller's
        // context, which MultiActionClickListener starts on Dispatchers.IO.
        val result: Result<String> = (dialog.biometricHolder.value as UserApiRepository)
            .forgotPassword(
                (dialog.resourceHolder.value as StringCipher).encrypt(email),
            )

        // the result is handed to the main thread
        val sentAction = EmailSentContinuation(alertDialog, result, dialog, null)
        // A child of the same scope, so it is cancelled along with it.
        scope.launch(Dispatchers.Main) { sentAction.invoke(null, null) }
    }
}
