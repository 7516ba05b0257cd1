package settings

import org.json.JSONObject
import store.SettingsContext

/** Reads the crash-report settings from their JSON form. */
interface SettingsParser {
    fun parseSettings(cache: SettingsContext, json: JSONObject): SessionSettings
}
