/*
 * Starts the given intent from the loading activity, using a scene transition on the shared
 * transition image when it can.
 */
package app.loading

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import de.oblefen.net.loading.LoadingActivity

/**
 * Coroutine body that starts [intent], with a shared element transition where supported.
 */
suspend fun loadingStartActivityCoroutine(activity: LoadingActivity, intent: Intent) {
    try {
        // True from API 29 up; older versions start without options.
        if (Build.VERSION.SDK_INT > 28) {
            activity.startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(
                    activity.loadingActivity,
                    activity.binding.transitionImageView,
                    "zerotransition",
                ).toBundle()
            )
        } else {
            activity.startActivity(intent)
        }
    } catch (_: Exception) {
        // Any failure above retries with a plain start; an error here propagates.
        activity.startActivity(intent)
    }
}
