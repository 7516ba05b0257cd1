/*
 * Supplies one of three Koin-managed dependencies, chosen by type: 0 gives the user API
 * repository, 1 gives the user manager, and any other value gives the string cipher.
 */
package de.oblefen.net.depots

import app.account.UserManager
import app.actions.StringCipher
import de.oblefen.net.data.repository.UserApiRepository

/**
 * Loads the fragment's dependencies from Koin, selected by type.
 */
class KoinResolver(private val fragment: PasswordCreateBottomSheetFragment, private val type: Int) : () -> Any {
    override fun invoke(): Any =
        when (type) {
            0 -> fragment.getKoin().get<UserApiRepository>()
            1 -> fragment.getKoin().get<UserManager>()
            else -> fragment.getKoin().get<StringCipher>()
        }
}
