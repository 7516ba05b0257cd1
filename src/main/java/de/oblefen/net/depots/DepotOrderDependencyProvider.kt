/*
 * Resolves one dependency for DepotOrderViewModel from its Koin container, choosing the type by
 * the index given at construction.
 */
package de.oblefen.net.depots

import app.account.UserManager
import app.actions.NumberFormatter
import app.actions.PriceAlertManager
import app.actions.ResourceReader
import de.oblefen.net.data.repository.UserRepository

internal class DepotOrderDependencyProvider(private val depotOrderViewModel: DepotOrderViewModel, private val indexValue: Int) :
    () -> Any? {
    /**
     * Indices 0 to 3 select the listed types; every other value yields the UserRepository.
     */
    override fun invoke() = when (indexValue) {
        0 -> depotOrderViewModel.getKoin().get<ResourceReader>()
        1 -> depotOrderViewModel.getKoin().get<UserManager>()
        2 -> depotOrderViewModel.getKoin().get<NumberFormatter>()
        3 -> depotOrderViewModel.getKoin().get<PriceAlertManager>()
        else -> depotOrderViewModel.getKoin().get<UserRepository>()
    }

}
