/*
 * Resolves one dependency for a depot detail fragment from that fragment's Koin container,
 * choosing the type by the integer index fixed at construction; each call to the provider performs
 * a fresh Koin lookup.
 */
package de.oblefen.net.depots

import app.account.UserManager
import app.actions.DepotEditState
import app.actions.InstrumentService
import app.actions.PushAlertManager
import app.biometric.BiometricHelper
import ads.AdManager
import de.oblefen.net.data.repository.DepotEditRepository
import de.oblefen.net.finapi.DepotManager

class DepotDependencyProvider(private val parentFragment: DepotDetailBaseFragment, private val index: Int) : () -> Any {
    /**
     * Indices 0 to 6 select the types listed in order; any other index, including a negative one
     * such as -1 or a larger one such as 9, falls through to AdManager.
     */
    override fun invoke() = when(index) {
        0 -> parentFragment.getKoin().get<DepotEditState>()
        1 -> parentFragment.getKoin().get<InstrumentService>()
        2 -> parentFragment.getKoin().get<PushAlertManager>()
        3 -> parentFragment.getKoin().get<UserManager>()
        4 -> parentFragment.getKoin().get<DepotManager>()
        5 -> parentFragment.getKoin().get<BiometricHelper>()
        6 -> parentFragment.getKoin().get<DepotEditRepository>()
        else -> parentFragment.getKoin().get<AdManager>()
    }
}
