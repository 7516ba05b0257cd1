package app.inject

import app.actions.InstrumentService
import org.koin.core.context.GlobalContext

/**
 * Looks a dependency up in Koin for a lazy property of [owner]; [kind] says which one
 * (20: the instrument mapper, InstrumentService).
 */
class DependencyLambda(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        20 -> GlobalContext.get().get<InstrumentService>()
        else -> throw IllegalArgumentException("DependencyLambda: unknown kind $kind")
    }
}
