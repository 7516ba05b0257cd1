/*
 * Resolves a dependency from the fragment's Koin container on each call: index 0 gives
 * UserManager, any other index gives RemoteConfigSetup.
 */
package home

import app.account.UserManager
import app.actions.RemoteConfigSetup

class KoinServiceProvider(
    private val fragment: HomeFragment, private val index: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (index) {
            0 -> fragment.getKoin().get<UserManager>()
            else -> fragment.getKoin().get<RemoteConfigSetup>()
        }
}
