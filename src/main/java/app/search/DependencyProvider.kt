/*
 * Resolves one Koin dependency for SearchResultFragment when invoked: mode 0 gives DepotEditState,
 * mode 1 gives InstrumentService, and any other mode gives ActiveRequestCounter.
 */
package app.search

import app.actions.ActiveRequestCounter
import app.actions.DepotEditState
import app.actions.InstrumentService
import org.koin.android.ext.android.get

internal class DependencyProvider(private val fragment: SearchResultFragment, private val mode: Int) :
    Function0<Any?> {
    override operator fun invoke(): Any? = when (mode) {
        0 -> fragment.get<DepotEditState>()
        1 -> fragment.get<InstrumentService>()
        else -> fragment.get<ActiveRequestCounter>()
    }
}
