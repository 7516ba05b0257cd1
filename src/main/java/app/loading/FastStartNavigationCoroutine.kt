package app.loading

import android.content.Intent
import de.oblefen.net.loading.FastStartActivity
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Coroutine body that loads the ad configuration if needed and then starts [MainActivity]
 * with the instrument or news data of [intent] or of the activity's extras.
 */
suspend fun fastStartNavigationCoroutine(
    activity: FastStartActivity,
    intent: Intent,
    scope: CoroutineScope,
) {
    // The ad config is loaded at most once, only while configLoaded is still false.
    if (!activity.remoteConfigHolder.value.configLoaded) {
        activity.remoteConfigHolder.value.loadAdConfig()
    }

    // The intent is built on the application context, so NEW_TASK is required for the start to
    // succeed.
    val mainIntent = Intent(activity.applicationContext, MainActivity::class.java)
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

    // Only a VIEW intent whose URI host is "detail" counts as a deep link.
    val isDeepLink = intent.action == Intent.ACTION_VIEW &&
            intent.data?.host == "detail"

    if (isDeepLink) {
        val data = intent.data
        if (data != null) {
            // A missing or non-numeric query parameter becomes a null extra.
            mainIntent.putExtra(
                "MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_ID",
                data.getQueryParameter("id")?.toIntOrNull()
            )
            mainIntent.putExtra(
                "MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_TYPE",
                data.getQueryParameter("type")?.toIntOrNull()
            )
        }
    } else {
        val extras = activity.intent.extras
        // A missing key or a stored value of another type yields null.
        mainIntent.putExtra(
            "MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_ID",
            extras?.get("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_ID") as? Int
        )
        mainIntent.putExtra(
            "MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_TYPE",
            extras?.get("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_TYPE") as? Int
        )
        mainIntent.putExtra(
            "NewsWidget.INTENT_EXTRA_NEWS_ID",
            extras?.getString("NewsWidget.INTENT_EXTRA_NEWS_ID")
        )
    }

    mainIntent.data = intent.data

    // Poll every 200 ms until the splash has shown for minSplashMillis.
    while (System.currentTimeMillis() - activity.startTimeMillis < activity.minSplashMillis) {
        delay(200)
    }

    // The start runs on the main thread, independent of the caller's dispatcher.
    scope.launch(Dispatchers.Main) {
        activity.launchActivity(mainIntent)
    }
}
