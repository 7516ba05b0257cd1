/*
 * Resolves a dependency from the owner's Koin container: mode 0 yields the InstrumentService, and
 * any other mode yields the RemoteConfigSetup.
 */
package app.search

import app.actions.InstrumentService
import app.actions.RemoteConfigSetup

class KoinLookup(private val mode: Int, private val owner: BaseSearchFragment) : () -> Any {
    override fun invoke(): Any =
        when (mode) {
            0 -> owner.getKoin().get<InstrumentService>()
            else -> owner.getKoin().get<RemoteConfigSetup>()
        }
}
