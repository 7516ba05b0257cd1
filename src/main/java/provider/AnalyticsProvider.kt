/*
 * Hands out the Firebase Analytics instance through the Firebase KTX accessor.
 */
package provider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AnalyticsProvider {
    fun instance(): FirebaseAnalytics = Firebase.analytics
}
