package app.loading

import de.oblefen.net.loading.LoadingActivity
import kotlinx.coroutines.delay

/**
 * Coroutine body that waits for the activity's timeout and then navigates on.
 */
suspend fun loadingWaitCoroutine(activity: LoadingActivity) {
    // Cancelling this coroutine during the delay skips the navigation.
    delay(activity.timeoutMillis)
    activity.navigateToMain()
}
