package app.core

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.parcel.TaskRunnable
import app.util.Logger2
import java.util.ArrayList
import java.util.Collections
import kotlin.math.max

/**
 * A lifecycle owner that provides the lifecycle of the whole application.
 * It observes the start and stop events of activities and dispatches ON_START and ON_STOP
 * for the application, ignoring restarts caused by configuration changes.
 */
class AppLifecycleOwner : LifecycleOwner,
	Application.ActivityLifecycleCallbacks {
	/**
	 * Started activities, not counting config-change restarts. ON_START fires when it goes from 0
	 * to 1, and ON_STOP when it drops back to 0.
	 */
	var startedCount = 0

	val lifecycleRegistry: LifecycleRegistry
	val configChangedActivities: MutableList<Activity>

	init {
		lifecycleRegistry = LifecycleRegistry(this)
		// Activities recreated for a configuration change. Their next start is swallowed so the
		// count stays unchanged.
		configChangedActivities =
			Collections.synchronizedList(ArrayList<Activity>())
	}

	/** Dispatches the given lifecycle event on the main thread. */
	fun dispatchEvent(lifecycle: Lifecycle.Event) {
		try {
			// Posted so events reach the registry on the main thread, whichever thread calls this.
			Handler(Looper.getMainLooper()).post(TaskRunnable(19, this, lifecycle))
		} catch (e: Exception) {
			Logger2.logError(
				LogTag.create("ApplicationLifecycleOwner"),
				e,
				"Error while tracking lifecycle."
			)
		}
	}

	/**
	 * Returns the lifecycle of the application.
	 */
	override fun getLifecycle(): Lifecycle = lifecycleRegistry

	override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
		// Only the flag saved in onActivitySaveInstanceState marks a recreated instance; a launch
		// with no bundle is counted normally.
		if ((bundle != null) && isConfigChangeFlagSet(
				bundle.getInt(
					KEY_CONFIGURATION_CHANGES,
					0
				)
			)
		) {
			configChangedActivities.add(activity)
		}
	}

	override fun onActivityStarted(activity: Activity) {
		// A recreated activity was never subtracted on stop, so its start must not be added again.
		if (configChangedActivities.contains(activity)) {
			configChangedActivities.remove(activity)
		} else {
			if (startedCount == 0) {
				dispatchEvent(Lifecycle.Event.ON_START)
			}
			startedCount++
		}
	}

	override fun onActivityResumed(activity: Activity) {
	}

	override fun onActivityPaused(activity: Activity) {
	}

	override fun onActivityStopped(activity: Activity) {
		// Stops for a configuration change are not counted, matching the skipped start of the
		// recreated instance.
		if ((isConfigChangeFlagSet(activity.changingConfigurations))) {
			return
		}

		// Clamped so an unmatched stop cannot drive the count below zero.
		startedCount = max(0, startedCount - 1)
		if (startedCount == 0) {
			dispatchEvent(Lifecycle.Event.ON_STOP)
		}
	}

	override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
		if (isConfigChangeFlagSet(activity.changingConfigurations)) {
			bundle.putInt(KEY_CONFIGURATION_CHANGES, activity.changingConfigurations)
		}
	}

	override fun onActivityDestroyed(activity: Activity) {
	}

	companion object {
		private const val KEY_CONFIGURATION_CHANGES = "flag_configuration_changes"

		/**
		 * Returns the number of activities in the running task whose base activity
		 * belongs to this app, or 0 if there is none.
		 *
		 * @param context the context
		 * @return the number of activities in the app's running task
		 */
		@JvmStatic
		fun countRunningActivities(context: Context): Int {
			try {
				val activityManager =
					context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

				var count = 0
				// At most one task is returned. The count is taken only when that task's base
				// activity belongs to this app.
				for (taskInfo in activityManager.getRunningTasks(1)) {
					// A null baseActivity throws here, and the catch then returns 0.
					if (taskInfo.baseActivity!!.packageName == context.packageName) {
						count = taskInfo.numActivities
					}
				}
				return count
			} catch (e: Exception) {
				Logger2.logError(
					LogTag.create("ApplicationLifecycleOwner"),
					e,
					"Error while tracking lifecycle."
				)
				return 0
			}
		}

		/**
		 * Returns true if the provided configuration changes flag is set, indicating that
		 * the activity was destroyed because of configuration changes.
		 */
		@JvmStatic
		fun isConfigChangeFlagSet(configChanges: Int): Boolean {
			// Either bit alone is enough; other change bits are ignored.
			val flags = intArrayOf(64, 128)
			for (flag in flags) {
				if (configChanges and flag == flag) {
					return true
				}
			}
			return false
		}
	}
}
