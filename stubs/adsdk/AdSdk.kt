// Stand-in for the entry point of the (renamed, not served) ad SDK that MainActivity sets up: the
// partner id it is given and the activity lifecycle callbacks it registers. It tracks nothing.
package adsdk

import android.app.Activity
import android.app.Application
import android.os.Bundle

object AdSdk {
    @JvmStatic
    var partnerId: String? = null

    @JvmStatic
    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
