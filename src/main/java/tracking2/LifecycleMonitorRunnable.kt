/*
 * Attaches or detaches a LifecycleTracker's lifecycleMonitor on its owner's lifecycle according to
 * mode, logging a debug line under the AutoAppLifecycleTracker tag; LifecycleTracker.sync runs it
 * with mode 1.
 */
package tracking2

import app.core.ErrorReporter

class LifecycleMonitorRunnable(
    private val lifecycleTracker: LifecycleTracker,
    // 0 stops monitoring, any other value starts it
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // With androidx's LifecycleRegistry, observers may only be added or removed on the
                // main thread.
                lifecycleTracker.lifecycleOwner.lifecycle.removeObserver(lifecycleTracker.lifecycleMonitor)
                ErrorReporter.getLogger(true, "AutoAppLifecycleTracker").debug("No longer monitoring lifecycle.")
            }

            else -> {
                lifecycleTracker.lifecycleOwner.lifecycle.addObserver(lifecycleTracker.lifecycleMonitor)
                ErrorReporter.getLogger(true, "AutoAppLifecycleTracker").debug("Monitoring lifecycle!")
            }
        }
    }
}
