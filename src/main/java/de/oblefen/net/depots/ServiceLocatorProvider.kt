/*
 * Supplies one service from the owner fragment's Koin scope on each call, with the type chosen by
 * the id fixed at construction: 0 DepotManager, 1 UserManager, 2 ActiveRequestCounter, 3
 * FragmentStackManager, 4 RemoteConfigSetup and any other id HttpApi. Nothing is cached here, so
 * every call asks the scope again.
 */
package de.oblefen.net.depots

import app.account.UserManager
import app.actions.ActiveRequestCounter
import app.actions.RemoteConfigSetup
import app.navigation.FragmentStackManager
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.finapi.DepotManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class ServiceLocatorProvider(
    private val owner: DepotCustomOverviewFragment,
    private val id: Int
) : () -> Any? {

    /**
     * getKoinScope is marked as an internal Koin API, so this opt-in is needed for the code to
     * compile.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? = when (id) {
        0 -> owner.getKoinScope().get(DepotManager::class, null, null)
        1 -> owner.getKoinScope().get(UserManager::class, null, null)
        2 -> owner.getKoinScope().get(ActiveRequestCounter::class, null, null)
        3 -> owner.getKoinScope().get(FragmentStackManager::class, null, null)
        4 -> owner.getKoinScope().get(RemoteConfigSetup::class, null, null)
        else -> owner.getKoinScope().get(HttpApi::class, null, null)
    }
}
