package di.scope

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/** The Koin scope a component's services come from: its own scope if it has one, else the root scope. */
object ServiceScope {
    @OptIn(KoinInternalApi::class)
    fun of(owner: Any?): Scope =
        (owner as? KoinScopeComponent)?.scope ?: GlobalContext.get().scopeRegistry.rootScope
}
