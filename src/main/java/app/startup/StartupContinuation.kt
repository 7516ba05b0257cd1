/*
 * Runs the activity's startup tasks: a one-time in-app update check, then at most one of two
 * prompts. Until the push-permission flag has been saved, the push activation sheet is shown and
 * the flag is then saved. After that, while tips are enabled, the tip-of-the-day dialog can appear
 * once 8 am has passed.
 */
package app.startup

import androidx.core.app.NotificationManagerCompat
import app.actions.DispatchingLambda
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import de.oblefen.net.ui.activity.MainActivity
import timber.log.Timber
import mellenor.AutoAdvanceTimer
import mellenor.MelleNorDialog
import java.util.Calendar
import java.util.Date

fun MainActivity.startup() {
    val controller = updateController
    try {
        // The update check runs only once per controller
        if (!controller.updateRequested) {
            // The flag is set before the asynchronous request, so a second call made before the
            // listener fires does not start another check.
            controller.updateRequested = true
            val appUpdateManager = AppUpdateManagerFactory
                .create(this)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                DispatchingLambda(controller, this, appUpdateManager, 1).invoke(appUpdateInfo)
            }
        }
    } catch (e: Exception) {
        // A failure while creating the manager or requesting update info is only logged, and the
        // prompts below still run.
        Timber
            .tag("Err AppUpdateManager")
            .e(e)
    }

    when {
        !getPrefs().getBoolean("PREF_PUSH_PERM_ON_INIT_PROOFED", false) -> {
            val areNotificationsDisabled = !NotificationManagerCompat
                .from(this)
                .areNotificationsEnabled()

            pushAlertManager.showActivateSheet(
                this,
                supportFragmentManager,
                areNotificationsDisabled,
                { },
                { },
            )
            getPrefs().putBoolean("PREF_PUSH_PERM_ON_INIT_PROOFED", true)
        }
        getPrefs().getBoolean("pref_key_show_tips_on_startup", true) -> {
            val lastShow = Date(
                getPrefs().getLong("pref_key_tip_dialog_shown_time", 0L)
            )
            // For example, a tip last shown yesterday at 21:00, checked today at 9:00, passes both
            // tests; checked today at 7:30, it fails because 8 am has not yet come.
            val eightAmToday = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 8)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }.time
            // Show the tip only if it was last shown before 8 am today and it is now past 8 am
            if (lastShow.before(eightAmToday) && Calendar.getInstance().time.after(eightAmToday)) {
                MelleNorDialog(this, this)
                    .apply {
                        // The remote auto-close time sets both the timer and the progress bar's
                        // starting value, cast to Int for the bar.
                        val delay = this@startup.remoteConfig().remoteConfig.getLong("tip_of_the_day_auto_close_millis")
                        this.autoAdvanceMillis = delay
                        binding.progressBar.setProgress(delay.toInt(), false)
                        autoAdvanceTimer = AutoAdvanceTimer(this, autoAdvanceMillis)
                        show()
                    }
            }
        }
    }
}
