package scopes

import org.koin.core.logger.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * The root injection scope as its close routine sees it: the callbacks told on close, the
 * closed flag, the parameters of the resolutions in progress, and the container's registries.
 */
class InjectionScope(val container: Container) {
    val callbacks = ArrayList<Any?>()
    var closed = false
    var parameterStack: ThreadLocal<ArrayDeque<Any?>>? = null

    class Container(val logger: Logger, val scopeRegistry: ScopeRegistry, val instanceRegistry: InstanceRegistry)

    class ScopeRegistry(val container: Container, val scopes: MutableMap<String, InjectionScope>)

    class InstanceRegistry(val instances: ConcurrentHashMap<String, Any?>)
}
