package de.oblefen.net.depots

import viewmodel.ViewModelFactories

/**
 * The landing page's two deferred values, chosen by [kind]: 0 reloads the page (its pull-to-refresh
 * loader), any other kind gives the factory of its DepotViewModel.
 */
class DepotLandingProvider<T>(private val fragment: DepotLandingFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> fragment.loadData(true)
        else -> ViewModelFactories.create(fragment)
    } as T
}
