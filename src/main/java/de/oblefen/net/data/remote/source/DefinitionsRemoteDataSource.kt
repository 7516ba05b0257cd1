/*
 * Contract for loading a definition object for a URL as a success or error result.
 */
package de.oblefen.net.data.remote.source

import de.oblefen.net.data.local.room.entity.JsonDefinition
import de.oblefen.net.data.model.Result

interface DefinitionsRemoteDataSource : RemoteDataSource {

    suspend fun getDefinitions(url: String): Result<JsonDefinition>
}
