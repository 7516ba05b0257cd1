/*
 * Resolves a service from the owner's Koin root scope, with no qualifier or parameters: kind 0
 * yields AesCrypto and any other kind yields BiometricHelper.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.web

import crypto.AesCrypto
import app.biometric.BiometricHelper

class LazyKoinProvider(
    val owner: ZeroHolderFragment,
    val kind: Int
) : () -> Any? {
    
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.getKoin().scopeRegistry.rootScope.get<Any>(AesCrypto::class, null, null)
            else -> owner.getKoin().scopeRegistry.rootScope.get<Any>(BiometricHelper::class, null, null)
        }
    }
}
