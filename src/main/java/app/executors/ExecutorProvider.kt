/*
 * Supplies coroutine dispatchers built from qualified Executor registrations. get picks a
 * qualifier by kind, fetches the matching Executor from the ComponentRegistrarContext and wraps it
 * with CoroutineLauncher.asDispatcher. Any kind outside 0..2 falls to the else branch, so
 * QUATERNARY and every other value resolve the LiteQualifier executor. Nothing is cached here, so
 * each get call repeats the lookup.
 */
package app.executors

import components.Qualified
import components.RequestListener
import coroutine.dispatch.CoroutineLauncher
import java.util.concurrent.Executor
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.LiteQualifier
import registry.ComponentRegistrarContext

class ExecutorProvider(val kind: Int) : RequestListener {

    // Wraps the executor registered under the qualifier selected by kind
    override fun get(componentRegistrarContext: ComponentRegistrarContext): Any {
        // Each branch casts the registered object to Executor, and get throws ClassCastException
        // if a registration has another type.
        return when (kind) {
            0 -> CoroutineLauncher.asDispatcher(
                componentRegistrarContext.get(
                    Qualified(
                        LightweightQualifier::class.java,
                        Executor::class.java
                    )
                ) as Executor
            )
            1 -> CoroutineLauncher.asDispatcher(
                componentRegistrarContext.get(
                    Qualified(
                        BackgroundQualifier::class.java,
                        Executor::class.java
                    )
                ) as Executor
            )
            2 -> CoroutineLauncher.asDispatcher(
                componentRegistrarContext.get(
                    Qualified(
                        BlockingQualifier::class.java,
                        Executor::class.java
                    )
                ) as Executor
            )
            else -> CoroutineLauncher.asDispatcher(
                componentRegistrarContext.get(
                    Qualified(
                        LiteQualifier::class.java,
                        Executor::class.java
                    )
                ) as Executor
            )
        }
    }

    companion object {
        @JvmField
        val PRIMARY: ExecutorProvider = ExecutorProvider(0)
        @JvmField
        val SECONDARY: ExecutorProvider = ExecutorProvider(1)
        @JvmField
        val TERTIARY: ExecutorProvider = ExecutorProvider(2)
        @JvmField
        val QUATERNARY: ExecutorProvider = ExecutorProvider(3)
    }
}
