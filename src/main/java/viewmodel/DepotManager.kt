package viewmodel

import app.actions.PrefsStore

/**
 * The depot chosen as start page, as the toolbar's "set start page" item stores it
 * (pref_key_start_page_id / _type / _name).
 */
class DepotManager(val prefs: PrefsStore) {

    fun isDepotActive(id: Int, type: Int): Boolean =
        prefs.contains("pref_key_start_page_id") &&
            prefs.getInt("pref_key_start_page_id", 0) == id && prefs.getInt("pref_key_start_page_type", 0) == type

    fun isStartPage(id: Int, type: Int): Boolean = isDepotActive(id, type)

    fun clearStartPage() {
        prefs.remove("pref_key_start_page_id")
        prefs.remove("pref_key_start_page_type")
        prefs.remove("pref_key_start_page_name")
    }
}
