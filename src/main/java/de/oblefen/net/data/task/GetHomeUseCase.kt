/*
 * Exposes the home data as one invokable call, useCase() or useCase(true), returning the
 * repository's Result<JsonHome> unchanged; forceUpdate is false by default.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.JsonHome
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.HomeRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetHomeUseCase : KoinComponent {

    private val homeRepository: HomeRepository by inject()

    suspend operator fun invoke(
        forceUpdate: Boolean = false
    ): Result<JsonHome> {
        val result = homeRepository.getHome(forceUpdate)
        return result
    }
}
