/*
 * Deferred lookup of UserManager from Koin's root scope, using the stored qualifier and parameters
 * on every invoke.
 */
package de.oblefen.net.finapi

import app.account.UserManager
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class DepotManagerSpecialInjectDefault1(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> Any {
    /**
     * The opt-in is needed because scopeRegistry is Koin internal API. The result is typed Any, so
     * callers must cast it.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): Any {
        return thisInject.getKoin().scopeRegistry.rootScope.get(UserManager::class, qualifier, parameters)
    }
}
