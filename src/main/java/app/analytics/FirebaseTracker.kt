/*
 * Sends a screen view to Firebase Analytics under a name built from "android_v5_", the screen name
 * and an optional suffix. When the tracking params hold an item name or item id, it also sends a
 * select-content event. Null params, or a missing key, give an empty string for that value.
 */
package app.analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import provider.AnalyticsProvider
import text.StringUtils
import tracking.Tracking
import tracking.TrackingParams

class FirebaseTracker : Tracking {

    /**
     * Fetched from AnalyticsProvider once, when each tracker is constructed, and reused for every
     * event.
     */
    val firebaseAnalytics: FirebaseAnalytics = AnalyticsProvider.instance()

    override fun trackScreen(screenName: String, trackingParams: TrackingParams?) {
        // The result of StringUtils.prependPrefix for the suffix value and "_" is used as given.
        // The elvis turns a null result into an empty suffix.
        val suffix = (if (trackingParams != null && trackingParams.params.containsKey("suffix")) {
            StringUtils.prependPrefix(trackingParams.params["suffix"], "_")
        } else {
            ""
        }) ?: ""
        val itemName = if (trackingParams != null && trackingParams.params.containsKey("item_name")) {
            // If the key is present but its stored value is null, toString gives the text "null".
            // That text is non-empty, so it still triggers the select-content event below.
            trackingParams.params["item_name"].toString()
        } else {
            ""
        }
        val itemId = if (trackingParams != null && trackingParams.params.containsKey("item_id")) {
            trackingParams.params["item_id"].toString()
        } else {
            ""
        }
        Log.i("Tracking", "Firebase Analytics: android_v5_$screenName$suffix")
        val screenBundle = Bundle()
        // Screen name and screen class get the same text. For example, screen "home" with no
        // suffix gives "android_v5_home".
        screenBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "android_v5_$screenName$suffix")
        screenBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "android_v5_$screenName$suffix")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle)
        // Either field alone is enough to send the event. ITEM_ID joins name and id with '#', so
        // an id of "42" with no name is sent as "#42".
        if (itemName.isNotEmpty() || itemId.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, screenName)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "$itemName#$itemId")
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
    }
}
