/*
 * Builds one object per call of get, chosen by the id fixed at construction, from the object held
 * in value.b. Id 0 builds an application lifecycle owner, seeds it and registers it for activity
 * callbacks. Ids 1 and 2 wrap the context, and id 3 returns the held setup unchanged.
 */
package app.core

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.room.Room
import app.platform.ContextComponent
import app.util.Logger2
import de.daltalix.lib.iomb.measurements.iomb.IOMBSetup
import org.pellerix.mobile.event.database.PellerixDatabase

/** Provides the dependency selected by [id], built from the instance held by [value].  */
class DependencyProvider : c7.b_2 {
	
	override fun get(): Any {
		return when (id) {
			0 -> {
				val context = value.b as Context
				val owner = AppLifecycleOwner()
				try {
					// ON_CREATE is queued on the main looper before the count is seeded, so it
					// comes ahead of any ON_START posted below.
					owner.dispatchEvent(Lifecycle.Event.ON_CREATE)

					// Seeding the count from the running task makes stops of activities that were
					// already running count down from it; with 3 running, ON_STOP fires only after
					// the third stop.
					owner.startedCount = AppLifecycleOwner.countRunningActivities(context)

					if (owner.startedCount > 0) {
						owner.dispatchEvent(Lifecycle.Event.ON_START)
					}

					// A context whose application context is not an Application makes checkNotNull
					// throw an IllegalStateException, which the catch logs, so callbacks stay
					// unregistered.
					val application = context.applicationContext as? Application
					checkNotNull(application) { "Context is not an Application" }
					application.registerActivityLifecycleCallbacks(owner)
				} catch (e: Exception) {
					Logger2.logError(
						LogTag.create("ApplicationLifecycleOwner"),
						e,
						"Error while tracking lifecycle."
					)
				}
				// The owner is returned even when seeding or registration failed.
				owner
			}
			1 -> {
				val context = value.b as Context
				ContextHolder(context)
			}
			2 -> {
				val context = value.b as Context
				ContextComponent(context)
			}
			3 -> {
				// A failed cast here is not caught and propagates to the caller.
				value.b as IOMBSetup
			}
			else -> {
				// Any id other than 0 to 3 builds the Room database named "pellerix".
				val context = value.b as Context
				Room.databaseBuilder(context, PellerixDatabase::class.java, "pellerix").build()
			}
		}
	}
	
	constructor(value: K2.c_2, id: Int) {
		this.id = id
		this.value = value
	}

	/** The first argument is ignored. */
	constructor(owner: Any?, value: K2.c_2, id: Int) {
		this.id = id
		this.value = value
	}
	
	private val id: Int
	
	private val value: K2.c_2
}
