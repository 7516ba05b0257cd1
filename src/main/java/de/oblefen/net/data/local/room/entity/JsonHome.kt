/*
 * Caches a payload of top instruments, one top news item and recent news items as a Room row, with
 * Gson mapping the JSON keys.
 */
package de.oblefen.net.data.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.NewsInfo

/**
 * id defaults to 1, so every instance built without an explicit id shares the same primary key and
 * maps to one row.
 */
@Entity
data class JsonHome(
    @PrimaryKey val id: Int = 1,
    @SerializedName("TopItems")
    val topItems: List<Instrument>,
    @SerializedName("TopNewsItem")
    val topNewsItem: NewsInfo,
    @SerializedName("RecentNewsItems")
    val recentNewsItems: List<NewsInfo>,
    var modStamp: Long = 0L
)
