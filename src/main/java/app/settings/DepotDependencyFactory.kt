/*
 * A no-argument factory that resolves one dependency from the view model's Koin container on each
 * call.
 */
package app.settings

import app.account.UserManager
import app.actions.ResourceReader
import de.oblefen.net.data.repository.UserRepository

class DepotDependencyFactory(
    private val viewModel: DepotViewModel2,
    private val kind: Int
) : () -> Any {
    /**
     * Kind 0 yields ResourceReader, 1 yields UserManager, and any other value yields
     * UserRepository.
     */
    override fun invoke(): Any = when (kind) {
        0 -> viewModel.getKoin().get<ResourceReader>()
        1 -> viewModel.getKoin().get<UserManager>()
        else -> viewModel.getKoin().get<UserRepository>()
    }
}
