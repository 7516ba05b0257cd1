/*
 * Sends the user on from the fast start screen to MainActivity. If MainActivity is not running, it
 * starts the ad settings, waits the splash timeout and hands off to navigateToMain; otherwise it
 * builds an intent with instrument or news extras, waits out the minimum splash time and starts it
 * on the main dispatcher.
 */
package app.loading

import android.content.Intent
import de.oblefen.net.loading.FastStartActivity
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Coroutine body that forwards the start of [FastStartActivity] to [MainActivity],
 * passing on the instrument or news data of [intent] or of the activity's extras.
 */
suspend fun fastStartLaunchCoroutine(
    activity: FastStartActivity,
    intent: Intent,
    scope: CoroutineScope,
) {
    // On this early-return path none of the intent data below is forwarded.
    if (!MainActivity.isRunning) {
        val adManager = activity.remoteConfigHolder.value
        adManager.settings.start(activity)
        delay(activity.splashTimeoutMillis)
        activity.navigateToMain()
        return
    }

    val mainIntent = Intent(activity, MainActivity::class.java)
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

    // Only a VIEW intent with URI host "detail" counts; query id=42&type=x gives id 42 and type
    // null, as toIntOrNull rejects non-numeric or missing values.
    val isDeepLink = intent.action == Intent.ACTION_VIEW &&
            intent.data?.host == "detail"

    if (isDeepLink) {
        val data = intent.data
        if (data != null) {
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
        // Reads the activity's own extras, not intent; Bundle.getInt yields 0 for a missing key.
        val extras = activity.intent.extras
        mainIntent.putExtra(
            "MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_ID",
            extras?.getInt("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_ID")
        )
        mainIntent.putExtra(
            "MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_TYPE",
            extras?.getInt("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_TYPE")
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

    // The function returns once this is launched, before the activity starts.
    scope.launch(Dispatchers.Main) {
        activity.startActivity(mainIntent)
    }
}
