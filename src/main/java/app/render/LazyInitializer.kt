@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.render

import app.actions.ClickTracker
import org.koin.core.context.GlobalContext

/**
 * Koin lookups of one screen, chosen by [kind] and resolved from the root scope when the lazy
 * value is first read. Kind 16: the click tracker of the partner-broker landing page.
 */
class LazyInitializer(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        16 -> GlobalContext.get().scopeRegistry.rootScope.get<Any>(ClickTracker::class, null, null)
        else -> throw IllegalArgumentException("LazyInitializer: no lookup for kind $kind")
    }
}
