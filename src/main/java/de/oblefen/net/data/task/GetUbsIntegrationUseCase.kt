/*
 * Fetches a UbsIntegration for a URL from a repository supplied by Koin and returns it as a
 * Result.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.UbsIntegration
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.UbsIntegrationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetUbsIntegrationUseCase : InstrumentGroupWrapperUseCase, KoinComponent {

    private val ubsIntegrationRepository: UbsIntegrationRepository by inject()

    suspend fun getUbsIntegrationResult(
        forceUpdate: Boolean,
        url: String
    ): Result<UbsIntegration> {
        // A Success is rebuilt with the same data, and any other result is cast to Result.Error,
        // so this relies on the repository never returning Loading.
        return when (val it = ubsIntegrationRepository.getUbsIntegrationResult(forceUpdate, url)) {
            is Result.Success -> Result.Success(it.data)
            else -> it as Result.Error
        }
    }

}
