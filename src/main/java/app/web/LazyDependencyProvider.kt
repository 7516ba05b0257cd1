/*
 * Supplies the fragment's lazily resolved dependencies from the Koin root scope. Kind 0 yields
 * AesCrypto, any other kind yields PriceAlertManager, and each is resolved on first access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.web

import app.actions.PriceAlertManager
import crypto.AesCrypto

class LazyDependencyProvider(private val owner: ZeroWebViewFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> owner.getKoin().scopeRegistry.rootScope.get<AesCrypto>(AesCrypto::class, null, null)
            else -> owner.getKoin().scopeRegistry.rootScope.get<PriceAlertManager>(PriceAlertManager::class, null, null)
        }
    }
}
