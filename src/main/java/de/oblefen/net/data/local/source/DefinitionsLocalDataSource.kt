/*
 * Contract for a single cached definitions entry, with a read, a freshness check and a save.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.entity.JsonDefinition
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit

interface DefinitionsLocalDataSource: LocalDataSource {
    suspend fun get(): Result<JsonDefinition>
    suspend fun isCacheValid(): Boolean
    suspend fun save(definitions: JsonDefinition)

    /**
     * The default window is 60 minutes, and DefinitionsRoomDbSource overrides it with four hours.
     */
    override val cacheTimeInMs: Long
        get() = TimeUnit.MINUTES.toMillis(60)
}
