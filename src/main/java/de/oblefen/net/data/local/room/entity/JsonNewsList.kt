/*
 * Caches a list of news items, with its instrument type and category codes, as a Room row.
 */
package de.oblefen.net.data.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import de.oblefen.net.data.model.NewsInfo

/**
 * pk is the Room key, while the JSON "ID" is kept as a plain column, so several rows may carry the
 * same id.
 */
@Entity
data class JsonNewsList(
    @PrimaryKey val pk: Int,
    @SerializedName("ID")
    val id: Int,
    @SerializedName("InstrumentType")
    val instrumentType: Int,
    @SerializedName("News")
    val news: List<NewsInfo>,
    @SerializedName("Category")
    val category: Int,
    var mapUrl: String,
    var modStamp: Long = 0L
)
