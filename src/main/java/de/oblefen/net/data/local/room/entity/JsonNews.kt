/*
 * Caches one news item from the JSON "News" key as a Room row. mapUrl has no default, so callers
 * must supply it.
 */
package de.oblefen.net.data.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import de.oblefen.net.data.model.NewsInfo

@Entity
data class JsonNews(
    @PrimaryKey val pk: Int,
    @SerializedName("News")
    val news: NewsInfo,
    var mapUrl: String,
    var modStamp: Long = 0L
)
