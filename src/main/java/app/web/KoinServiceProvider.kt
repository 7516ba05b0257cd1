/*
 * Resolves a service from the owner's Koin root scope, with no qualifier or parameters: kind 0
 * yields PrefsStore and any other kind yields AesCrypto.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.web

import app.actions.PrefsStore
import crypto.AesCrypto

class KoinServiceProvider(
    val owner: ZeroLoginFragment,
    val kind: Int
) : () -> Any? {
    
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.getKoin().scopeRegistry.rootScope.get<Any>(PrefsStore::class, null, null)
            else -> owner.getKoin().scopeRegistry.rootScope.get<Any>(AesCrypto::class, null, null)
        }
    }
}
