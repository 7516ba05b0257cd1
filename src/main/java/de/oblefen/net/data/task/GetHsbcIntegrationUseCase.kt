/*
 * Passes a URL to the integration repository that Koin injects and returns its String Result.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.HsbcIntegrationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetHsbcIntegrationUseCase : InstrumentGroupWrapperUseCase, KoinComponent {

    private val hsbcIntegrationRepository: HsbcIntegrationRepository by inject()

    suspend fun getHsbcIntegrationResult(
        url: String
    ): Result<String> {
        val result = hsbcIntegrationRepository.getHsbcIntegrationResult(url)

        // A success is rebuilt as a new Result.Success holding the same data. Every other case is
        // cast to Result.Error and returned.
        when (result) {
            is Result.Success -> {
                return Result.Success(result.data)
            }

            else -> return result as Result.Error
        }
    }

}
