/*
 * Supplies a dependency from the view model's Koin container when invoked: offset 0 yields the
 * UserApiRepository, and any other offset yields the HttpApi.
 */
package app.account

import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.data.repository.UserApiRepository

class ServiceProvider(private val viewModel: AuthViewModel,
                                     private val offset: Int): () -> Any {
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(): Any = when(offset) {
        0 -> viewModel.getKoin().get<UserApiRepository>()
        else -> viewModel.getKoin().get<HttpApi>()
    }
}
