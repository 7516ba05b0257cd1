package account.deletion

import de.oblefen.net.data.repository.UserApiRepository
import app.account.UserManager
import app.actions.StringCipher

/**
 * Resolves one dependency for the dialog by kind: 0 the user manager, 1 the repository, any other
 * value the cipher.
 */
class KoinDependencyProvider(
    val dialog: BiometricDialog,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> v4.b_2.v(dialog).a(UserManager::class, null, null)
        1 -> v4.b_2.v(dialog).a(UserApiRepository::class, null, null)
        else -> v4.b_2.v(dialog).a(StringCipher::class, null, null)
    }
}
