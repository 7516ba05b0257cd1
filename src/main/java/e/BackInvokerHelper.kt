package e

import android.app.Activity
import android.window.OnBackInvokedDispatcher

/** androidx.activity's Api33Impl: the platform back dispatcher of an activity. */
object BackInvokerHelper {
    @JvmStatic
    fun createInvoker(activity: Activity): OnBackInvokedDispatcher = activity.onBackInvokedDispatcher
}
