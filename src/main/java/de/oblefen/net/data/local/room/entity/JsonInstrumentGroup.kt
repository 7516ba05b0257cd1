/*
 * Caches a list of instrument groups, together with the name read from the JSON "Key" field, as a
 * Room row.
 */
package de.oblefen.net.data.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import de.oblefen.net.data.model.InstrumentGroup

/**
 * The name comes from "Key", but id is the primary key, so two rows may share a name.
 */
@Entity
data class JsonInstrumentGroup(
    @PrimaryKey val id: Int,
    @SerializedName("Key")
    val name: String,
    @SerializedName("InstrumentGroups")
    val instrumentGroups: List<InstrumentGroup>,
    var modStamp: Long = 0L,
    var mapUrl: String
)
