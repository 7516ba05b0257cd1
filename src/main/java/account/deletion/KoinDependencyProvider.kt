/*
 * Resolves one of the dialog's dependencies from Koin by kind: 0 gives UserManager, 1 gives
 * UserApiRepository and any other value gives StringCipher.
 */
package account.deletion

import de.oblefen.net.data.repository.UserApiRepository
import app.account.UserManager
import app.actions.StringCipher
import org.koin.android.ext.android.get

class KoinDependencyProvider(
    val dialog: BiometricDialog,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> dialog.get<UserManager>()
        1 -> dialog.get<UserApiRepository>()
        else -> dialog.get<StringCipher>()
    }
}
