/*
 * Maps fact data (Room Fact entities, a JsonInstrumentGroup, or model Fact lists) into lists of
 * FactWrapper, running each conversion on Dispatchers.IO. Methods that take a Result keep that
 * shape: a Success comes back as a Success with wrapped data, and an incoming Result.Error is
 * returned as is. Methods that take plain lists return plain lists. Selecting by headline or key
 * and adding headers are left to FactWrapper's helpers. All methods are interface defaults.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.Fact
import de.oblefen.net.data.local.room.entity.JsonInstrumentGroup
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.FactWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface FactWrapperUseCase {
    suspend fun toFactWrapper(result: Result<List<Fact>>): Result<List<FactWrapper>> =
        withContext(Dispatchers.IO) {
            when (result) {
                is Result.Success -> Result.Success(
                    data = FactWrapper.toWrapper(result.data)
                )
                else -> result as Result.Error
            }
        }


    /**
     * Unlike the other Result methods, this checks the Result before switching to IO, so an error
     * returns without a dispatcher change.
     */
    suspend fun toFactWrapper(
        result: Result<JsonInstrumentGroup>, withHeader: Boolean
    ): Result<List<FactWrapper>> =
        when (result) {
            is Result.Success -> {
                // The caller's header flag is passed through here
                withContext(Dispatchers.IO) {
                    // Only the instrumentGroups of the success data are converted.
                    Result.Success(
                        FactWrapper.instrumentGroupToFactWrapper(
                            result.data.instrumentGroups, withHeader
                        )
                    )
                }
            }
            else -> result as Result.Error
        }


    /**
     * A single Fact still yields a list, so callers handle it like the list variant.
     */
    suspend fun toSingleFactWrapper(result: Result<Fact>): Result<List<FactWrapper>> =
        withContext(Dispatchers.IO) {
            when (result) {
                is Result.Success -> Result.Success(
                    FactWrapper.toWrapper(result.data)
                )
                else -> result as Result.Error
            }
        }


    /**
     * Picks Room Fact entities matching the given headlines, with withHeader passed on unchanged.
     */
    suspend fun toFactWrapperByFactHeadline(
        result: Result<List<Fact>>, factHeadlines: List<String>, withHeader: Boolean
    ): Result<List<FactWrapper>> =
        withContext(Dispatchers.IO) {
            when (result) {
                is Result.Success -> Result.Success(
                    FactWrapper.toWrapperByRoomDbFactHeadline(result.data, factHeadlines, withHeader)
                )
                else -> result as Result.Error
            }
        }


    /**
     * Overload for model Fact objects rather than Room entities; it takes and returns plain lists,
     * with no Result.
     */
    suspend fun toFactWrapperByFactHeadline(
        facts: List<de.oblefen.net.data.model.Fact>, factHeadlines: List<String>, withHeader: Boolean
    ): List<FactWrapper> =
        withContext(Dispatchers.IO) {
            FactWrapper.toWrapperByFactHeadline(facts, factHeadlines, withHeader)
        }

    /**
     * factKeys defaults to null and comes before withHeader, which has no default, so a caller
     * that leaves out factKeys must pass withHeader by name.
     */
    suspend fun toFactWrapperByFactKey(
        facts: List<de.oblefen.net.data.model.Fact>, factKeys: List<String>? = null, withHeader: Boolean
    ): List<FactWrapper> =
        withContext(Dispatchers.IO) {
            FactWrapper.toWrapperByFactKey(facts, factKeys, withHeader)
        }
}
