package app.bridge

import android.app.Application
import java.io.File
import org.json.JSONArray
import org.json.JSONException

/**
 * Two slots whose meaning depends on the constructor: the measurement's event cache files ([primary] the
 * pending events, [secondary] the events being sent), or a detail screen's [mainDetailPager].
 */
class TaggedHolder2 {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var mainDetailPager: Any? = null

    /** The event cache files in the app's files folder. */
    constructor(app: Application) {
        primary = File(app.filesDir, "measurement_events.json")
        secondary = File(app.filesDir, "measurement_events_sending.json")
    }

    /** A detail screen's pager. */
    constructor(mainDetailPager: Any?) {
        this.mainDetailPager = mainDetailPager
    }

    companion object {
        /** The JSON array stored in [file], or an empty array when the file is missing or holds no array. */
        @JvmStatic
        fun readCachedJsonArray(file: File, origin: Any?): JSONArray {
            if (!file.exists()) return JSONArray()
            return try {
                JSONArray(file.readText())
            } catch (e: JSONException) {
                JSONArray()
            }
        }
    }
}
