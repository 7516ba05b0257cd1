/*
 * Initializer for DeleteAccountBottomSheet's lazy fields, resolving from Koin by kind: 0 gives
 * UserApiRepository, 1 gives UserManager and any other value gives HttpApi.
 */
package account.deletion

import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.data.repository.UserApiRepository
import app.account.UserManager
import org.koin.android.ext.android.get

class KoinLazyProvider(
    val sheet: DeleteAccountBottomSheet,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> sheet.get<UserApiRepository>()
        1 -> sheet.get<UserManager>()
        else -> sheet.get<HttpApi>()
    }
}
