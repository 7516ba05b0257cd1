package di.context

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's scope registry, its root scope and a look-up by class, under the names the resolvers use. */
@OptIn(KoinInternalApi::class)
val Koin.registry: ScopeRegistry get() = scopeRegistry

@OptIn(KoinInternalApi::class)
val ScopeRegistry.scope: Scope get() = rootScope

fun <T> Scope.resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)
