/*
 * Lazy initializer for DepotLandingFragment: nr 0 resolves UserManager from the fragment's Koin
 * container, and any other value resolves HttpApi.
 */
package de.oblefen.net.depots

import app.account.UserManager
import de.oblefen.net.data.remote.service.HttpApi

class KoinServiceInitializer(private val fragment: DepotLandingFragment, private val nr: Int) : () -> Any {
    override fun invoke(): Any = when (nr) {
        0 -> fragment.getKoin().get<UserManager>()
        else -> fragment.getKoin().get<HttpApi>()
    }
}
