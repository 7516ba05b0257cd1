/*
 * Resolves one of four services from the view model's Koin container, picked by id, for use as the
 * initializer of a lazy property.
 */
package app.account

import app.actions.ResourceProvider
import app.actions.StringCipher
import de.oblefen.net.data.repository.UserRepository

internal class KoinServiceProvider(
    private val viewModel: UserViewModel,
    private val id: Int
) : () -> Any {
    /**
     * Ids 0 to 2 pick fixed types, and any other id, negative ones included, resolves
     * StringCipher.
     */
    override fun invoke(): Any = when(id) {
        0 -> viewModel.getKoin().get<UserRepository>()
        1 -> viewModel.getKoin().get<UserManager>()
        2 -> viewModel.getKoin().get<ResourceProvider>()
        else -> viewModel.getKoin().get<StringCipher>()
    }
}
