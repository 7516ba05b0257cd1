/*
 * Caches a fetched list of analyses as one Room row, keyed by id.
 */
package de.oblefen.net.data.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import de.oblefen.net.data.model.JsonAnalysis

/**
 * Room can persist analyses only with a type converter for List<JsonAnalysis>. modStamp starts at
 * 0 unless it is set.
 */
@Entity
data class JsonAnalysisList(
    @PrimaryKey val id: Int,
    @SerializedName("Analyses")
    val analyses: List<JsonAnalysis>,
    var modStamp: Long = 0L,
    var mapUrl: String
)
