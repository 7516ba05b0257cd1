/*
 * A function object that resolves a dependency from the fragment's Koin by mode: 0 gives
 * DepotEditState, 1 DepotManager, and any other value AdManager; the fragment uses it as a lazy
 * initializer.
 */
package de.oblefen.net.depots

import app.actions.DepotEditState
import ads.AdManager
import de.oblefen.net.finapi.DepotManager

class DepotKoinProvider(private val fragment: DepotOverviewFragment, val mode: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> fragment.getKoin().get<DepotEditState>()
            1 -> fragment.getKoin().get<DepotManager>()
            else -> fragment.getKoin().get<AdManager>()
        }
    }
}
