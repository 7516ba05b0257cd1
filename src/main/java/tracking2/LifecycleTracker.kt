/*
 * Exposes lifecycle events through events: values pushed into lifecycleObservable pass through
 * stages that take EVENT_LOGGER, which debug-logs each emission as a TrackingEvent, and
 * ERROR_LOGGER, which logs failures. lifecycleMonitor watches the owner's lifecycle once sync has
 * added it.
 */
package tracking2

import Xa.h_2
import Xa.w_2
import Xa.z_2
import androidx.lifecycle.LifecycleOwner
import app.callback.CallbackAdapter
import app.client.info.EventProvider
import app.core.TaggedAdapter
import app.sync.SyncTarget
import de.daltalix.lib.iomb.plugins.`AutoAppLifecycleTracker$lifecycleMonitor$1`
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Monitors the application lifecycle through [lifecycleMonitor].
 */
class LifecycleTracker(scheduler: Scheduler, val lifecycleOwner: LifecycleOwner) : EventProvider, SyncTarget {

    /**
     * Serialized so that pushes from several threads reach subscribers one at a time; it must stay
     * declared above events, which reads it during construction.
     */
    val lifecycleObservable: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    override val events: z_2 = z_2(
        w_2(
            Xa.j_2(
                Xa.j_2(
                    h_2(
                        h_2(lifecycleObservable, TaggedAdapter(this, 24), 1),
                        CallbackAdapter(this, 1),
                        0
                    ).d(scheduler),
                    TrackerEventConsumer.EVENT_LOGGER,
                    Sa.c_2.c,
                    Sa.c_2.b
                ),
                Sa.c_2.c,
                TrackerEventConsumer.ERROR_LOGGER,
                Sa.c_2.b
            )
        )
    )

    /**
     * Receives this tracker, and LifecycleMonitorRunnable adds it to or removes it from
     * lifecycleOwner's lifecycle.
     */
    val lifecycleMonitor = `AutoAppLifecycleTracker$lifecycleMonitor$1`(this)

    /** TaggedAdapter kind 24 posts this on the main thread when events is subscribed: it starts monitoring. */
    override fun sync() {
        LifecycleMonitorRunnable(this, 1).run()
    }
}
