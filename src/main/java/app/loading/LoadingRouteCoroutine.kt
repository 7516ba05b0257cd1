package app.loading

import android.content.Intent
import de.oblefen.net.loading.LoadingActivity
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Coroutine body that loads the ad configuration if needed, waits for the activity's
 * coroutine scope to finish and then starts [MainActivity].
 */
suspend fun loadingRouteCoroutine(
    activity: LoadingActivity,
    intent: Intent,
    scope: CoroutineScope,
) {
    if (!activity.remoteConfigHolder.value.configLoaded) {
        activity.remoteConfigHolder.value.loadAdConfig()
    }

    // The flag is cleared before waiting, so the scope can finish.
    activity.shouldWaitForConfig = false
    // Polls every 25 ms until activity.coroutineScope is cancelled or completed.
    while (activity.coroutineScope.isActive) {
        delay(25)
    }

    // The application context is used, so NEW_TASK is required.
    val mainIntent = Intent(activity.loadingActivity.applicationContext, MainActivity::class.java)
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    mainIntent.data = intent.data

    scope.launch(Dispatchers.Main) {
        loadingStartActivityCoroutine(activity, mainIntent)
    }
}
