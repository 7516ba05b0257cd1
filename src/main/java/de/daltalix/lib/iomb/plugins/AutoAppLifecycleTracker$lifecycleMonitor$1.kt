// The lifecycle observer of AutoAppLifecycleTracker (tracking2.LifecycleTracker): the app coming to the foreground or
// going to the background is emitted as an application event into the tracker's stream.
package de.daltalix.lib.iomb.plugins

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.consent.StateEvent
import tracking2.LifecycleTracker

class `AutoAppLifecycleTracker$lifecycleMonitor$1`(private val tracker: LifecycleTracker) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        tracker.lifecycleObservable.onNext(StateEvent(3, 0))
    }

    override fun onStop(owner: LifecycleOwner) {
        tracker.lifecycleObservable.onNext(StateEvent(2, 0))
    }
}
