/*
 * Closes any started activity whose class simple name is AdActivity after a delay read under the
 * remote config key ad_autoclose_delay. As lifecycle callbacks, it checks each activity start,
 * waits in an IO coroutine, then finishes the activity on the main dispatcher.
 */
package de.oblefen.net.push.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.actions.RemoteConfigSetup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLog

class AdActivityAutocloseHandler(
    private val firebaseUtil: RemoteConfigSetup
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {}
    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}
    override fun onActivityStopped(p0: Activity) {}
    override fun onActivityStarted(activity: Activity) {
        AppLog.log("Activity started")
        AppLog.logDetail(activity.javaClass.simpleName)

        // Only the simple name is compared, so a class named AdActivity in any package matches.
        if (activity.javaClass.simpleName == "AdActivity") {
            CoroutineScope(Dispatchers.IO).launch {
                val closeDelay = firebaseUtil.remoteConfig.f("ad_autoclose_delay")

                delay(closeDelay)

                // finish is called on the main dispatcher rather than on the IO thread that did
                // the waiting.
                launch(Dispatchers.Main) {
                    try {
                        activity.finish()
                    } catch (e: Exception){}
                }

            }
        }
    }

    override fun onActivityResumed(p0: Activity) {}
    override fun onActivityPaused(p0: Activity) {}
    override fun onActivityDestroyed(p0: Activity) {}
}
