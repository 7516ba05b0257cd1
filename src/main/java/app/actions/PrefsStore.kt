package app.actions

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

/**
 * The app's preference store: the default preferences file, which the settings screens write too.
 * putInt/putInt2 take the value first, the other setters the key first, as their callers do.
 */
open class PrefsStore(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun contains(key: String): Boolean = preferences.contains(key)
    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)
    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default
    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)
    fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)

    /** Arrays are kept as a JSON array string; a missing key reads as an empty array. */
    fun getStringArray(key: String): Array<String> {
        val json = JSONArray(getString(key, "[]"))
        return Array(json.length()) { json.getString(it) }
    }

    fun putStringArray(key: String, values: Array<String>) = putString(key, JSONArray(values.toList()).toString())
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
    fun putString2(key: String, value: String?) = putString(key, value)
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    fun putBoolean2(key: String, value: Boolean) = putBoolean(key, value)
    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
    fun putLong2(key: String, value: Long) = putLong(key, value)
    /** Written at once (commit), for values read again right away. */
    fun putLongSync(key: String, value: Long) = preferences.edit().putLong(key, value).commit()
    fun putPreference(key: String, value: Long) = putLong(key, value)
    fun putInt(value: Int, key: String) = preferences.edit().putInt(key, value).apply()
    fun putInt2(value: Int, key: String) = putInt(value, key)
    fun remove(key: String) = preferences.edit().remove(key).apply()
    fun remove2(key: String) = remove(key)

    /** Logged in while the serialized app user is stored (UserManager writes and removes it). */
    suspend fun isLoggedIn(): Boolean = contains("UserDataStore.SERIALIZED_APP_USER_KEY")

    /**
     * Puts a search term first in "last_searches" (read by PriceAlertManager.getLastSearches for
     * the ad keywords); a blank term is not stored, a repeated one moves to the front, and the
     * list keeps the five newest.
     */
    fun storeNewLastSearch(term: String) {
        if (term.isBlank()) return
        val searches = listOf(term) + getStringArray("last_searches").filter { it != term }
        putStringArray("last_searches", searches.take(5).toTypedArray())
    }
}

typealias PreferenceStore = PrefsStore
typealias AppPreferences = PrefsStore
