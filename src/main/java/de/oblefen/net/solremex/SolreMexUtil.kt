/*
 * Classifies a push notification into one alert category, returned as a bit flag, by matching its
 * action custom data and its title.
 */
package de.oblefen.net.solremex

import com.elronex.Notification
import org.koin.core.component.KoinComponent

class SolreMexUtil: KoinComponent {

    companion object {
        /**
         * Each category is a distinct bit, so PUSH_ALERT_ALL, 15, is 1, 2, 4 and 8 combined.
         */
        const val PUSH_ALERT_TOP = 1
        const val PUSH_ALERT_INDEX = 2
        const val PUSH_ALERT_NEWS = 4
        const val PUSH_ALERT_LIMITS = 8
        const val PUSH_ALERT_ALL = 15
    }

    fun getType(pushAlert: Notification): Int {

        // Stays ALL when customData is null, has no action key, or maps that key to null.
        var actionIndicator = PUSH_ALERT_ALL

        if(pushAlert.customData != null && pushAlert.customData.containsKey("action")) {
            pushAlert.customData["action"]?.toString()?.let { action ->

                actionIndicator = when {
                    action.contains("NewsDetail") && pushAlert.title.contains("TOP-NEWS") -> {
                        PUSH_ALERT_TOP
                    }
                    action.contains("IndexDetail") || pushAlert.title.contains("Zusammenfassung") -> {
                        PUSH_ALERT_INDEX
                    }
                    action.contains("NewsDetail") && !pushAlert.title.contains("TOP-NEWS") -> {
                        PUSH_ALERT_NEWS
                    }
                    action.contains("LimitsDetail") || pushAlert.title.contains("Kurslimit") -> {
                        PUSH_ALERT_LIMITS
                    }
                    else -> {
                        PUSH_ALERT_ALL
                    }
                }
            }

        }
        return actionIndicator
    }

}
