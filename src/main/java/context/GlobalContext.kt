package context

import org.koin.core.KoinApplication

/** Koin's global context as the merged helpers read it: the lock it loads modules under, and the running application. */
object GlobalContext {
    @JvmField
    val lock: Any = org.koin.core.context.GlobalContext

    val koinApplication: KoinApplication? get() = org.koin.core.context.GlobalContext.getKoinApplicationOrNull()
}
