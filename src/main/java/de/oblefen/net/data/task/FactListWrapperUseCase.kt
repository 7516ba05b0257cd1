/*
 * Turns Result-wrapped FactList entities into Result-wrapped lists of FactListWrapper, doing the
 * conversion on Dispatchers.IO. Success data is mapped by FactListWrapper.toFactListWrapper, and a
 * Result.Error input is returned as is. Both methods are interface defaults, so implementers
 * inherit them unchanged.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.FactList
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.FactListWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface FactListWrapperUseCase {
    suspend fun toFactListWrapper(result: Result<List<FactList>>): Result<List<FactListWrapper>> =
        withContext(Dispatchers.IO) {
            when (result) {
                is Result.Success -> Result.Success(
                    data = FactListWrapper.toFactListWrapper(result.data)
                )
                else -> result as Result.Error
            }
        }

    /**
     * Takes one FactList but still returns a list, matching the list variant's result type.
     */
    suspend fun toSingleFactListWrapper(result: Result<FactList>): Result<List<FactListWrapper>> =
        withContext(Dispatchers.IO) {
            when (result) {
                is Result.Success -> Result.Success(
                    FactListWrapper.toFactListWrapper(result.data)
                )
                else -> result as Result.Error
            }
        }
}
