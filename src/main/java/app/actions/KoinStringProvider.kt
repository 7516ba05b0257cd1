/*
 * Invoked as a lazy initializer, it resolves a String from the global Koin context by the
 * qualifier kt; every id runs the same lookup.
 */
package app.actions

import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.StringQualifier

class KoinStringProvider(
    sbc: KoinComponent,
    private val kt: StringQualifier,
    private val id: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> GlobalContext.get().get<String>(kt)
            1 -> GlobalContext.get().get<String>(kt)
            else -> GlobalContext.get().get<String>(kt)
        }
    }
}
