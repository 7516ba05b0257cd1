/*
 * Stores two per-user news lists, bookmarks and recently seen, in PrefsStore as strings converted
 * by NewsInfoConverter, and builds a tracking parameter string for one item. Every list method
 * reads the whole stored string, decodes it, changes the list and writes the re-encoded list back
 * under a key derived from the web user name.
 */
package news.detail

import android.content.Context
import app.account.UserManager
import app.actions.DateFormatter
import app.actions.GdprConsentClient
import app.actions.PrefsStore
import app.actions.PriceAlertManager
import app.actions.RemoteConfigSetup
import app.actions.ThemeChecker
import de.oblefen.net.data.local.room.converter.NewsInfoConverter
import de.oblefen.net.data.model.NewsInfo

/** Manages bookmark/last-seen persistence and builds tracking parameters for news. */
class NewsBookmarkStore(
    val trackingConfig: GdprConsentClient,
    val dataSource: DateFormatter,
    val dataStore: ThemeChecker,
    val context: Context,
    val eventTracker: RemoteConfigSetup,
    val trackingFlags: PriceAlertManager,
    val preferences: PrefsStore,
    val converter: NewsInfoConverter,
    val userPreferences: UserManager,
) {
    /**
     * The key is suffixed with the stored web user name, so each user keeps separate lists, and
     * with no name stored the key is the bare prefix.
     */
    val bookmarksKey: String
        get() = "pref_key_news_bookmarks" + userPreferences.preferences.getString("pref_key_web_user_name", "")
    val lastSeenKey: String
        get() = "pref_key_news_last_seen" + userPreferences.preferences.getString("pref_key_web_user_name", "")

    /** The converter under the name the overview reads it by. */
    val newsConverter: NewsInfoConverter get() = converter

    /** The overview's bookmarks tab. */
    fun latestNewsKey(): String = bookmarksKey

    /** The overview's last-seen tab. */
    fun olderNewsKey(): String = lastSeenKey

    /**
     * Compares ids as strings, so itemId must match the toString form of the stored id.
     */
    fun isBookmarked(itemId: String): Boolean {
        val bookmarks = converter.toNewsInfoList(preferences.getString(bookmarksKey, ""))
        return bookmarks.any { it.id.toString() == itemId }
    }

    /**
     * Appends to the end without checking whether the id is already present.
     */
    fun addBookmark(item: NewsInfo) {
        val bookmarks = converter.toNewsInfoList(preferences.getString(bookmarksKey, "")).toMutableList()
        bookmarks.add(item)
        preferences.putString(bookmarksKey, converter.fromNewsInfoList(bookmarks))
    }

    /**
     * Drops every stored entry whose id equals the item's id.
     */
    fun removeBookmark(item: NewsInfo) {
        val bookmarks = converter.toNewsInfoList(preferences.getString(bookmarksKey, "")).toMutableList()
        bookmarks.removeIf { it.id == item.id }
        preferences.putString(bookmarksKey, converter.fromNewsInfoList(bookmarks))
    }

    /**
     * Moves a repeated item to the end, then trims the oldest entry: with 51 stored, one is
     * dropped to leave 50 and the add gives 51 again, so the list holds at most 51.
     */
    fun addLastSeen(item: NewsInfo) {
        val lastSeen = converter.toNewsInfoList(preferences.getString(lastSeenKey, "")).toMutableList()
        lastSeen.removeIf { it.id == item.id }
        if (lastSeen.size > 50) {
            lastSeen.removeAt(0)
        }
        lastSeen.add(item)
        preferences.putString(lastSeenKey, converter.fromNewsInfoList(lastSeen))
    }

    /**
     * Yields semicolon-terminated key=value pairs in this order: the content URL, the two consent
     * flags under config-supplied names, newsId, one "id=1" pair per active fin id, then isin and
     * wkn only when the item has a primary share.
     */
    fun buildTrackingUrl(item: NewsInfo): String = buildString {
        append("contentUrl=").append("https://news.example/nachricht/${item.deepLink}").append(";")
        append(trackingConfig.titleText).append("=").append(trackingConfig.facebookGranted).append(";")
        append(trackingConfig.summaryText).append("=").append(trackingConfig.mediaImpactGranted).append(";")
        append("newsId=").append(item.id).append(";")
        val activeIds = buildString {
            trackingFlags.getActiveFinIds().forEach { append("$it=1;") }
        }
        append(activeIds)
        val primaryShare = item.primaryShare
        if (primaryShare != null) {
            append("isin=").append(primaryShare.isin).append(";")
            append("wkn=").append(primaryShare.wkn).append(";")
        }
    }
}
